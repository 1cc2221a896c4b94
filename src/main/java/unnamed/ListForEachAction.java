/*
 * One-argument placement callback over a fixed list of Placeable items, placing each at offset (0,
 * 0) in list order. Mode 0 uses PlacementScope.place, and any other mode uses placeRelative.
 */
package unnamed;

import java.util.ArrayList;

public final class ListForEachAction extends Lambda implements ImageRequester {

  public final int mode;
  public final ArrayList items;

  public ListForEachAction(final int mode, final ArrayList items) {
    super(1);
    this.mode = mode;
    this.items = items;
  }

  @Override
  public final Object invoke(final Object o) {
    final Unit unit = Unit.INSTANCE;
    final ArrayList items = this.items;
    switch (mode) {
      case 0: {
        final PlacementScope scope = (PlacementScope) o;
        // For an empty list last is -1, so the loop is skipped. Otherwise it covers indices 0
        // through last and returns right after placing the last item.
        final int last = items.size() - 1;
        if (last >= 0) {
          int i = 0;
          while (true) {
            PlacementScope.place(scope, (Placeable) items.get(i), 0, 0);
            if (i == last) {
              return unit;
            }
            i++;
          }
        }
        return unit;
      }
      default: {
        final PlacementScope scope = (PlacementScope) o;
        // The size is read once, before the loop starts.
        for (int size = items.size(), i = 0; i < size; ++i) {
          PlacementScope.placeRelative(scope, (Placeable) items.get(i), 0, 0);
        }
        return unit;
      }
    }
  }
}
