/*
 * Carries only a message, with no status code or cause.
 */
package unnamed;

/** A failed API call, with the message that the API or the client gave. */
public final class ApiFailure extends Exception {
    public ApiFailure(String message) {
        super(message);
    }
}
