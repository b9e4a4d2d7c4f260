/*
 * Keeps key-value entries in a doubly linked list ordered by insertion, and looks keys up by
 * walking the list from the oldest entry. Every iterator it hands out is recorded in a weak map.
 * Before remove unlinks a node, it calls supportRemove on each recorded iterator, so the iterator
 * can step past or back from that node and keep going. The ascending and descending iterators stop
 * at the end entry captured when they were made, while the additions iterator follows next links
 * live and so also reaches newer entries. In each Node2, next points toward newer entries and prev
 * toward older ones.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Linked map that allows entries to be added and removed while it is being iterated.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class SafeIterableMap2<K, V> implements Iterable<Map.Entry<K, V>> {

    // WeakHashMap is important because it allows "destroyed" iterators to be garbage collected
    public WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    // most recently added entry
    public Node2<K, V> head;
    // oldest entry
    public Node2<K, V> tail;
    /**
     * Counts linked nodes. Only putEntry and remove change it, so size() is constant time.
     */
    public int size = 0;

    /**
     * Walks from newest to oldest and ends at the entry that was oldest when the iterator was
     * made.
     */
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Linear search along next links from the oldest entry. Keys are compared with equals, and the
     * result is null when none matches, including on an empty map.
     */
    public Node2<K, V> find(K k) {
        Node2<K, V> kvNode = tail;
        while (kvNode != null && !kvNode.key.equals(k)) {
            kvNode = kvNode.next;
        }
        return kvNode;
    }

    /**
     * Maps are equal only when they hold equal entries in the same insertion order. The size check
     * returns early for maps of different length.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap2)) {
            return false;
        }
        SafeIterableMap2 map = (SafeIterableMap2) obj;
        if (size() != map.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            // Node2.equals compares both key and value, so the same key with a different value
            // makes the maps unequal.
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    /**
     * Returns the entry that was added to the map most recently. It can be {@code null} if no entry
     * was added to the map or if all added entries were removed.
     */
    public Map.Entry<K, V> newest() {
        return head;
    }

    /**
     * Sums the entry hashes, each being the key hash XOR the value hash. The sum ignores order,
     * which still gives equal maps equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 0;
        for (Iterator<Map.Entry<K, V>> i = iterator(); i.hasNext(); h += i.next().hashCode()) {
        }
        return h;
    }

    /**
     * An existing key keeps its value and that value is returned. Otherwise the pair becomes the
     * newest entry and null is returned; values are non-null, so null always means the key was
     * added.
     */
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        Node2<K, V> entry = find(key);
        if (entry != null) {
            return entry.value;
        }
        putEntry(key, v);
        return null;
    }

    @NonNull
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Starts at the oldest entry and ends at the entry that is newest at creation. Entries
        // added later lie past that end and are not visited.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(tail, head);
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Returns the removed value, or null when the key is absent, in which case nothing changes.
     */
    public V remove(@NonNull K key) {
        Node2<K, V> toRemove = find(key);
        if (toRemove == null) {
            return null;
        }
        size--;
        // Iterators are told before the node is unlinked, so they can still follow its links to
        // move off it. Example: with A, B, C and an ascending iterator whose next is B, removing B
        // first moves that next to C.
        if (!iterators.isEmpty()) {
            for (SupportRemove<K, V> iter : iterators.keySet()) {
                iter.supportRemove(toRemove);
            }
        }
        // A node without prev is the oldest, so tail moves to its newer neighbour; likewise a node
        // without next is the newest, and head moves back.
        if (toRemove.prev != null) {
            toRemove.prev.next = toRemove.next;
        } else {
            tail = toRemove.next;
        }

        if (toRemove.next != null) {
            toRemove.next.prev = toRemove.prev;
        } else {
            head = toRemove.prev;
        }

        // Clearing the removed node's links stops it from pointing back into the list.
        toRemove.next = null;
        toRemove.prev = null;
        return toRemove.value;
    }

    public int size() {
        return size;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        // Prints entries oldest first, as in [a=1, b=2]; an empty map gives [].
        for (Iterator<Map.Entry<K, V>> iterator = iterator(); iterator.hasNext(); ) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Appends a new newest node without looking for an existing key. Calling it directly with a
     * present key leaves two nodes, and find returns the older one.
     */
    public Node2<K, V> putEntry(@NonNull K key, @NonNull V v) {
        Node2<K, V> newEntry = new Node2<>(key, v);
        size++;
        // An empty map has no head, so the single node becomes both oldest and newest.
        if (head == null) {
            tail = newEntry;
            head = tail;
            return newEntry;
        }

        head.next = newEntry;
        newEntry.prev = head;
        head = newEntry;
        return newEntry;
    }

    /**
     * Returns an iterator that is registered with the map and also visits entries that are added
     * after it was created.
     */
    public IteratorWithAdditions iteratorWithAdditions() {
        IteratorWithAdditions iterator = new IteratorWithAdditions();
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Returns the oldest entry of the map. It can be {@code null} if the map is empty.
     */
    public Map.Entry<K, V> eldest() {
        return tail;
    }

    /**
     * Base class for the list iterators of this map.
     */
    public abstract static class ListIteratorBase<K, V> implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {
        /**
         * Entry the next call returns, or null once iteration is over.
         */
        public Node2<K, V> next;
        /**
         * End entry captured at creation. Iteration stops after returning it, and the end is
         * pulled back when that entry is removed.
         */
        public Node2<K, V> last;

        public ListIteratorBase(Node2<K, V> next, Node2<K, V> last) {
            this.last = last;
            this.next = next;
        }

        @Override
        public void supportRemove(@NonNull Node2<K, V> entry) {
            // Removing the only entry still to be visited ends the iteration.
            if (last == entry && entry == next) {
                next = null;
                last = null;
            }

            // A removed end moves one step back toward the start, so the iteration still stops at
            // a linked entry.
            if (last == entry) {
                last = backward(last);
            }

            // A removed next entry is skipped by stepping forward, or becomes null if it was also
            // the end.
            if (next == entry) {
                next = computeNext();
            }
        }

        /**
         * Returns null once the end has been reached or cleared; otherwise it steps one entry in
         * this iterator's direction.
         */
        private Node2<K, V> computeNext() {
            if (next == last || last == null) {
                return null;
            }

            return forward(next);
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }

        /**
         * Does not throw when exhausted: past the end it returns null.
         */
        @Override
        public Map.Entry<K, V> next() {
            Node2<K, V> result = next;
            next = computeNext();
            return result;
        }

        /**
         * forward steps in the iteration direction and backward against it; the two subclasses
         * swap next and prev.
         */
        public abstract Node2<K, V> forward(Node2<K, V> entry);

        public abstract Node2<K, V> backward(Node2<K, V> entry);
    }

    public static class AscendingIterator<K, V> extends ListIteratorBase<K, V> {
        public AscendingIterator(Node2<K, V> start, Node2<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node2<K, V> forward(Node2<K, V> entry) {
            return entry.next;
        }

        @Override
        public Node2<K, V> backward(Node2<K, V> entry) {
            return entry.prev;
        }
    }

    public static class DescendingIterator<K, V> extends ListIteratorBase<K, V> {

        public DescendingIterator(Node2<K, V> start, Node2<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        public Node2<K, V> forward(Node2<K, V> entry) {
            return entry.prev;
        }

        @Override
        public Node2<K, V> backward(Node2<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * A non-static inner class, because it reads the map's current tail on each call.
     */
    public class IteratorWithAdditions implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {

        public Node2<K, V> cursor;
        /**
         * True until the first next call. It becomes true again when removing the cursor leaves no
         * older entry, so the following next starts over from tail.
         */
        public boolean atBeginning = true;

        /**
         * The cursor steps back to its older neighbour. Once the node is unlinked, that
         * neighbour's next leads to the entry after the removed one.
         */
        @Override
        public void supportRemove(@NonNull Node2<K, V> entry) {
            if (entry == cursor) {
                cursor = cursor.prev;
                atBeginning = cursor == null;
            }
        }

        /**
         * Reads live links, so an entry added after the cursor reached the newest one makes this
         * true again.
         */
        @Override
        public boolean hasNext() {
            if (atBeginning) {
                return tail != null;
            }
            return cursor != null && cursor.next != null;
        }

        /**
         * Called past the end it returns null instead of throwing.
         */
        @Override
        public Map.Entry<K, V> next() {
            if (atBeginning) {
                atBeginning = false;
                cursor = tail;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }
    }

    /**
     * Serves as both the map entry and the list link. Key and value are fixed; only the links
     * change.
     */
    public static class Node2<K, V> implements Map.Entry<K, V> {
        @NonNull
        public final K key;
        @NonNull
        public final V value;
        public Node2<K, V> next;
        public Node2<K, V> prev;

        public Node2(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node2)) {
                return false;
            }
            Node2 entry = (Node2) obj;
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @NonNull
        @Override
        public K getKey() {
            return key;
        }

        @NonNull
        @Override
        public V getValue() {
            return value;
        }

        /**
         * Same formula as the Map.Entry contract, which keeps equal nodes at equal hashes.
         */
        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        /**
         * Always throws, so a value changes only by removing its key and adding the pair again.
         */
        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Implemented by all three iterator types the map hands out. remove calls it with the node
     * about to be unlinked.
     */
    public interface SupportRemove<K, V> {
        void supportRemove(@NonNull Node2<K, V> entry);
    }
}
