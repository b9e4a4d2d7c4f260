/*
 * Keeps a size-limited bitmap memory cache that evicts the least recently used entry. Every
 * successful put, and every get and remove, is mirrored into an access-ordered map. When the base
 * cache needs room, it calls removeNext, which takes the head of that map. Sizes are counted in
 * bytes through getSize, and the base cache holds its values through the weak references that
 * createReference makes.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

/**
 * synchronizedBitmaps mirrors the base cache's entries in access order so removeNext can find the
 * least recently used one.
 */
public class BitmapLruCache2 extends LimitedMemoryCache {
    public static final int INITIAL_CAPACITY = 10;
    public static final float LOAD_FACTOR = 1.1F;

    // access-ordered, so the first entry is the least recently used one
    public final Map<String, Bitmap> synchronizedBitmaps = Collections.synchronizedMap(new LinkedHashMap<>(INITIAL_CAPACITY, LOAD_FACTOR, true));

    public BitmapLruCache2(int maxSize) {
        super(maxSize);
    }

    @Override
    public void clear() {
        this.synchronizedBitmaps.clear();
        super.clear();
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        // Only entries that the base cache accepted are mirrored; when super.put returns false the
        // access map is left untouched, so removeNext cannot hand back a key the base never
        // stored.
        boolean result = super.put(key, bitmap);
        if (result) {
            this.synchronizedBitmaps.put(key, bitmap);
            return true;
        }
        return false;
    }

    @Override
    public Bitmap get(String key) {
        // The lookup result is discarded; the call only moves the key to the tail of the
        // access-ordered map, marking it as most recently used.
        this.synchronizedBitmaps.get(key);
        return super.get(key);
    }

    @Override
    public int getSize(Bitmap bitmap) {
        // Counts pixel bytes as row stride times height; for example, a 100x50 ARGB_8888 bitmap
        // has 400 row bytes and counts as 20,000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap remove(String key) {
        this.synchronizedBitmaps.remove(key);
        return super.remove(key);
    }

    @Override
    public Bitmap removeNext() {
        // Iterating a Collections.synchronizedMap is not covered by its per-call locking, so the
        // map itself is locked for the whole read-and-remove.
        synchronized (this.synchronizedBitmaps) {
            Bitmap bitmap = null;
            Iterator<Map.Entry<String, Bitmap>> i = this.synchronizedBitmaps.entrySet().iterator();
            if (i.hasNext()) {
                Map.Entry<String, Bitmap> entry = i.next();
                bitmap = entry.getValue();
                // Removing through the iterator drops the eldest entry from the mirror; an empty
                // map yields null.
                i.remove();
            }
            return bitmap;
        }
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference<>(bitmap);
    }
}
