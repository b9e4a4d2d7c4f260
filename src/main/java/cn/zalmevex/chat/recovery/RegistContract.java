package cn.zalmevex.chat.recovery;

/**
 * The registration screen as its presenter sees it.
 */
public interface RegistContract {

    interface RegistView extends MvpView {
        void onRegisterSuccess(String message);

        void onEmpty();
    }
}
