/*
 * A shared BaseHandler singleton whose clear does nothing.
 */
package unnamed;

public final class NoOpHandler extends BaseHandler {
    public static final NoOpHandler INSTANCE = new NoOpHandler();

    @Override
    public final void clear() {
    }
}
