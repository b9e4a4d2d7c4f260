/*
 * ArrayMap that memoizes its hashCode in hashCache; every overridden mutator clears the cache
 * before delegating to the superclass, and hashCode recomputes whenever the cache holds 0.
 */
package cn.zalmevex.chat.recovery;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class HashCacheMap<K, V> extends ArrayMap<K, V> {
    // Cached hash code, reset to 0 whenever the map changes.
    public int hashCache;

    @Override
    public void clear() {
        this.hashCache = 0;
        super.clear();
    }

    @Override
    public V setValueAt(int index, V value) {
        this.hashCache = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public V removeAt(int index) {
        this.hashCache = 0;
        return super.removeAt(index);
    }

    @Override
    public int hashCode() {
        // Zero doubles as "not computed", so a map whose real hash is 0, such as an empty map,
        // recomputes on every call.
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }
        return this.hashCache;
    }

    @Override
    public V put(K k, V v) {
        this.hashCache = 0;
        return super.put(k, v);
    }

    @Override
    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        this.hashCache = 0;
        super.putAll(map);
    }
}
