// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawerState {
    public DrawerState(DrawerPosition initialValue, Function1 positionalThreshold, Object velocityThreshold, Object animationSpec, Function1 confirmValueChange) {
    }
}
