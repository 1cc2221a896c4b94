/*
 * A ValuesHolder whose animations interpolate with ColorEvaluator; its constructor forwards all
 * arguments unchanged.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class ColorValuesHolder extends ValuesHolder {

    @Override
    public final TypeEvaluator createEvaluator() {
        return new ColorEvaluator();
    }

    public ColorValuesHolder(Object[] values, ValueFunction function, int i) {
        super(values, function, i);
    }
}
