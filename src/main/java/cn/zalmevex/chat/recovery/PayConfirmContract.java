package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;

/**
 * The H5 pay confirm page asks whether its order is paid.
 */
public interface PayConfirmContract {

    interface View extends MvpView {
        /**
         * type is the one passed to checkOrder: 0 on resume, 1 retry, 2 confirm, 3 cancel.
         */
        void handleOrderDetail(CallbackGetOrderDetailBean orderDetailBean, int type);
    }
}
