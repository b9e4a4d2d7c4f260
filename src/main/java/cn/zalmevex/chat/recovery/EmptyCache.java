/*
 * Cache storage that discards every put and remove, answers every get with null and reports size
 * zero; isConcurrent is true, so FreeMarker may share it across threads unsynchronized.
 */
package cn.zalmevex.chat.recovery;

import freemarker.cache.ConcurrentCacheStorage;

/**
 * Cache that never stores anything.
 */
public class EmptyCache implements ConcurrentCacheStorage, SizedItem {

    public static final EmptyCache INSTANCE = new EmptyCache();

    @Override
    public void clear() {

    }

    @Override
    public boolean isConcurrent() {
        return true;
    }

    @Override
    public Object get(Object key) {
        return null;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void put(Object key, Object data) {

    }

    @Override
    public void remove(Object key) {

    }
}
