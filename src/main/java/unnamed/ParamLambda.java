/*
 * Two-argument callback that reruns LayoutComposables.compose with the stored block, state, onDone
 * and count. It uses the first argument as the Composer.
 */
package unnamed;

public final class ParamLambda extends Lambda implements SideEffectBlock {

  public final ImageRequester block;
  public final Modifier state;
  public final ImageRequester onDone;
  public final int flags;
  public final int count;

  public ParamLambda(final ImageRequester block, final Modifier state, final ImageRequester onDone, final int flags, final int count) {
    super(2);
    this.block = block;
    this.state = state;
    this.onDone = onDone;
    this.flags = flags;
    this.count = count;
  }

  @Override
  public final Object apply(final Object o, final Object o2) {
    final Composer composer = (Composer) o;
    // Bit 0x1 is set before Numbers.updateChangedFlags, so stored flags of 0x6 go in as 0x7.
    final int changed = Numbers.updateChangedFlags(flags | 0x1);
    LayoutComposables.compose(block, state, onDone, composer, changed, this.count);

    return Unit.INSTANCE;
  }
}
