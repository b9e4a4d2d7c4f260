/*
 * Callbacks the order-list presenter uses: deliver the loaded orders, report a successful
 * evaluation, and report a delete success or failure for a given position.
 */
package cn.misatix.data.chatrecoverlib.mvp.order;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.http.core.bean.order.RecoveryOrderBean;

import java.util.List;

public interface WxOrderListContract {

    //视图
    interface View extends MvpView {
        void showOrderList(List<RecoveryOrderBean> data);

        void showOrderEvaluate();

        void showDelOrder(int pos);

        void showDelOrderError(int pos);
    }

    //Presenter
    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View> {
    }
}
