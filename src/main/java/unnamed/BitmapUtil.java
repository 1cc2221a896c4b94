/*
 * Turns drawable resources into marker-ready bitmaps: one method loads and tints, the other
 * renders at intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** The drawable resource, tinted when a tint is given. */
    public static Drawable tintedDrawable(Context context, int resourceId, Integer tint) {
        // mutate() gives this drawable its own state, so tinting it does not tint other drawables
        // loaded from the same resource.
        Drawable drawable = context.getDrawable(resourceId).mutate();
        if (tint != null) {
            drawable.setTint(tint);
        }
        return drawable;
    }

    /** The drawable drawn at its intrinsic size. */
    public static Bitmap toBitmap(Drawable drawable) {
        // Needs a positive intrinsic size; a drawable that reports -1, as plain colour drawables
        // do, makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
