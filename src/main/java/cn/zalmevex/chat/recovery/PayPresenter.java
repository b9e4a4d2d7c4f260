/*
 * Presenter for the order-payment view. Each request method starts a data-manager call, runs it
 * through the RxUtils scheduling helper, and reports the outcome to mView. Most of these methods
 * open a loading dialog before the call and close it afterwards. All subscriptions are collected
 * through addSubscribe. attachView hands the view to BasePresenter and then registers event-bus
 * listeners for WeChat pay results, user-info updates and logins. The non-cancelable dialog opened
 * by paySuccessTime is closed by callbackGetOrderDetail.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.event.WXPayEvent;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PayPresenter extends BasePresenter<OrderPayContract.OrderPayView> implements OrderPayContract.OrderPayPresenter {

    /**
     * Subscribes to three bus event types and observes them on the Android main thread, because
     * every handler calls the view. A WeChat pay event forwards its back result, while a user-info
     * update or a login event only calls showLoading.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toObservable(WXPayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wxPayEvent -> mView.showWxBackResult(wxPayEvent.getBackResult())));
        addSubscribe(RxBus.getDefault().toObservable(UpdataUserInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event ->
                        mView.showLoading()));
        addSubscribe(RxBus.getDefault().toObservable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event ->
                        mView.showLoading()));
    }

    @Override
    public void callbackGetOrderDetail(String orderId) {
        // Opens no dialog itself; both outcomes dismiss the non-cancelable dialog that
        // paySuccessTime shows.
        addSubscribe(mDataManager.callbackGetOrderDetail1(orderId)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(mView) {
                    @Override
                    public void onNext(CallbackGetOrderDetailBean bean) {
                        mView.dismissLoadingDialogOfNoCancelable();
                        // Only a pay_status of exactly 2 reaches showCallbackGetOrderDetail. Any
                        // other value, including 0, shows the payment-failure toast.
                        if (bean.getPay_status() == 2) {
                            mView.showCallbackGetOrderDetail(bean);
                        } else {
                            mView.showToast("支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, and then the dialog is dismissed so a failed
                        // lookup does not leave the screen blocked.
                        super.onError(e);
                        mView.dismissLoadingDialogOfNoCancelable();
                    }
                }));
    }

    public void feedBackAdd(String contact, String phone) {
        mView.showLoadingDialog();
        // This chain skips handleResult, so onNext receives the raw BaseResponse and checks its
        // status itself. A status of 1 counts as success; anything else shows the failure toast.
        addSubscribe(mDataManager.feedBackAdd(phone, contact).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<BaseResponse>(mView) {
            @Override
            public void onNext(BaseResponse response) {
                mView.dismissLoadingDialog();
                if (response.getStatus() == 1) {
                    mView.showFeedBackAdd();
                } else {
                    mView.showToast("预约失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Does not call super.onError. It shows the same toast as a status other than 1
                // and then closes the dialog.
                mView.showToast("预约失败");
                mView.dismissLoadingDialog();
            }
        }));
    }

    @Override
    public void makeOrderOfVip(String id, String payType) {
        mView.showLoadingDialog();
        // payType is captured by the observer and passed back alongside the order bean in
        // showMakeOrderResult.
        addSubscribe(mDataManager.makeOrderOfCoder(id, payType)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<MakeOrderBean>(mView) {
                    @Override
                    public void onNext(MakeOrderBean bean) {
                        mView.dismissLoadingDialog();
                        mView.showMakeOrderResult(bean, payType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                    }
                }));

    }

    @Override
    public void paySuccessTime() {
        mView.showLoadingDialogOfNoCancelable();
        // Waits a fixed six seconds, then calls showPayCallback on the main thread. After a
        // successful wait the dialog stays open; this method dismisses it only if the timer
        // errors.
        addSubscribe(Observable.timer(6, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mView.showPayCallback();
                }, throwable -> {
                    mView.dismissLoadingDialogOfNoCancelable();
                }));
    }

    @Override
    public void userDetail() {
        addSubscribe(mDataManager.userDetail().compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(null) {
                    @Override
                    public void onNext(UserDetailBean bean) {
                        // The bean is stored through SPUserUitl before the view receives it, so
                        // the stored user data is already updated when showUserDetail runs.
                        SPUserUitl.setData(bean);
                        mView.showUserDetail(bean);
                    }
                }));
    }

    @Override
    public void attachView(OrderPayContract.OrderPayView orderPayView) {
        super.attachView(orderPayView);
        // Each call registers a fresh set of the three bus subscriptions, after the base class has
        // received the view.
        registerEvent();
    }

    @Override
    public void requestPayStatus() {
        mView.showLoadingDialog();
        // Fetches the goods list with the fixed argument "1" and hands the bean to showGoodsList;
        // no pay status is requested.
        addSubscribe(mDataManager.goodsList("1")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<GoodListBean>(mView) {
                    @Override
                    public void onNext(GoodListBean bean) {
                        mView.dismissLoadingDialog();
                        mView.showGoodsList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                }));
    }

    public void submitOrderCoder(String id, String address, String remark) {
        mView.showLoadingDialog();
        // The user id comes from SimplifyUtil, not from a parameter. The List<String> result is
        // ignored, and success only closes the dialog and the loading view.
        addSubscribe(mDataManager.orderCoder(SimplifyUtil.getUserId(), id, address, remark)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<String>>(mView) {
                    @Override
                    public void onNext(List<String> str) {
                        mView.dismissLoadingDialog();
                        mView.hideLoading();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                    }
                }));

    }

}
