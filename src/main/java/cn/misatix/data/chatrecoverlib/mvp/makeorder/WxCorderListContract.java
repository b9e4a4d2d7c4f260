/*
 * Declares the two interfaces that connect WxCoderListV2Activity to its presenter. They carry the
 * engineer list, text config and page-check config results from presenter to view.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import cn.zalmevex.chat.recovery.MvpView;
import cn.zalmevex.chat.recovery.Presenter;
import cn.misatix.data.http.core.bean.order.EngineerBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;

import java.util.List;

public class WxCorderListContract {

    /**
     * Each result callback has its own method, so the view can store each result separately as it
     * arrives.
     */
    public interface View2 extends MvpView {

        void showEngineerList(List<EngineerBean> engineerBeanList);

        void showTextConfig(TextConfigBean textConfigBean);

        void showGetBussinessConfigSuccess2(RecoverPageCheckConfigBean pageCheckConfigBean);
    }

    /**
     * Adds nothing beyond Presenter bound to View2.
     */
    public interface CoderListPresenter extends Presenter<View2> {
    }
}
