package cn.zalmevex.chat.recovery;

/**
 * Stores nothing. Every put is passed straight to the listener as an eviction.
 */
public class DelegatingInterceptor implements LruTrimListener {
    public EvictionListener delegate;

    @Nullable
    @Override
    public SizedSupplier<?> remove(@NonNull CacheKey key) {
        return null;
    }

    @Nullable
    @Override
    public SizedSupplier<?> put(@NonNull CacheKey key, @Nullable SizedSupplier<?> item) {
        // delegate stays null until setResourceRemovedListener runs, so a non-null put before then
        // throws NullPointerException.
        if (item != null) {
            delegate.onResourceEvicted(item);
        }
        return null;
    }

    /**
     * Size and capacity are reported as zero because nothing is held.
     */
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
    public void setResourceRemovedListener(@NonNull EvictionListener listener) {
        delegate = listener;
    }
}
