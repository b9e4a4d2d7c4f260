/*
 * Glide memory cache that sizes each resource by its own reported size, reports every non-null
 * evicted entry to a registered listener, and shrinks itself when the system signals memory
 * pressure.
 */
package cn.zalmevex.chat.recovery;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public class ImageLruCache
    extends LruCache<Key, Resource<?>>
    implements MemoryCache
{
    /**
     * Set through setResourceRemovedListener; while null, evictions go unreported.
     */
    public ResourceRemovedListener listener;

    public ImageLruCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public void onItemEvicted(@NonNull Key key, @Nullable Resource<?> value) {
        notifyEviction(key, value);
    }

    @Override
    public int getSize(@Nullable Resource<?> value) {
        return sizeOfEntry(value);
    }

    public void notifyEviction(@NonNull Key key, @Nullable Resource<?> obj) {
        // Read once, so the null check and the call use the same listener.
        ResourceRemovedListener listener = this.listener;
        if (listener != null && obj != null) {
            listener.onResourceRemoved(obj);
        }
    }

    @Override
    public void setResourceRemovedListener(@NonNull ResourceRemovedListener lis) {
        listener = lis;
    }

    public int sizeOfEntry(@Nullable Resource<?> obj) {
        // A null entry falls back to the base class's size.
        if (obj == null) return super.getSize(null);
        return obj.getSize();
    }

    @Override
    @SuppressLint("InlinedApi")
    public void trimMemory(int level) {
        // Background level or deeper clears everything; UI hidden up to background, and running
        // critical, halve the budget; lower levels leave the cache alone.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(getMaxSize() / 2);
        }
    }
}
