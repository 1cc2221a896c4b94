// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class RequestData {
    public final Object model;
    public final Object config;
    public final int width;
    public final int height;
    public final Object extra;

    public RequestData(Object model, Object config, int width, int height, Object extra) {
        this.model = model;
        this.config = config;
        this.width = width;
        this.height = height;
        this.extra = extra;
    }
}
