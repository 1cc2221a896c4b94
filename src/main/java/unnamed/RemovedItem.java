/*
 * Immutable wrapper that marks an item as removed and prints as Removed[item].
 */
package unnamed;

public final class RemovedItem {
    public final ItemState item;

    public RemovedItem(ItemState item) {
        this.item = item;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.item + "]";
    }
}
