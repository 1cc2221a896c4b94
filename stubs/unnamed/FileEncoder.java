// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import java.io.File;

public interface FileEncoder {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
