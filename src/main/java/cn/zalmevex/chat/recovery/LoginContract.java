package cn.zalmevex.chat.recovery;

/**
 * The login screen as its presenter sees it.
 */
public interface LoginContract {

    interface Listener extends MvpView {
        /**
         * Drops the stored WeChat and QQ authorizations, so a failed sign-in can be tried again.
         */
        void deleteAuthorizations();

        void onTokenReceived(String onceToken);

        void onLoginSuccess();
    }
}
