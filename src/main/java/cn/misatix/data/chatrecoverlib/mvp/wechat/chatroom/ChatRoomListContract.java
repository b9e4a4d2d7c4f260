/*
 * Pairs the operations the group-list screen asks of its presenter (load the groups for an
 * account; export the chosen groups in a named mode) with the view callbacks that return the
 * loaded list or the path of the finished archive.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.chatroom;

import android.content.Context;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.chatrecoverlib.core.bean.ChatRoomBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;

import java.util.List;

public interface ChatRoomListContract {

    interface View extends MvpView {
        void showGetChatRoomList(List<ChatRoomBean> data);

        void showExportSuccess(String path);
    }

    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<ChatRoomListContract.View> {
        void getChatRoomList(Context context, WxUserBean wxUserBean);

        void exportChatRoomList(WxUserBean wxUserBean, List<ChatRoomBean> data, String mode);

    }
}
