/*
 * Builds a DrawerState from an initial position and a requester, using DrawerConfig's default spec
 * and two callbacks bound to this holder. requireDensity never returns: it always throws
 * IllegalArgumentException naming this holder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawerStateHolder {
    public final DrawerState state;

    public DrawerStateHolder(DrawerPosition initialValue, Function1 requester) {
        this.state = new DrawerState(initialValue, new DispatchingFunction(4, this), new CarLocationListener(7, this), DrawerConfig.defaultSpec, requester);
    }

    public final DensityInfo requireDensity() {
        StringBuilder stringBuilder = new StringBuilder("The density on DrawerState (");
        stringBuilder.append(this);
        stringBuilder.append(") was not set. Did you use DrawerState with the Drawer composable?");
        throw new IllegalArgumentException(stringBuilder.toString());
    }
}
