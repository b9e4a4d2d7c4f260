/*
 * Links the member-list screen to its presenter. The presenter reports a loaded member list or an
 * export's output path through View, and accepts export requests carrying a user, name, members
 * and format string.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;

import java.util.List;

public interface ChatRoomMemberListContract
{
    interface View extends MvpView
    {
        void showExportSuccess(String path);
        void showGetMemberList(List<ContactBean> contactBeans);
    }

    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View>
    {
        void exportMemberList(WxUserBean userBean, String name,List<ContactBean> data, String type);
    }
}
