/*
 * Single-method callback that is given a RefreshController through onFinished.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;

public interface Listener2 {

    void onFinished(@NonNull RefreshController refreshLayout);
}
