// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class RunLoop {
    public final Object lock = new Object();
    public Throwable closeCause;
    public State state;

    public static final class State {
        public void update(LoopState state) {
        }
    }
}
