package cn.zalmevex.chat.recovery

import java.util.AbstractList

/**
 * Skeletal [MutableList] implementation on top of [java.util.AbstractList],
 * leaving size, replacement, insertion and removal by index to subclasses.
 */
@SinceKotlin("1.1")
abstract class BaseMutableList<E> : AbstractList<E>(), MutableList<E> {

    abstract override fun removeAt(index: Int): E

    abstract override val size: Int
    abstract override fun set(index: Int, element: E): E
    abstract override fun add(index: Int, element: E)
}
