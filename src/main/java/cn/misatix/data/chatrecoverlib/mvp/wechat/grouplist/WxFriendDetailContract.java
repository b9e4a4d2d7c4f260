/*
 * Declares the MVP contract for the friend detail screen: the view re-binds and shows export
 * results, the presenter exports a contact list in a given format.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;

import java.util.List;

public interface WxFriendDetailContract {

    interface View extends MvpView {

        void updateUi();

        void showExportSuccess(String path);
    }

    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<WxFriendDetailContract.View> {
        void exportMemberList(String title, List<ContactBean> data, String format);
    }
}
