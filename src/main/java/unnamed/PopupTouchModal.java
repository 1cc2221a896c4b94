/*
 * Static helper that forwards a touch-modal flag to PopupWindow.setTouchModal.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupTouchModal {
  public static void setTouchModal(PopupWindow popupWindow, boolean touchable) {
    popupWindow.setTouchModal(touchable);
  }
}
