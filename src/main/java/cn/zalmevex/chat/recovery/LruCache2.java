/*
 * Size-bounded cache built on an access-ordered LinkedHashMap. get and put move an entry to the
 * end, so the iterator's head is the least recently used entry. currentSize tracks getSize totals
 * as values are added and removed. put and setSizeMultiplier then run trimToSize, which removes
 * entries from the head and reports each one through onItemEvicted. With the default getSize of 1,
 * sizes are entry counts.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2<T, Y> {
    public final Map<T, Y> map = new LinkedHashMap<T, Y>(100, 0.75f, true);
    public final long initialMaxSize;
    public long maxSize;
    public long currentSize;


    public LruCache2(long size) {
        this.initialMaxSize = size;
        maxSize = size;
    }

    /**
     * A multiplier of 0.5 on an initial size of 100 gives a maxSize of 50, and the cache is
     * trimmed right away.
     */
    public synchronized void setSizeMultiplier(float multiplier) {
        if (multiplier < 0) {
            throw new IllegalArgumentException("Multiplier must be >= 0");
        }
        maxSize = Math.round(initialMaxSize * multiplier);
        evictToMaxSize();
    }


    public int getSize(@Nullable Y item) {
        return 1;
    }

    public void onItemEvicted(@NonNull T key, @Nullable Y item) {
        // optional override
    }

    public synchronized int size() {
        return map.size();
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    public synchronized long getCurrentSize() {
        return currentSize;
    }

    @Nullable
    public synchronized Y remove(@NonNull T key) {
        Y value = map.remove(key);
        if (value != null) {
            currentSize -= getSize(value);
        }
        return value;
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        return map.get(key);
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y item) {
        final long itemSize = getSize(item);
        // An item as large as the whole limit is refused and reported as evicted at once; with
        // getSize 1 and maxSize 1, every put is refused.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }

        if (item != null) {
            currentSize += itemSize;
        }

        Y old = map.put(key, item);
        if (old != null) {
            currentSize -= getSize(old);
            // Replacing a key's value with an equal value is not reported as an eviction.
            if (!old.equals(item)) {
                onItemEvicted(key, old);
            }
        }

        evictToMaxSize();
        return old;
    }

    private void evictToMaxSize() {
        trimToSize(maxSize);
    }

    public synchronized boolean containsKey(@NonNull T key) {
        return map.containsKey(key);
    }

    public void evictAll() {
        trimToSize(0);
    }

    public synchronized void trimToSize(long size) {
        while (currentSize > size) {
            Iterator<Map.Entry<T, Y>> iterator = map.entrySet().iterator();
            Map.Entry<T, Y> last = iterator.next();
            Y toRemove = last.getValue();
            currentSize -= getSize(toRemove);
            T key = last.getKey();
            iterator.remove();
            onItemEvicted(key, toRemove);

        }
    }
}
