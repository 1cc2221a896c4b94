/*
 * Adapts an Android Drawable into a Painter with a remember lifecycle: attach installs the
 * drawable's callback, makes it visible and starts it when it is Animatable, while detach (also
 * reached through onDetach) stops it, hides it and removes the callback. Alpha, color filter and
 * layout direction go straight to the drawable. Each draw sets the drawable's bounds to the
 * current draw area and paints it onto the native canvas beneath the wrapper. The intrinsic size
 * is measured at construction and held in snapshot state for getIntrinsicSize.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import kotlin.ranges.RangesKt;

public final class DrawablePainter extends Painter implements RememberObserver {
    public final Drawable drawable;
    public final DirtyTracker dirtyState = new DirtyTracker(0);
    public final SnapshotState intrinsicSize;
    public final LazyCallback callbackDelegate;

    public DrawablePainter(Drawable drawable) {
        this.drawable = drawable;
        // Holds the drawable's size as measured here, wrapped in the snapshot state that
        // getIntrinsicSize reads.
        this.intrinsicSize = SnapshotStateFactory.mutableStateOf(new IntrinsicSize(DrawableSizes.sizeOf(this.drawable)));
        this.callbackDelegate = new LazyCallback(new CarLocationListener(6, this));
        // A drawable with no intrinsic size reports -1, so its bounds stay unset until draw
        // supplies the draw area.
        if (this.drawable.getIntrinsicWidth() >= 0 && this.drawable.getIntrinsicHeight() >= 0) {
            this.drawable.setBounds(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void attach() {
        // The callback is installed first, then the drawable is made visible with restart
        // requested and started if Animatable; detach undoes these steps in reverse order.
        Drawable.Callback cb = (Drawable.Callback)this.callbackDelegate.getValue();
        this.drawable.setCallback(cb);
        this.drawable.setVisible(true, true);
        Drawable current = this.drawable;
        if (current instanceof Animatable) {
            Animatable animatable = (Animatable)current;
            animatable.start();
        }
    }

    @Override
    public final void setAlpha(float alpha) {
        Drawable current = this.drawable;
        // Maps the 0..1 alpha onto the drawable's 0..255 range and clamps anything outside it,
        // e.g. 1.2 gives 306, which is coerced to 255.
        int rounded = Converters.round(alpha * 255.0F);
        current.setAlpha(RangesKt.coerceIn(rounded, 0, 255));
    }

    @Override
    public final void setColorFilter(Paint2 colorFilter) {
        Drawable current = this.drawable;
        ColorFilter filter;
        // A null Paint2 clears the drawable's color filter.
        if (colorFilter != null) {
            filter = colorFilter.colorFilter;
        } else {
            filter = null;
        }

        current.setColorFilter(filter);
    }

    @Override
    public final void onDetach() {
        this.detach();
    }

    @Override
    public final void setLayoutDirection(LayoutDirection layoutDirection) {
        Drawable current = this.drawable;
        int direction = 1;
        // Ltr sets 0 and falls through to share the Rtl call, so Ltr sends 0 and Rtl sends the
        // initial 1, matching the platform's LTR and RTL layout direction values.
        switch(layoutDirection) {
            case Ltr:
                direction = 0;
            case Rtl:
                current.setLayoutDirection(direction);
                return;
            default:
                Assertions.unreachable();
        }
    }

    @Override
    public final void detach() {
        Drawable current = this.drawable;
        if (current instanceof Animatable) {
            Animatable animatable = (Animatable)current;
            animatable.stop();
        }

        current.setVisible(false, false);
        // Clearing the callback stops the drawable from reporting invalidations to this painter
        // after detach.
        current.setCallback((Drawable.Callback)null);
    }

    @Override
    public final long getIntrinsicSize() {
        return ((IntrinsicSize)this.intrinsicSize.getValue()).size;
    }

    @Override
    public final void draw(DrawContextScope scope) {
        DrawContext context = scope.context;
        CanvasWrapper canvas = context.canvasHolder.getCanvas();
        this.dirtyState.reset();
        // The draw size packs width float bits in the high 32 bits and height in the low 32; a
        // 100x50 area gives bounds (0, 0, 100, 50).
        int width = Converters.round(Float.intBitsToFloat((int)(scope.context.getSize() >> 32)));
        int height = Converters.round(Float.intBitsToFloat((int)(scope.context.getSize() & 4294967295L)));
        this.drawable.setBounds(0, 0, width, height);

        // save and restore sit in try/finally so the canvas state is restored even when the
        // drawable's draw throws.
        try {
            canvas.save();
            Drawable current = this.drawable;
            Canvas defaultCanvas = CanvasConstants.defaultCanvas;
            // The drawable paints onto the android.graphics.Canvas held by the AndroidCanvas
            // wrapper, so canvas must be an AndroidCanvas or the cast fails.
            Canvas nativeCanvas = ((AndroidCanvas)canvas).nativeCanvas;
            current.draw(nativeCanvas);
        } finally {
            canvas.restore();
        }

    }
}
