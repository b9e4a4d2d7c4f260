/*
 * Caches bitmaps within the size limit of a LimitedMemoryCache and keeps each stored bitmap's byte
 * size in a side map. put, remove and clear keep that map in step with the base cache, and
 * eviction picks the largest bitmap.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import com.nostra13.universalimageloader.cache.memory.LimitedMemoryCache;

public class BitmapMemoryCache extends LimitedMemoryCache {
  public final Map<Bitmap, Integer> sizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());

  public BitmapMemoryCache(int maxSize) {
    super(maxSize);
  }

  @Override
  public void clear() {
    sizes.clear();
    super.clear();
  }

  @Override
  public boolean put(String key, Bitmap value) {
    boolean putReturn = super.put(key, value);
    if (putReturn) {
      int valueSize = getSize(value);
      sizes.put(value, valueSize);
      return true;
    }
    return false;
  }

  @Override
  public int getSize(Bitmap value) {
    // Byte size is row stride times rows; for example, 400 bytes per row and 100 rows give 40000.
    return value.getRowBytes() * value.getHeight();
  }

  @Override
  public Bitmap remove(String key) {
    // The bitmap is fetched before super.remove so that its size entry can still be found and
    // dropped.
    Bitmap value = super.get(key);
    if (value != null) {
      sizes.remove(value);
    }
    return super.remove(key);
  }

  @Override
  public Bitmap removeNext() {
    Set<Map.Entry<Bitmap, Integer>> entries = sizes.entrySet();
    Bitmap max = null;
    Integer maxValue = null;
    // Iterating a synchronizedMap view needs a manual lock on the map. With no entries, max stays
    // null and null is returned.
    synchronized (sizes) {
      for (Map.Entry<Bitmap, Integer> entry : entries) {
        if (max == null) {
          max = entry.getKey();
          maxValue = entry.getValue();
        } else {
          Integer eValue = entry.getValue();
          if (eValue > maxValue) {
            max = entry.getKey();
            maxValue = eValue;
          }
        }
      }
    }
    sizes.remove(max);
    return max;
  }

  @Override
  public Reference<Bitmap> createReference(Bitmap value) {
    return new WeakReference<Bitmap>(value);
  }
}
