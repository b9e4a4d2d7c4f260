package cn.zalmevex.chat.recovery;

/**
 * Progress is a plain int; this interface enforces no range.
 */
public interface ProgressListener {
    /**
     *  update 更新
     *
     * @param progress progress 进度
     */
    void update(int progress);
}
