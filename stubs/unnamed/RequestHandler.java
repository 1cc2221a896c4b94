// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public interface RequestHandler {
    Result handle(RequestData data);

    final class Result {
        public Object result;
    }
}
