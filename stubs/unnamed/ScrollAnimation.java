// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class ScrollAnimation {
    public long startTime;
    public long endTime;
    public long lastFrameTime;
    public float stopValue;
    public int slop;
    public float deltaScale;

    public float interpolate(long time) {
        return 0f;
    }
}
