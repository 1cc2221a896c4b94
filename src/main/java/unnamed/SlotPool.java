/*
 * Hands out reusable slots from a growable array under the pool's lock, and can publish how many
 * slots are in use through a lazily created CountFlow. acquireSlot finds or creates a slot that
 * accepts allocation. freeSlot releases one and resumes any continuations it held. getCountFlow
 * creates the counter seeded with the current size. Count updates and resumptions happen after the
 * lock is released.
 */
package unnamed;

import java.util.Arrays;

public abstract class SlotPool {
    public CountFlow _availableCount;
    public int _size;
    public Slot[] slots;
    public int nextIndex = 0;

    public final Slot acquireSlot() {
        Slot slot;
        CountFlow countFlow;
        synchronized (this) {
            Slot[] slotArr = this.slots;
            if (slotArr == null) {
                slotArr = createSlotArray();
                this.slots = slotArr;
            } else if (this._size >= slotArr.length) {
                // Grow the slot array when every slot is taken
                Slot[] slotArr2 = (Slot[]) Arrays.copyOf(slotArr, slotArr.length * 2);
                this.slots = slotArr2;
                slotArr = slotArr2;
            }
            int index = this.nextIndex;
            // Scans circularly from nextIndex, creating empty entries on demand, until a slot's
            // allocate succeeds. nextIndex then points past the taken slot, so the next scan
            // starts there.
            do {
                slot = slotArr[index];
                if (slot == null) {
                    slot = createSlot();
                    slotArr[index] = slot;
                }
                index++;
                if (index >= slotArr.length) {
                    index = 0;
                }
            } while (!slot.allocate(this));
            this.nextIndex = index;
            this._size++;
            countFlow = this._availableCount;
        }
        // The count is raised outside the lock. A CountFlow created later starts from _size, which
        // already includes this slot.
        if (countFlow != null) {
            countFlow.addCount(1);
        }
        return slot;
    }

    public abstract Slot createSlot();

    public abstract Slot[] createSlotArray();

    public final void freeSlot(Slot slot) {
        CountFlow countFlow;
        Continuation[] contArray;
        synchronized (this) {
            this._size--;
            countFlow = this._availableCount;
            // Once the pool is empty, scans restart from index zero.
            if (this._size == 0) {
                this.nextIndex = 0;
            }
            slot.getClass();
            contArray = slot.takeWaiters(this);
        }
        int length = contArray.length;
        for (int i = 0; i < length; i++) {
            Continuation cont = contArray[i];
            if (cont != null) {
                // Waiters are resumed after the lock is released, so their code runs without the
                // pool held.
                cont.resumeWith(Unit.INSTANCE);
            }
        }
        if (countFlow != null) {
            countFlow.addCount(-1);
        }
    }

    public final CountFlow getCountFlow() {
        CountFlow existing;
        synchronized (this) {
            existing = this._availableCount;
            if (existing == null) {
                int size = this._size;
                // Seeded below with the current _size, so the count is correct before any later
                // acquire or free.
                CountFlow flow = new CountFlow(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
                flow.setValue(size);
                this._availableCount = flow;
                existing = flow;
            }
        }
        return existing;
    }
}
