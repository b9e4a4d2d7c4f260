package cn.zalmevex.chat.recovery;

import androidx.annotation.Nullable;

/**
 * 时间文本来源
 */
public interface TimeSource {

    /**
     * 获取时间文本
     */
    @Nullable
    String getTimeText();
}
