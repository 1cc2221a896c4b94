// Stand-in for the chart library's comparator of entries by x.
package unnamed;

import com.github.mikephil.charting.data.Entry;
import java.util.Comparator;

public final class TaggedComparator implements Comparator {
    public final int kind;

    public TaggedComparator(int kind) {
        this.kind = kind;
    }

    /** Kind 10 orders chart entries by x. */
    @Override
    public int compare(Object first, Object second) {
        return Float.compare(((Entry) first).getX(), ((Entry) second).getX());
    }
}
