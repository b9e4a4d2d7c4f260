package cn.zalmevex.chat.recovery;

/**
 * The static web page screen asks nothing of the server; its presenter only holds the view.
 */
public class WebviewPresenter extends BasePresenter<MvpView> {
}
