/*
 * Abstract scaling strategy that yields target dimensions and a scale factor for a current and
 * target size, with shared static values created once when the class loads.
 */
package unnamed;

public abstract class DownsampleStrategy {
   public static final ScaleStrategy fitStrategy;
   public static final ScaleStrategy defaultStrategy;
   public static final Option strategyKey;
   public static final boolean allowHardware;

   public abstract Dimensions getTargetDimensions(int currentWidth, int currentHeight, int targetWidth, int targetHeight);

   public abstract float getScaleFactor(int currentWidth, int currentHeight, int targetWidth, int targetHeight);

   static {
      // defaultStrategy and the default registered under strategyKey are this same
      // ScaleStrategy(0) instance, created before fitStrategy.
      ScaleStrategy initialDefault = new ScaleStrategy(0);
      fitStrategy = new ScaleStrategy(1);
      defaultStrategy = initialDefault;
      strategyKey = Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", defaultStrategy);
      allowHardware = true;
   }
}
