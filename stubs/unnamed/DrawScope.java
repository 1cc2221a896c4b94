// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public class DrawScope {
    public int toPx(float value) {
        return 0;
    }

    public static void place(DrawScope scope, DrawItem item, int x, int y) {
    }

    public static void placeWithLayer(DrawScope scope, DrawItem item, int x, int y) {
    }

    public static void placeAt(DrawScope scope, DrawItem item, long offset) {
    }

    public static void drawItem(DrawScope scope, DrawItem item, int x, int y) {
    }
}
