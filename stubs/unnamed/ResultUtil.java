// Stand-in for Kotlin's Result: a value or a failure.
package unnamed;

public final class ResultUtil {
    /** The success value, or a ResultWrapper that holds the failure. */
    public final Object value;

    public ResultUtil(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof ResultWrapper ? ((ResultWrapper) value).exception : null;
    }
}
