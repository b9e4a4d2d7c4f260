/*
 * Ties an MVP view and presenter together for buying goods: the presenter accepts requests to
 * place an order, check payment, fetch user details and look up an order by id. The view receives
 * the outcomes as beans, along with loading toggles and messages.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;

public interface OrderPayContract {
    /**
     * Extends MvpView, so each method here is a callback that a presenter invokes to push state
     * into the screen.
     */
    interface OrderPayView extends MvpView {
        void showLoading();

        void hideLoading();

        void showMakeOrderResult(MakeOrderBean result, String goodId);

        void showGoodsList(GoodListBean result);

        void showFeedBackAdd();

        void showWxBackResult(int key);

        void showToast2(String msg);

        void showUserDetail(UserDetailBean result);

        void showPayCallback();

        void showCallbackGetOrderDetail(
                CallbackGetOrderDetailBean response);

    }

    /**
     * The Presenter type argument binds this presenter to OrderPayView, so its results come back
     * through the view callbacks above.
     */
    interface OrderPayPresenter extends Presenter<OrderPayView> {
        void makeOrderOfVip(String buyNumber,String goodId);

        void requestPayStatus();

        void paySuccessTime();

        void userDetail();

        void callbackGetOrderDetail(String orderId);
    }
}
