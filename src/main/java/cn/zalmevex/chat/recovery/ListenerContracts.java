/*
 * Pairs a presenter-style callback with its view-side counterpart.
 */
package cn.zalmevex.chat.recovery;

/**
 * 回调的契约
 */
public interface ListenerContracts {

    interface Callback extends Presenter<ChildCallback> {

        void onComplete();
    }

    interface ChildCallback extends MvpView {
        void onError2();
    }
}
