/*
 * Redraws a car screen when location or list data change; target must be an androidx.car.app
 * Screen.
 */
package unnamed;

import androidx.car.app.Screen;

/** Kind 0 redraws the car screen that it holds whenever the sensor list or the position changes. */
public final class CarLocationListener {
    public final int kind;
    public final Object target;

    public CarLocationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * invalidate() makes the host ask the screen for a new template, so its onGetTemplate runs
     * again.
     */
    public void notifyChanged() {
        ((Screen) target).invalidate();
    }
}
