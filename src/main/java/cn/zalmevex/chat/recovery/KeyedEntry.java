/*
 * Abstract Flowable that carries a key fixed at construction; the key may be null and getKey
 * returns it unchanged.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.Flowable;
import io.reactivex.annotations.Nullable;

public abstract class KeyedEntry<K, T> extends Flowable<T> {

    public final K key;

    public KeyedEntry(@Nullable K key) {
        this.key = key;
    }

    @Nullable
    public K getKey() {
        return this.key;
    }
}
