/*
 * Popup callback for dismissing and for handing back a menu presenter callback.
 */
package cn.zalmevex.chat.recovery;

import androidx.appcompat.view.menu.MenuPresenter;

public interface PopupCallback {
    void dismiss();

    void onResult(MenuPresenter.Callback menuCallback);
}
