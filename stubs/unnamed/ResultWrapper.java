// Stand-in for Kotlin's Result failure.
package unnamed;

public final class ResultWrapper {
    public final Throwable exception;

    public ResultWrapper(Throwable exception) {
        this.exception = exception;
    }
}
