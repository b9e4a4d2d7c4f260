/*
 * Callback that receives progress as a Double.
 */
package cn.zalmevex.chat.recovery

interface ProgressListener2 {
    fun onProgress(progress: Double)
}
