/*
 * Keeps a popup in step with its adapter. A data change re-shows the popup only while its window
 * is showing, and invalidation dismisses it whether it is shown or not.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataSetObserver extends DataSetObserver {
    public final PopupHost popup;

    public PopupDataSetObserver(PopupHost popupHost) {
        this.popup = popupHost;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        PopupHost popup = this.popup;
        // Only refresh the popup while it is on screen
        if (popup.window.isShowing()) {
            popup.show();
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}
