/*
 * Adapts two kinds of toolbar views to AccessibilityHelper: an action menu item view when kind is
 * 0, and an overflow button when kind is 1. getPopup finds the popup each kind can reach through
 * its owner or presenter. invokeItem calls getPopup after activating an action item, so that it
 * can report whether the activation left a popup on screen. performLongClick adds an overflow-only
 * path that closes the overflow menu.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemHelper extends AccessibilityHelper {
    /**
     * Set only by the constructors; the switches send 0 to the action-item branch, and getPopup
     * and invokeItem send any other value to the overflow branch.
     */
    public final int kind;
    public final View view;

    public ActionMenuItemHelper(ActionMenuItemView view) {
        super(view);
        this.kind = 0;
        this.view = view;
    }

    /**
     * The superclass receives the second argument, but the switches cast the first argument,
     * stored in view, to OverflowButton.
     */
    public ActionMenuItemHelper(OverflowButton button, OverflowButton view) {
        super(view);
        this.kind = 1;
        this.view = button;
    }

    @Override
    public final PopupItemRef getPopup() {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                ItemPopupProvider popupProvider = ((ActionMenuItemView) view).r;
                if (popupProvider == null) {
                    return null;
                }
                // The provider is cast to ActionButtonPopupProvider, so any other
                // ItemPopupProvider implementation fails with ClassCastException.
                PopupHolder actionPopup = ((ActionButtonPopupProvider) popupProvider).owner.actionButtonPopup;
                if (actionPopup != null) {
                    return actionPopup.getPopup();
                }
                return null;
            default:
                PopupHolder overflowPopup = ((OverflowButton) view).presenter.overflowPopup;
                if (overflowPopup != null) {
                    return overflowPopup.getPopup();
                }
                return null;
        }
    }

    @Override
    public final boolean invokeItem() {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                MenuItemInvoker invoker = actionMenuItemView.p;
                // Returns false if no invoker is set or the invoker reports failure; otherwise
                // true only when a popup is now showing.
                if (invoker == null || !invoker.invoke(actionMenuItemView.m)) {
                    return false;
                }
                PopupItemRef popup = getPopup();
                if (popup != null && popup.isShowing()) {
                    return true;
                }
                return false;
            default:
                ((OverflowButton) view).presenter.showOverflowMenu();
                return true;
        }
    }

    @Override
    public boolean performLongClick() {
        switch (this.kind) {
            case 1:
                ActionMenuController controller = ((OverflowButton) this.view).presenter;
                // Declines the long click while an open is pending; otherwise hides the overflow
                // menu and consumes the click.
                if (controller.pendingOpen != null) {
                    return false;
                }
                controller.hideOverflowMenu();
                return true;
            default:
                return super.performLongClick();
        }
    }
}
