// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;

public final class ChannelSource {
    public CallState call;
    public ArrayDeque pending;

    public ReadStep nextSegment() throws IOException {
        return null;
    }

    public boolean tryRecover(Object cause) {
        return false;
    }

    public static final class CallState {
        public boolean canceled;
    }
}
