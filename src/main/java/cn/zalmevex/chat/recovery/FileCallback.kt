package cn.zalmevex.chat.recovery

import java.io.File

/**
 * 文件回调接口
 */
interface FileCallback {
    /**
     * 开始
     */
    fun onStart()

    /**
     * 成功回调
     *
     * @param file 结果文件
     */
    fun onSuccess(file: File?)

    /**
     * 失败回调
     *
     * @param throwable 错误
     */
    fun onError(throwable: Throwable?)
}
