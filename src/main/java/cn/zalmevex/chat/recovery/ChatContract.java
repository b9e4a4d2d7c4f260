package cn.zalmevex.chat.recovery;

/**
 * This specifies the contract between the ChatView and the ChatPresenter
 */

public interface ChatContract {
    /**
     * These are actions the view can ask of the presenter; the view redraws through renderState.
     */
    interface ChatPresenter extends Presenter<ChatView> {
        void clear();

        void logout();
    }

    interface ChatView extends MvpView {
        void renderState();
    }
}
