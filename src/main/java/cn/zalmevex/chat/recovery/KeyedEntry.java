package cn.zalmevex.chat.recovery;

/**
 * The key is set once at construction and expected non-null.
 */
public abstract class KeyedEntry<K, T> extends BaseEntry<T> {

    public final K key;

    public KeyedEntry(@NonNull3 K key) {
        this.key = key;
    }

    @NonNull3
    public K getKey() {
        return this.key;
    }
}
