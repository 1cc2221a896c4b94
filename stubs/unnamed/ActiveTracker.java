// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

public final class ActiveTracker {
    public List entries;
    public MutableState active;
}
