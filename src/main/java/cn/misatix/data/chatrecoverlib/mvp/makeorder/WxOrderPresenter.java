/*
 * Drives the order screen. It loads the goods list and text config, places recovery orders and
 * follows a payment through to its result, pushing each outcome to the attached WxOrderContract
 * view. Every network request comes from mDataManager, goes through the same two RxUtils
 * transformers and is tracked with addSubscribe. attachView must run before anything else, because
 * it registers the payment-event stream and every method calls mView. paySuccessTime opens a
 * non-cancelable dialog that callbackGetOrderDetail1 closes on success or error.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import cn.zalmevex.chat.recovery.RxBus;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.event.WXPayEvent;
import cn.misatix.data.http.core.utils.RxUtils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WxOrderPresenter extends BasePresenter<WxOrderContract.View> implements WxOrderContract.Presenter {

    /**
     * Relays each WXPayEvent posted on RxBus to the view, observed on the main thread so the view
     * can update its widgets. Each attachView call adds one more such subscription.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toObservable(WXPayEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(wxPayEvent -> {
            mView.showWxBackResult(wxPayEvent.getBackResult());
        }));
    }

    @Override
    public void attachView(WxOrderContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * Fetches the order detail for order_sn. The detail is shown whatever its status, and any pay
     * status other than 2 also shows a failure toast. Both success and error dismiss the
     * non-cancelable dialog.
     */
    public void callbackGetOrderDetail1(String order_sn) {
        addSubscribe(
                mDataManager.callbackgetOrderDetailRecovery(order_sn)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new ErrorHandlingObserver<CallbackGetOrderDetailBean>(mView) {

                            @Override
                            public void onNext(CallbackGetOrderDetailBean bean) {
                                mView.dismissLoadingDialogOfNoCancelable();
                                mView.showCallbackGetOrderDetail(bean);
                                if (bean.getPay_status() != 2) {
                                    mView.showToast("支付失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.dismissLoadingDialogOfNoCancelable();
                            }

                        }));
    }

    /**
     * Loads the text config for key without a loading dialog. Failures go to the base observer
     * first and are then printed.
     */
    public void getTextConfig(String key) {
        addSubscribe(
                mDataManager.textConfigList(key)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new ErrorHandlingObserver<TextConfigBean>(mView) {
                            @Override
                            public void onNext(TextConfigBean bean) {
                                bean.toString();
                                mView.showTextConfig(bean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                            }
                        }));
    }

    /**
     * Requests one page of goods, sending page and pageSize as strings; page 2 with size 20
     * becomes "2" and "20". The loading dialog opened first is dismissed on both success and
     * error.
     */
    public void goodsList(int page, int pageSize) {
        mView.showLoadingDialog();
        addSubscribe(mDataManager.goodsList(page + "", pageSize + "")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<GoodListBean>(mView) {
                    @Override
                    public void onNext(GoodListBean bean) {
                        mView.dismissLoadingDialog();
                        mView.showGoodsList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                    }
                }));

    }

    /**
     * Same flow as the paged overload, but combo_types takes the slot that pageSize fills there.
     */
    public void goodsList(int page, String combo_types) {
        mView.showLoadingDialog();
        addSubscribe(mDataManager.goodsList(page + "", combo_types)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<GoodListBean>(mView) {
                    @Override
                    public void onNext(GoodListBean bean) {
                        mView.dismissLoadingDialog();
                        mView.showGoodsList(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                    }
                }));

    }

    /**
     * Places a recovery order with the fixed first argument "3". The two empty strings fill the
     * slots where the other overload passes video and origin_pageage_name, and is_urgent is sent
     * as "1" for true or "0" for false.
     */
    public void makeOrderOfRecovery(String order_resource, String combo_types, String platform, String mobile_wx, String old_order_sn, String wechat, String contact_name, boolean is_urgent) {
        mView.showLoadingDialog();
        addSubscribe(mDataManager.makeOrderOfRecovery("3", order_resource, combo_types, platform, mobile_wx, old_order_sn, wechat, contact_name, "", "", is_urgent ? "1" : "0")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<MakeOrderBean>(mView) {
                    @Override
                    public void onNext(MakeOrderBean bean) {
                        mView.dismissLoadingDialog();
                        mView.showMakeOrderOfRecovery(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here the dialog is closed before the base observer handles the error,
                        // which is the reverse of the list requests.
                        mView.dismissLoadingDialog();
                        super.onError(e);
                    }
                }));
    }

    /**
     * Places a recovery order with the fixed first argument "2". It passes the device type,
     * imei_sn, video and origin_pageage_name where the other overload passes platform,
     * old_order_sn and empty strings. origin_pageage_name is also handed back to the view together
     * with the result.
     */
    public void makeOrderOfRecovery(String order_resource, String combo_types, String physical_machine_type, String imei_sn, String mobile_wx, String wechat, String contact_name, String video, String origin_pageage_name, boolean is_urgent) {
        String stIsUrgent = "is_urgent:" + is_urgent;
        mView.showLoadingDialog();
        addSubscribe(mDataManager.makeOrderOfRecovery("2", order_resource, combo_types, physical_machine_type, imei_sn, mobile_wx, wechat, contact_name, video, origin_pageage_name, is_urgent ? "1" : "0")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<MakeOrderBean>(mView) {
                    @Override
                    public void onNext(MakeOrderBean bean) {
                        mView.dismissLoadingDialog();
                        mView.showMakeOrderOfRecovery(bean, origin_pageage_name);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        e.printStackTrace();
                        super.onError(e);
                    }
                }));
    }

    public void paySuccessTime() {
        // This non-cancelable dialog stays up through the wait and the detail lookup. It is closed
        // by callbackGetOrderDetail1 or by the timer's error path.
        mView.showLoadingDialogOfNoCancelable();
        // Waits six seconds before asking the view to check the payment result
        addSubscribe(Observable.timer(6, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            mView.showPayCallback();
        }, throwable -> {
            // If the timer fails, showPayCallback never runs, so the dialog is closed here
            // instead.
            mView.dismissLoadingDialogOfNoCancelable();
        }));
    }

}
