// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class DragState {
    public DragOwner owner;
    public FloatValue offset;
    public FloatValue velocity;

    public float clamp(float value) {
        return 0f;
    }

    public static final class FloatValue {
        public void set(float value) {
        }
    }
}
