/*
 * Listener for integer percent progress updates and a completion notification.
 */
package cn.zalmevex.chat.recovery;

public interface ProgressCallback {

    void onProgress(int percent);

    void onComplete();
}
