/*
 * Caches lists of classes keyed by three classes: event type, last seen parent and least concrete
 * event type. The map is guarded by synchronizing on itself. Lookups borrow one shared key from an
 * AtomicReference and refill it in place, so a lookup allocates only when another thread holds
 * that key. Stores always build a new key because the map keeps the key object. Hits depend on
 * MultiClassKey's equals and hashCode.
 */
package cn.zalmevex.chat.recovery;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

public class ClassListCache {
    public final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    @Nullable
    public List<Class<?>> getCachedClasses(
            @NonNull Class<?> eventType, @NonNull Class<?> lastSeenParent,
            @NonNull Class<?> leastConcreteEventType) {

        // getAndSet(null) gives the shared key to one caller at a time. A concurrent caller sees
        // null and builds its own key, so no two threads refill the same object.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(eventType, lastSeenParent, leastConcreteEventType);
        } else {
            key.setAll(eventType, lastSeenParent, leastConcreteEventType);
        }

        List<Class<?>> cachedClasses;
        synchronized (cache) {
            cachedClasses = cache.get(key);
        }

        // The key is handed back only after the lookup is done, so it is not changed while get is
        // using it. It never enters the map, because putCachedClasses stores a new key.
        reusableKey.set(key);

        return cachedClasses;
    }

    public void putCachedClasses(
            @NonNull Class<?> eventType, @NonNull Class<?> lastSeenParent,
            @NonNull Class<?> leastConcreteEventType, @NonNull List<Class<?>> classes) {

        synchronized (cache) {
            cache.put(new MultiClassKey(eventType, lastSeenParent, leastConcreteEventType), classes);
        }
    }

    public void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }
}
