/*
 * Caches values under a key made of an object plus a width and height, on top of Glide's LruCache.
 * Keys come from a static pool shared by all instances. put takes a pooled key and leaves it in
 * the cache until eviction hands it back to the pool. get takes a key only for the lookup and
 * returns it right after.
 */
package cn.zalmevex.chat.recovery;

import java.util.Queue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

public class DimensionLruCache<A, B> {
    public static final int DEFAULT_SIZE = 250;
    public final LruCache<Key2<A>, B> cache;

    public DimensionLruCache() {
        this(DEFAULT_SIZE);
    }

    public DimensionLruCache(long size) {
        cache = new LruCache<Key2<A>, B>(size) {
            @Override
            public void onItemEvicted(
                    @NonNull Key2<A> key,
                    @Nullable B oldValue) {
                // Returning the evicted key to the pool pairs with put, which gave that key to the
                // cache instead of releasing it.
                key.release();
            }
        };
    }

    public void put(A a, int width, int height, B value) {
        Key2<A> key = Key2.of(a, width, height);
        cache.put(key, value);
    }

    @Nullable
    public B get(A a, int width, int height) {
        Key2<A> key = Key2.of(a, width, height);
        B result = cache.get(key);
        // The lookup key goes straight back to the pool, because the cache matches keys by equals
        // and never keeps this temporary one.
        key.release();
        return result;
    }

    public void clear() {
        cache.clearMemory();
    }

    // Keys are pooled so that lookups do not allocate.
    @VisibleForTesting
    public static final class Key2<A> {
        public static final Queue<Key2<?>> POOL = Util.createQueue(0);
        public A value;
        public int width;
        public int height;

        /**
         * Reuses a pooled key when one is free and otherwise allocates one; init overwrites all
         * three fields, so a reused key carries no earlier contents.
         */
        public static <A> Key2<A> of(A a, int width, int height) {
            Key2<A> key;
            synchronized (POOL) {
                key = (Key2<A>) POOL.poll();
            }
            if (key == null) {
                key = new Key2<A>();
            }
            key.init(a, width, height);
            return key;
        }

        private void init(A value, int width, int height) {
            this.value = value;
            this.width = width;
            this.height = height;
        }

        public void release() {
            synchronized (POOL) {
                POOL.offer(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key2) {
                Key2<?> other = (Key2<?>) o;
                // The value must be non-null, because it is dereferenced here and in hashCode.
                return width == other.width
                        && height == other.height
                        && value.equals(other.value);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: height 2, width 3 and value hash 5 give 31*2+3 = 65, then 31*65+5 = 2020.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + value.hashCode();
            return result;
        }


    }
}
