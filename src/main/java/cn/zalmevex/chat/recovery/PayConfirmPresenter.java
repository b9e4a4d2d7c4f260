package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

/**
 * Reads an order's pay state for the H5 pay confirm page. A paid order reloads the user, so a new
 * VIP state reaches every screen.
 */
public class PayConfirmPresenter extends BasePresenter<PayConfirmContract.View> {

    public void checkOrder(String orderSn, int type, String clickPosition, String goodsType) {
        addSubscribe(mDataManager.callbackGetOrderDetail(orderSn).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(mView) {
                    @Override
                    public void onNext(CallbackGetOrderDetailBean value) {
                        if (value.getPay_status() == 2) {
                            ZldMobclickAgent.onEventOfNeesUserId(mView.getViewContext(), "Um_Event_VipSucceeded",
                                    "Um_Key_SourceEnterBuyPage", clickPosition, "Um_Key_VipType", goodsType);
                            userDetail();
                        }
                        mView.handleOrderDetail(value, type);
                    }
                }));
    }

    private void userDetail() {
        addSubscribe(mDataManager.userDetail().compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(null) {
                    @Override
                    public void onNext(UserDetailBean value) {
                        SPUserUitl.setData(value);
                        RxBus.getDefault().post(new UpdataUserInfoEvent());
                    }
                }));
    }
}
