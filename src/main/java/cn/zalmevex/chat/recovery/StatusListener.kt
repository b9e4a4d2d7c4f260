/*
 * Callbacks for a task's lifecycle: start, integer progress, an error message, completion or
 * cancellation.
 */
package cn.zalmevex.chat.recovery

interface StatusListener {
    /**
     * 回调开始
     */
    fun onStart()

    /**
     * 回调进度
     */
    fun onProgress(progress: Int)

    /**
     * 回调错误
     */
    fun onError(error: String)

    /**
     * 回调完成
     */
    fun onComplete()

    /**
     * 回调取消
     */
    fun onCancel()
}
