/*
 * Defines a drawing-scope interface. Its default getSize and getCenter read the DrawContext
 * returned by getDrawContext. Three static helpers forward to the abstract drawPath, drawRect and
 * drawImage after filling in defaults. Each of those three takes a trailing int mask, and a set
 * bit makes the helper use a fixed value instead of the passed argument. Sizes and offsets are
 * packed longs, with one float's raw bits in the high 32 bits and the other's in the low 32 bits.
 */
package unnamed;

public interface DrawScopeDefaults extends DensityInfo {
  /**
   * dstSize always fills drawPath's third parameter, and also its fourth when bit 0x10 is set. Bit
   * 0x20 forces alpha to 1.0f, bit 0x200 forces filterQuality to 1, and the offset is always 0L.
   * Example: mask 0x30 gives drawPath(path, 0L, dstSize, dstSize, 1.0f, paint, filterQuality).
   */
  static void drawWithDefaults(DrawScopeDefaults drawPathDefaults, Path2 path, long dstSize, long widthHeight, float alpha, Paint2 paint, int filterQuality, int mask) {
    drawPathDefaults.drawPath(path, 0L,
        dstSize, ((mask & 0x10) != 0) ? dstSize : widthHeight,
        ((mask & 0x20) != 0) ? 1.0f : alpha, paint, ((mask & 0x200) != 0) ? 1 : filterQuality);
  }

  /**
   * Draws straight onto the canvas held in the scope's CanvasScope instead of going through this
   * interface. It passes f, the scope's center, and a paint that CanvasScope.configurePaint builds
   * from j and fixed arguments.
   */
  static void drawCircleAt(final DrawContextScope drawScope, final long j, final float f) {
    final long center = drawScope.canvasScope.getCenter();
    final CanvasScope canvasScope = drawScope.canvasScope;
    canvasScope.drawParams.canvas.drawCircle(f, center, CanvasScope.configurePaint(canvasScope, j,
        DefaultBlendMode.DEFAULT, 1.0f, null, 3));
  }

  static void drawRectDefaults(
      final DrawScopeDefaults drawScopeDefaults, final long color, final long size, final float n, final Paint2 paint2, final int n2) {
    long size2 = size;
    if ((n2 & 0x4) != 0x0) {
      // Default size spans from the zero top-left offset to the scope's size
      final long size3 = drawScopeDefaults.getSize();
      // Subtracting the zero offset's halves leaves each half unchanged, so a 100 by 50 scope
      // repacks as 100 in the high bits and 50 in the low bits.
      final float n4 = Float.intBitsToFloat((int) (size3 >> 32)) - Float.intBitsToFloat((int) (0L >> 32));
      final float n5 = Float.intBitsToFloat((int) (size3 & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (0L & 0xFFFFFFFFL));
      size2 = Float.floatToRawIntBits(n5) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(n4) << 32;
    }
    // Bit 0x8 forces alpha to 1.0f, bit 0x20 replaces the paint with null, and bit 0x40 passes
    // filterQuality 3 instead of 0. topLeft is always 0L, and the brush argument is always
    // DefaultBlendMode.DEFAULT.
    drawScopeDefaults.drawRect(color, 0L, size2, ((n2 & 0x8) != 0x0) ? 1.0f : n, DefaultBlendMode.DEFAULT, ((n2 & 0x20) != 0x0) ? null : paint2, ((n2 & 0x40) != 0x0) ? 3 : 0);
  }

  /**
   * Bit 0x4 replaces alpha with 1.0f, bit 0x8 replaces drawStyle with DefaultBlendMode.DEFAULT,
   * and bit 0x20 passes filterQuality 3 instead of 0.
   */
  static void drawImageDefaults(
      final DrawScopeDefaults drawScope, final Image image, final ImageSize imageSize, final float n, final DrawStyle drawStyle, final int n2) {
    final float n3;
    if ((n2 & 0x4) != 0x0) {
      n3 = 1.0f;
    } else {
      n3 = n;
    }
    drawScope.drawImage(image, imageSize, n3, ((n2 & 0x8) != 0x0) ? DefaultBlendMode.DEFAULT : drawStyle, ((n2 & 0x20) != 0x0) ? 3 : 0);
  }

  default long getCenter() {
    // Derived from the draw context's current size through Numbers.toCenter, so it follows any
    // size change.
    return Numbers.toCenter(getDrawContext().getSize());
  }

  default long getSize() {
    return getDrawContext().getSize();
  }

  void drawImage(Image image, ImageSize imageSize, float alpha, Brush brush, int filterQuality);

  void drawCircle(long color, long first, long second, float width, int mode);

  void drawPath(Path2 path, long offset, long color, long size, float alpha, Paint2 paint, int filterQuality);

  LayoutDirection getLayoutDirection();

  void drawRect(long color, long topLeft, long size, float alpha, Brush brush, Paint2 paint, int filterQuality);

  DrawContext getDrawContext();
}
