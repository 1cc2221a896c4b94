// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathHolder {
    public Matrix matrix;
    public Path path;
}
