/*
 * Four named marker symbols for a semaphore, plus a segment size and a spin-cycle limit. Both
 * numbers are read once, at class load, through SnapshotStateFactory.getIntProperty under the
 * kotlinx.coroutines.semaphore keys.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final Symbol PERMIT = new Symbol("PERMIT", 1);
    public static final Symbol TAKEN = new Symbol("TAKEN", 1);
    public static final Symbol BROKEN = new Symbol("BROKEN", 1);
    public static final Symbol CANCELLED = new Symbol("CANCELLED", 1);
    public static final int SEGMENT_SIZE = SnapshotStateFactory.getIntProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    public static final int MAX_SPIN_CYCLES = SnapshotStateFactory.getIntProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
}
