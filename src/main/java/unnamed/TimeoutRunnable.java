/*
 * A Runnable that stops the target provider's position updates when it runs; the target must be a
 * CarLocationProvider, or run throws ClassCastException.
 */
package unnamed;

/**
 * Kind 16 is the provider's location timeout: when it runs, position updates stop. The provider
 * cancels it on release.
 */
public final class TimeoutRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TimeoutRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        CarLocationProvider.stopUpdates((CarLocationProvider) target);
    }
}
