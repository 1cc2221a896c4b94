// Stand-in for Kotlin's standard library isBlank, which also takes null here.
package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    /** True for null, empty, or only white space. */
    public static boolean isBlank(CharSequence text) {
        // Trim keeps Unicode spaces, which Kotlin's isBlank counts as blank.
        return text == null || text.toString().trim().isEmpty();
    }
}
