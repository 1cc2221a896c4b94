/*
 * Defines a read-only list on top of two lookups that subclasses must supply, indexOf and
 * listIterator(int). Membership, iteration and sub-ranges are all built from those two lookups.
 * Each modification method is declared to return an AbstractImmutableList instead of returning
 * void. Bulk appends go through the ListBuilder that builder() supplies.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractImmutableList extends AbstractBase {
    public abstract AbstractImmutableList filtered(ElementPredicate predicate);

    public abstract ListBuilder builder();

    public abstract AbstractImmutableList insertAt(int i, Object obj);

    public abstract AbstractImmutableList plus(Object obj);

    public abstract AbstractImmutableList removeAt(int i);

    public abstract AbstractImmutableList setAt(int i, Object obj);

    public AbstractImmutableList() {
        super(0);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        // Membership depends on indexOf returning -1 for an absent element, so equality means
        // whatever the subclass's indexOf uses.
        return indexOf(obj) != -1;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean containsAll(Collection<? extends Object> collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection is contained trivially, so the answer is true without any lookup.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        // The loop stops at the first element that is not found, so one miss decides the result.
        for (Object obj : iterable) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection, java.util.List
    public final Iterator<Object> iterator() {
        // Plain iteration is a list iterator starting at index 0, so subclasses implement only
        // listIterator(int).
        return listIterator(0);
    }

    @Override // java.util.List
    public final ListIterator<Object> listIterator() {
        return listIterator(0);
    }

    public AbstractImmutableList plusAll(Collection<? extends Object> collection) {
        // The result is whatever the builder from builder() holds after the collection is
        // appended, then built.
        ListBuilder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override // java.util.List
    public final List<Object> subList(int i, int i2) {
        // A SubList view over this list is returned for the half-open range i to i2, with bounds
        // handling left to SubList.
        return new SubList(this, i, i2);
    }
}
