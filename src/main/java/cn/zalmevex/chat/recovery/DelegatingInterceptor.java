/*
 * Glide memory cache that keeps nothing. put hands every non-null resource straight to the
 * listener registered through setResourceRemovedListener. remove, the size queries and the trim
 * and clear calls report zero or null, or do nothing. setResourceRemovedListener must run before
 * put receives a non-null item, because delegate starts out null.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Key;

public class DelegatingInterceptor implements MemoryCache {
    public ResourceRemovedListener delegate;

    @Nullable
    @Override
    public Resource<?> remove(@NonNull Key key) {
        // Nothing is ever stored, so there is never an entry to return.
        return null;
    }

    @Nullable
    @Override
    public Resource<?> put(@NonNull Key key, @Nullable Resource<?> item) {
        if (item != null) {
            // The item is never kept: it is handed over at once as a removed resource, and put
            // reports no previous entry.
            delegate.onResourceRemoved(item);
        }
        return null;
    }

    @Override
    public long getCurrentSize() {
        return 0;
    }

    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void setSizeMultiplier(float multiplier) {
        // Do nothing.
    }

    @Override
    public void trimMemory(int level) {
        // Do nothing.
    }

    @Override
    public void clearMemory() {
        // Do nothing.
    }

    @Override
    public void setResourceRemovedListener(@NonNull ResourceRemovedListener listener) {
        // Replaces any earlier listener, so only the latest one receives resources from put.
        delegate = listener;
    }
}
