/*
 * Declares the contract for a message list screen. The presenter loads one chat's messages for a
 * user or exports a given list under a name and format, and the view declares callbacks for a
 * loaded list, a finished export path and a UI refresh.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.messagelist;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.chatrecoverlib.core.bean.WxMessageBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;

import java.util.List;

public interface WxMsgListContract {

    interface View extends MvpView {
        void showGetWxMsgSuccess(List<WxMessageBean> messageBeanList);

        void showExportSuccess(String path);
        void updateUi();

    }

    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View> {
        void getMsgList(WxUserBean wxUserBean, String chatUserName);

        void exportMsgList(WxUserBean wxUserBean, String exportName, String chatUserName, List<WxMessageBean> wxMessageBeans, String exportFormat);
    }
}
