/*
 * Mutable holder for one long, starting at zero, that callers update in place.
 */
package unnamed;

public final class LongBox {
    public long value = 0;
}
