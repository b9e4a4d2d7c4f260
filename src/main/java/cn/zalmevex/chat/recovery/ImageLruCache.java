package cn.zalmevex.chat.recovery;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

public class ImageLruCache
    extends LruCache2
    implements LruTrimListener
{
    public EvictionListener listener;

    public ImageLruCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public void onItemEvicted(@NonNull Object key, @Nullable Object value) {
        // Keys must be CacheKey and values SizedSupplier, or the casts throw.
        notifyEviction((CacheKey) key, (SizedSupplier) value);
    }

    @Override
    public int getSize(@Nullable Object value) {
        return sizeOfEntry((SizedSupplier) value);
    }

    public void notifyEviction(@NonNull CacheKey key, @Nullable SizedSupplier<?> obj) {
        // Read once so the null check and the call use the same listener.
        EvictionListener listener = this.listener;
        if (listener != null && obj != null) {
            listener.onEvicted(obj);
        }
    }

    @Override
    public void setListener(@NonNull EvictionListener lis) {
        listener = lis;
    }

    public int sizeOfEntry(@Nullable SizedSupplier<?> obj) {
        // A null value takes the superclass size.
        if (obj == null) return super.getSize(null);
        return obj.getSize();
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onTrimMemory(int level) {
        // Levels from BACKGROUND (40) up clear everything; UI_HIDDEN (20) to 39, or
        // RUNNING_CRITICAL (15), halve the limit; lower levels keep all entries.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            evictAll();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(getMaxSize() / 2);
        }
    }
}
