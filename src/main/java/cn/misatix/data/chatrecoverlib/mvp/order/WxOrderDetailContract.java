/*
 * Contract between the order-detail screen and its presenter. View2 lists the four callbacks the
 * presenter uses to deliver the order, evaluation success, text config and page config, and
 * Presenter binds to View2.
 */
package cn.misatix.data.chatrecoverlib.mvp.order;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.http.core.bean.order.RecoveryOrderBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;

public class WxOrderDetailContract {

    //视图
    public interface View2 extends MvpView {
        void showOrderDetail(RecoveryOrderBean data);

        void showOrderEvaluate();

        void showTextConfig(TextConfigBean data);

        void showGetBussinessConfigSuccess(RecoverPageConfigBean data);
    }

    //Presenter
    public interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View2> {
    }
}
