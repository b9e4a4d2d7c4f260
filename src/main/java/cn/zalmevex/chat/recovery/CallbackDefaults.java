/*
 * Supplies an empty default body for AnisCallBack's fail, which does nothing.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.chatrecoverlib.autoservice.callback.AnisCallBack;

public final class CallbackDefaults {
    public static void $default$fail(AnisCallBack callBack) {}
}
