/*
 * Delivers one nullable string result; as a fun interface, it accepts a Kotlin lambda.
 */
package cn.zalmevex.chat.recovery

/**
 * 字符串结果回调
 */
fun interface StringCallback {
    fun onResult(result: String?)
}
