/*
 * Exposes Kotlin's unsigned-array helpers through a final subclass that adds no members.
 */
package cn.zalmevex.chat.recovery;

import kotlin.collections.unsigned.UArraysKt___UArraysKt;

public final class UnsignedArrays extends UArraysKt___UArraysKt {
}
