/*
 * Holds four int display-mode constants in an annotation kept only in source, so nothing of it
 * remains at runtime.
 */
package cn.zalmevex.chat.recovery;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 显示模式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DisplayMode {
    int MODE_NONE = -1;

    int MODE_DEFAULT = 0;

    int MODE_ONE = 1;

    int MODE_TWO = 2;

}
