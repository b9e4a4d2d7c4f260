package cn.zalmevex.chat.recovery;

/**
 * 进度监听器。
 */
public interface ProgressListener3 {
    /**
     * @param progress 进度
     */
    public void onProgress(final float progress);
}
