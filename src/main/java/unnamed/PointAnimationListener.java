/*
 * Forwards the value of each ValueAnimator frame, together with a fixed point, to the owner's
 * mapController.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;

public final class PointAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedPointOwner owner;
    public final PointF point;

    public PointAnimationListener(final AnimatedPointOwner owner, final PointF point) {
        this.owner = owner;
        this.point = point;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // The animated value is cast to float, so the animator must produce Float values or this
        // throws ClassCastException.
        this.owner.mapController.applyFraction((float) animation.getAnimatedValue(), this.point);
    }
}
