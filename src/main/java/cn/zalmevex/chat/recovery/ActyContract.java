package cn.zalmevex.chat.recovery;

/**
 * A screen that closes when a FinishActyEvent names it.
 */
public interface ActyContract {

    interface View2 extends MvpView {
        void onActivityFinish(String activityName);
    }
}
