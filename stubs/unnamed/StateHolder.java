// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateHolder {
    public MutableState current;
}
