/*
 * Holds a single List reference passed in at construction; the list is stored as given.
 */
package unnamed;

import java.util.List;

public final class ListHolder {

  public final List items;

  public ListHolder(final List items) {
    this.items = items;
  }
}
