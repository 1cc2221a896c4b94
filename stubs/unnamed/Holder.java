// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;

public final class Holder {
    public State state;

    public static final class State {
        public MutableState mode;

        public Pages pages() {
            return null;
        }
    }

    public static final class Pages {
        public List list;
    }
}
