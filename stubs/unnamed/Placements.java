// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Placements {
    public static ArrayList compute(List items, long size) {
        return null;
    }
}
