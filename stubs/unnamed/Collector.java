// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import java.util.List;

public final class Collector {
    public List listeners;
}
