/*
 * Names one group of a SlotList as seen at a fixed modCount and iterates its slots while the table
 * is unchanged.
 */
package unnamed;

import java.util.Iterator;

public final class SlotRange implements SlotRangeCollection, Iterable, MappedMarker {
    public final SlotList table;
    public final int group;
    public final int version;

    public SlotRange(SlotList table, int group, int version) {
        this.table = table;
        this.group = group;
        this.version = version;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof SlotRange) {
            SlotRange sr = (SlotRange)other;
            if (sr.group == this.group && sr.version == this.version && sr.table == this.table) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Leaving version out of the hash stays consistent with equals, which also requires the
        // same table and group.
        return this.table.hashCode() * 31 + this.group;
    }

    @Override
    public final Iterator iterator() {
        SlotList table = this.table;
        // Any change to the table after this range was made makes the iteration fail.
        if (table.modCount != this.version) {
            SlotUtils.throwConcurrentModification();
        }

        table.prepareSlot(this.group);
        // Each group takes 5 ints in slots and the value at offset 3 sets the end; group 2 with
        // slots[13] = 4 passes bounds 3 and 6.
        return (Iterator)(new SlotRangeIterator(table, this.group + 1, this.group + table.slots[this.group * 5 + 3]));
    }
}
