/*
 * Declares the view callbacks and presenter requests shared by the chat-group and address-book
 * screens: the presenter loads groups or contacts for a user and reports back through the matching
 * show method.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.content.Context;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.chatrecoverlib.core.bean.ChatGroupBean;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;

import java.util.List;

/**
 * 联系人
 */
public interface ChatGroupContract {
    public interface View extends MvpView {

        void showGetChatGroupSucces(List<ChatGroupBean> data);
        void showAddressBookSucces(List<ContactBean> data);
        void showSearchChatGroupSucces(List<ChatGroupBean> data);

        /**
         * Receives the path of the exported file.
         */
        void showExportSuccess(String path);
    }

    public interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View> {
        void getChatGroup(Context context, WxUserBean wxUserBean);
        void getAddressBook(Context context, WxUserBean wxUserBean);

    }
}
