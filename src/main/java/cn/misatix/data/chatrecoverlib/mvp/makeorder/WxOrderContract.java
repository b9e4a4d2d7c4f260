/*
 * MVP contract for the WeChat recovery order screen: View lists the callbacks through which the
 * presenter delivers goods, config texts, order replies and payment results, and Presenter only
 * binds the generic presenter type to this View.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;

public interface WxOrderContract {

    interface View extends MvpView {

        void showMakeOrderOfRecovery(MakeOrderBean orderOfRecoveryBean);

        void showPayCallback();

        void showWxBackResult(int errCode);

        void showGoodsList(GoodListBean model);

        void showTextConfig(TextConfigBean info);

        /**
         * Variant for orders with a payment step; payType is the channel code the order was placed
         * with.
         */
        void showMakeOrderOfRecovery(MakeOrderBean orderOfRecoveryBean, String payType);

        void showCallbackGetOrderDetail(CallbackGetOrderDetailBean orderDetailBean);
    }

    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<WxOrderContract.View> {

    }

}
