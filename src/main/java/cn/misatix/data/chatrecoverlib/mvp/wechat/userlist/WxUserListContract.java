/*
 * Defines the two sides of the user-list screen: the presenter takes the accounts to parse, and
 * the view shows them, opens a chosen database and toggles a loading dialog.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.userlist;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;

import java.util.List;

public interface WxUserListContract {
    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View> {
        /**
         * The view passes the same list to this method that it later receives in
         * showGetWxUserSuccess.
         */
        void setWxUserMsg(List<WxUserBean> list);
    }

    interface View extends MvpView {
        void showGetWxUserSuccess(List<WxUserBean> list);

        void showOpenDb(WxUserBean wxUserBean);

        void showWxLoadingCustomDialog(String message);

        void dismissWxCustomDialog();
    }
}
