package cn.zalmevex.chat.recovery;

/**
 * Both methods return nothing; results arrive only through onResult.
 */
public interface PopupCallback {
    void dismiss();

    void onResult(MenuPresenter.MenuCallback menuCallback);
}
