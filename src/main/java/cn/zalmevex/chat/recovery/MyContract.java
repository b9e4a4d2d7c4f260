package cn.zalmevex.chat.recovery;

import android.view.View;

import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;

/**
 * The "my" tab (MyFragment) and its MinePresenter.
 */
public interface MyContract {

    interface MyView extends MvpView {
        void stopRefresh();

        void refreshUserInfo();

        void refreshNoticeDot(String lastNoticeId);

        void showLoggedOutState();

        void refreshUpdateDot();

        void showBtnOfNeedWritePermissionSuccess(View v);

        void onEmptyData();

        void showLoggedInState();

        void handleSoftUpdate(SoftUpdateBean bean);

        void showGoodsList(GoodListBean goodListBean);

        void refreshFeedbackDot(int unreadCount);

        void onRetry();
    }

    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<MyView> {
        void softUpdate();

        void loadUserDetail();

        void loadGoodsList();

        void userUnreadFeedbackCount();

        void loadTxTalk(boolean isFirst);

        void btnOfNeedWritePermission(View view);
    }
}
