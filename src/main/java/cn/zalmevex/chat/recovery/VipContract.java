package cn.zalmevex.chat.recovery;

import java.util.List;

import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.PurchaseHistoryBean;

/**
 * Buying a VIP package or an engineer package: goods, order, payment result and the user's new state.
 */
public interface VipContract {

    interface VipView extends MvpView {
        void showGoodsList(GoodListBean data);

        /**
         * payType is the pay way the order was made for ("1" WeChat app, "2" Alipay app, others H5).
         */
        void showMakeOrderResult(MakeOrderBean data, String payType);

        void showWxBackResult(int code);

        void showPayCallback();

        void showCallbackGetOrderDetail(CallbackGetOrderDetailBean data);

        void showUserDetail(UserDetailBean data);

        void showPurchaseHistory(List<PurchaseHistoryBean> data);

        /**
         * Login, logout or new user info: only the VIP page redraws.
         */
        default void onLoginStateChanged() {
        }

        default void showCommentContent(String content) {
        }

        default void showPromotionList(GoodListBean data) {
        }
    }

    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<VipView> {
        void makeOrderOfVip(String goodsId, String payType);

        void paySuccessTime();

        void userDetail();

        void loadGoodsList();

        void callbackGetOrderDetail(String orderSn, String source, String goodsType);
    }
}
