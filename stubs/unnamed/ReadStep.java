// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public interface ReadStep {
    boolean isReady();

    StepOutcome takePair();

    StepOutcome waitPair();

    ReadResult value();
}
