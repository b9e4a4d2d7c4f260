/*
 * Callback that receives a progress value as an int.
 */
package cn.zalmevex.chat.recovery;

public interface ProgressListener4 {
    void onProgress(int progress);
}
