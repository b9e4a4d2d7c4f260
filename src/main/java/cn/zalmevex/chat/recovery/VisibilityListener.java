package cn.zalmevex.chat.recovery;

/**
 * 可见性监听接口
 */
public interface VisibilityListener {

    /**
     * 可见
     *
     * @param visible 监听器
     */
    void onVisible(@g l12 visible);

    /**
     * 隐藏
     *
     * @param invisible 监听器
     */
    void onHidden(@g l12 invisible);
}
