/*
 * Implements FreeMarker's cache storage by forwarding each call to one ConcurrentHashMap, and
 * reports the entry count through getSize.
 */
package cn.zalmevex.chat.recovery;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import freemarker.cache.ConcurrentCacheStorage;
import java.util.Map;

/**
 * Thin cache over a ConcurrentHashMap. It adds no locking of its own, so concurrency
 * follows that map.
 */
public class MapWrapper implements ConcurrentCacheStorage, SizedItem {
    public final Map map = new ConcurrentHashMap();

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean isConcurrent() {
        // Always true, because the final field always holds a ConcurrentHashMap.
        return map instanceof ConcurrentMap;
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public int getSize() {
        return map.size();
    }

    @Override
    public void put(Object key, Object value) {
        // ConcurrentHashMap rejects null keys and null values with NullPointerException, so
        // neither can be cached.
        map.put(key, value);
    }

    @Override
    public void remove(Object key) {
        map.remove(key);
    }
}
