/*
 * Universal Image Loader memory cache that measures bitmaps in bytes. When the base
 * LimitedMemoryCache needs room, it evicts through removeNext in insertion order. The synchronized
 * bitmaps list mirrors the accepted entries, and put, remove and clear keep it in step with the
 * base cache.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

public class BitmapLruCache extends LimitedMemoryCache {
    public final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList());

    public BitmapLruCache(int i) {
        super(i);
    }

    @Override
    public void clear() {
        this.bitmaps.clear();
        super.clear();
    }

    @Override
    public boolean put(String str, Bitmap bitmap) {
        if (!super.put(str, bitmap)) {
            return false;
        }
        this.bitmaps.add(bitmap);
        return true;
    }

    @Override
    public int getSize(Bitmap bitmap) {
        // Example: a 100×50 ARGB_8888 bitmap has 400 row bytes, giving 20,000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    public Bitmap remove(String str) {
        // The bitmap is looked up before super.remove, because afterwards it can no longer be
        // found and dropped from the list.
        Bitmap bitmap = super.get(str);
        if (bitmap != null) {
            this.bitmaps.remove(bitmap);
        }
        return super.remove(str);
    }

    @Override
    public Bitmap removeNext() {
        return this.bitmaps.remove(0);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap bitmap) {
        return new WeakReference(bitmap);
    }
}
