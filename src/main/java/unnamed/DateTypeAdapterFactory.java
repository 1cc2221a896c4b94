/*
 * Returns a DefaultDateTypeAdapter built with DateStyles.DEFAULT and the arguments 2 and 2, but
 * only when the requested raw type is exactly java.util.Date. Date subclasses and every other type
 * get null, because the raw type is compared by identity.
 */
package unnamed;

import java.util.Date;

public class DateTypeAdapterFactory implements TypeAdapterFactory {
    @Override // unnamed.TypeAdapterFactory
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.rawType == Date.class) {
            return new DefaultDateTypeAdapter(DateStyles.DEFAULT, 2, 2);
        }
        return null;
    }

    @Override
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
