/*
 * Keeps a set of objects in one open-addressed array with linear probing. Each operation mixes
 * hashCode by multiplying by HASH_MULTIPLIER and folding the high half into the low half, then
 * masks the result to a slot. add and remove walk forward from that slot until they meet the
 * object or an empty slot. add grows the table through resize once size reaches threshold. remove
 * closes the gap with backShiftDelete, so probe chains stay unbroken without tombstones.
 */
package cn.zalmevex.chat.recovery;

public final class ObjectHashSet<T> {
    public T[] table;
    public int mask;
    public int size;
    public int threshold;
    public final float loadFactor;
    public static final int HASH_MULTIPLIER = 0x9e3779b9;

    // Creates a new set with an initial capacity of 16 and a load factor of 0.75.
    public ObjectHashSet() {
        this(16, 0.75f);
    }

    public ObjectHashSet(int initialCapacity) {
        this(initialCapacity, 0.75f);
    }

    public ObjectHashSet(int initialCapacity, float loadFactor) {
        this.loadFactor = loadFactor;

        // The mask and the probing below rely on the capacity being a power of two, so that index
        // & mask wraps within the table.
        int capacity = MathUtils.nextPowerOfTwo(initialCapacity);
        mask = capacity - 1;
        // With the defaults this is 16 * 0.75 = 12.
        threshold = (int) (capacity * loadFactor);
        table = (T[]) new Object[capacity];
    }


    // Adds the specified objects to this set.
    public boolean add(T o) {
        int i;
        final T[] table = this.table;
        final int mask = this.mask;
        // Inlined mix()
        i = o.hashCode();
        i *= HASH_MULTIPLIER;
        i ^= i >>> 16;
        i &= mask;
        T t = table[i];

        if (t != null) {
            if (t.equals(o)) {
                return false;
            }

            while (true) {
                i = ++i & mask;
                t = table[i];
                if (t == null) {
                    break;
                }
                if (t.equals(o)) {
                    return false;
                }
            }
        }

        table[i] = o;
        // The table grows when an added object brings size up to threshold. For example, the 12th
        // object in a 16-slot table doubles it to 32 slots with threshold 24, which keeps empty
        // slots for probes to stop on.
        if (++size >= threshold) {
            resize();
        }

        return true;
    }

    // Returns the number of objects in this set.
    public int size() {
        return size;
    }

    // Removes the specified objects from this set.
    public boolean remove(T o) {
        final T[] table = this.table;
        final int mask = this.mask;
        // Inlined mix()
        int i = o.hashCode();
        i *= HASH_MULTIPLIER;
        i ^= i >>> 16;
        i &= mask;
        T t = table[i];

        if (t == null) {
            return false;
        } else if (t.equals(o)) {
            return backShiftDelete(i, table, mask);
        } else {
            while (true) {
                i = ++i & mask;
                t = table[i];
                if (t == null) {
                    return false;
                } else if (t.equals(o)) {
                    return backShiftDelete(i, table, mask);
                }
            }
        }
    }

    // Doubles the backing table and rehashes all objects in the set.
    public void resize() {
        final T[] table = this.table;
        final int newCapacity = table.length << 1;
        final int newMask = newCapacity - 1;

        final T[] newTable = (T[]) new Object[newCapacity];
        // Scans the old table from its end and re-inserts exactly size objects, so size must equal
        // the number of non-null slots.
        int i = size;
        int j = table.length;

        while (i-- != 0) {
            do {
                j--;
            } while (table[j] == null);

            // Inlined mix()
            int k = table[j].hashCode();
            k *= HASH_MULTIPLIER;
            k ^= k >>> 16;
            k &= newMask;

            if (newTable[k] != null) {
                while ((newTable[k = ++k & newMask] != null)) {
                    // Intentional spinning
                }
            }

            newTable[k] = table[j];
        }

        mask = newCapacity - 1;
        threshold = (int) (newCapacity * loadFactor);
        this.table = newTable;
    }

    public boolean backShiftDelete(int pos, T[] data, int mask) {
        // Moves later entries of the probe chain back into the freed slot
        T t;
        int last, slot;
        size--;
        while (true) {
            last = pos;
            pos = (last + 1) & mask;
            while (true) {
                t = data[pos];
                if (t == null) {
                    // An empty slot ends the chain, so the last vacated slot is cleared.
                    data[last] = null;
                    return true;
                }
                slot = mix(t.hashCode()) & mask;
                // t moves back only when its home slot does not lie cyclically between last and
                // pos. For example, with mask 7, last 2, pos 3 and home 2, t moves to slot 2 and
                // the scan continues with slot 3 vacated; a home of 3 would leave it in place.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    data[last] = t;
                    break;
                }
                pos = (pos + 1) & mask;
            }
        }
    }

    public Object[] getTable() {
        // Returns the live backing array, so writes through it bypass size and probing.
        return table;
    }

    public static int mix(int h) {
        int x = h * HASH_MULTIPLIER;
        return x ^ x >>> 16;
    }
}
