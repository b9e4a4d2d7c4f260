/*
 * Wraps a bitmap cache so that storing a key first evicts one stored key the comparator calls
 * equal, then forwards to the wrapped cache; other operations pass straight through.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

/**
 * 写入前先移除比较器认为相同的旧键，再交给被包装的缓存。
 */
public class KeyComparingBitmapCache implements ImageCache {


    public final ImageCache delegate;
    public final Comparator<String> keyComparator;


    public KeyComparingBitmapCache(ImageCache delegate, Comparator<String> keyComparator) {
        this.delegate = delegate;
        this.keyComparator = keyComparator;
    }


    @Override
    public void clear() {
        delegate.clear();
    }


    @Override
    public boolean put(String key, Bitmap bitmap) {
        // The scan and removal hold the delegate's monitor, the put does not; only the first match
        // is removed, e.g. with a case-insensitive comparator, putting "A" drops a stored "a".
        synchronized (this.delegate) {
            String oldKey = null;
            for (String existingKey : this.delegate.keys()) {
                if (this.keyComparator.compare(key, existingKey) == 0) {
                    oldKey = existingKey;
                    break;
                }
            }
            if (oldKey != null) {
                this.delegate.remove(oldKey);
            }
        }
        return this.delegate.put(key, bitmap);
    }


    @Override
    public Bitmap get(String key) {
        return this.delegate.get(key);
    }


    @Override
    public Collection<String> keys() {
        return this.delegate.keys();
    }


    @Override
    public Bitmap remove(String key) {
        return this.delegate.remove(key);
    }



}
