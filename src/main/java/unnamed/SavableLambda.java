/*
 * Two-argument callback that captures the arguments of one Composables.compose call and replays
 * them, using the first argument as the Composer.
 */
package unnamed;

public final class SavableLambda implements SideEffectBlock {

  public final boolean enabled;
  public final Computation action;
  public final Modifier modifier;
  public final long packedValue;
  public final FocusRegion region;
  public final Measurer2 measurer;
  public final ImageLoadListener listener;

  public SavableLambda(final boolean enabled, final Computation action, final Modifier modifier, final long packedValue, final FocusRegion region, final Measurer2 measurer, final ImageLoadListener listener, final int n) {
    this.enabled = enabled;
    this.action = action;
    this.modifier = modifier;
    this.packedValue = packedValue;
    this.region = region;
    this.measurer = measurer;
    this.listener = listener;
  }

  @Override
  public final Object apply(final Object o, final Object o2) {
    // The changed value always comes from the fixed constant 1572865 passed through
    // Numbers.updateChangedFlags, whatever was stored at construction.
    Composables.compose(this.enabled, this.action, this.modifier, this.packedValue, this.region, this.measurer, this.listener, (Composer) o, Numbers.updateChangedFlags(1572865));

    return Unit.INSTANCE;
  }
}
