// Stand-in for library code: only what the merged classes' library kinds call.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

public class SearchView {
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean k;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
