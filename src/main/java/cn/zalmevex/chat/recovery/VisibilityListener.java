package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;

/**
 * 可见性监听接口
 */
public interface VisibilityListener {

    /**
     * 可见
     *
     * @param visible 监听器
     */
    void onVisible(@NonNull l12 visible);

    /**
     * 隐藏
     *
     * @param invisible 监听器
     */
    void onHidden(@NonNull l12 invisible);
}
