package cn.zalmevex.chat.recovery

/**
 * A source of items, each of which is identified by a key.
 *
 * @param T type of the source items.
 * @param K type of the keys.
 */
@SinceKotlin("1.1")
interface KeyedSource2<T, K> {

    /**
     * Returns the key of [item].
     */
    fun keyOf(item: T): K

    /**
     * Returns an iterator over the source items.
     */
    fun iterator(): Iterator<T>
}
