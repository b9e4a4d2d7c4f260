package cn.zalmevex.chat.recovery;

import java.util.Map;

/**
 * Thin cache over the map from CacheSupport.newMap. It adds no locking of its own, so concurrency
 * follows that map.
 */
public class MapWrapper implements MutableCache, SizedItem {
    public final Map map = CacheSupport.newMap();

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean isEmpty() {
        return CacheSupport.isEmpty(map);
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
        map.put(key, value);
    }

    @Override
    public void remove(Object key) {
        map.remove(key);
    }
}
