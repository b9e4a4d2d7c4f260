/*
 * Empty top-level functions whose only content is their Kotlin version annotations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cn.zalmevex.chat.recovery

// 仅携带版本标记的空函数

@SinceKotlin("1.1")
fun kotlin11Marker() {}

@SinceKotlin("1.1")
fun kotlin11SecondMarker() {}

@SinceKotlin("1.4")
@WasExperimental(ExperimentalStdlibApi::class)
fun kotlin14Marker() {}
