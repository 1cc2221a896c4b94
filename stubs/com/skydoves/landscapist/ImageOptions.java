// Stand-in for library code: only what the merged classes' library kinds call.
package com.skydoves.landscapist;

public class ImageOptions {
    /**
     * Always null here, whereas Landscapist returns the description the options were built with.
     */
    public String getContentDescription() {
        return null;
    }
}
