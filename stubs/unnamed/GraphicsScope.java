// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public interface GraphicsScope {
    void setShape(PathShape shape);

    void setClip(boolean clip);
}
