/*
 * Builds UIntArray values, either by filling a signed IntArray through init and reinterpreting its
 * bits, or from varargs.
 */
package cn.zalmevex.chat.recovery

@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
inline fun createIntArray(size: Int, init: (Int) -> UInt): UIntArray {
    return IntArray(size) { index -> init(index).toInt() }.asUIntArray()
}

@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
inline fun intArrayOf(vararg elements: UInt): UIntArray = elements
