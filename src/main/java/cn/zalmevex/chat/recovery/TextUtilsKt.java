/*
 * Exposes Kotlin's static string extension functions under this class name for Java callers.
 */
package cn.zalmevex.chat.recovery;

import kotlin.text.StringsKt___StringsKt;

public final class TextUtilsKt extends StringsKt___StringsKt {
}
