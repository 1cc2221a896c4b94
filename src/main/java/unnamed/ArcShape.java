/*
 * An arc shape given by a fixed bounding rectangle and mutable start and sweep angles. It appends
 * itself to a combined path that is kept in global coordinates.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends Shape {

    /**
     * Static scratch rectangle reused by every instance on each addToPath call.
     */
    public static final RectF scratchRect = new RectF();

    public final float left;

    public final float top;

    public final float right;

    public final float bottom;

    public float startAngle;

    public float sweepAngle;

    public ArcShape(float left, float top, float right, float bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void addToPath(Matrix globalMatrix, Path combinedPath) {
        // Draw the arc in local coordinates, then map the path back
        Matrix inverted = this.matrix;
        // The inverse overwrites the inherited matrix field on every call.
        globalMatrix.invert(inverted);

        combinedPath.transform(inverted);
        float x1 = this.left;
        float y1 = this.top;
        float x2 = this.right;
        float y2 = this.bottom;
        RectF rectF = scratchRect;
        rectF.set(x1, y1, x2, y2);
        // With forceMoveTo false, a line joins the path's last point to the arc start.
        combinedPath.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        combinedPath.transform(globalMatrix);
    }
}
