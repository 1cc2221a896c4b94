/*
 * Interface for something shown against an AnchorView that can be refreshed and dismissed.
 */
package unnamed;

public interface Dismissible {
    boolean isShowing();

    void update();

    void dismiss();

    AnchorView getAnchor();
}
