/*
 * Empty final class that inherits Kotlin's standard collection helpers unchanged.
 */
package cn.zalmevex.chat.recovery;

import kotlin.collections.CollectionsKt___CollectionsKt;

public final class CollectionsHelpersKt extends CollectionsKt___CollectionsKt {
}
