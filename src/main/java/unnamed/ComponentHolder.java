/*
 * Abstract base that keeps one SideEffectBlock, set once by its constructor.
 */
package unnamed;

public abstract class ComponentHolder {
    public final SideEffectBlock delegate;

    public ComponentHolder(SideEffectBlock delegate) {
        this.delegate = delegate;
    }
}
