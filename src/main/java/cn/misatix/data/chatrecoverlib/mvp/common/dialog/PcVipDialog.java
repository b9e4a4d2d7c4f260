/*
 * Sells one membership product through Alipay in a dialog. The constructor builds the view and
 * then loads the product list, keeping the first price entry's id and type in goods_id and
 * goods_type. Tapping pay calls makeOrder, which stores the returned order number in orderNo and
 * hands the returned order string to aliPay. A success status from Alipay triggers paySuccessTime,
 * which waits six seconds and then asks the server for the order's status. A paid order leads to
 * userDetail, which saves the refreshed user, posts PaySuccessEvent and closes the dialog, while
 * the loading tip is shared by all these steps.
 */
package cn.misatix.data.chatrecoverlib.mvp.common.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.PayResult;
import cn.zalmevex.chat.recovery.RxManager;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.event.PaySuccessEvent;
import cn.misatix.data.http.core.http.DataManager;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import com.alipay.sdk.app.PayTask;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import android.app.AlertDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class PcVipDialog {
    public BaseActivity context;
    public AlertDialog dialog;
    /**
     * Created on the first showLoading call and reused after that; dismissLoading calls it
     * directly, so it relies on showLoading having run first.
     */
    public QMUITipDialog loadindDialog;
    public TextView tv_price;
    public TextView tv_pay;
    /**
     * Holds the observer of the latest aliPay call; each call replaces it.
     */
    public BaseObserver<String> aliPayDisposable;
    /**
     * Set from the order response in makeOrder and read when paySuccessTime queries the order, so
     * it refers to the most recently created order.
     */
    public String orderNo;
    /**
     * Stays empty until the product list returns at least one price; makeOrder refuses to run
     * while it is empty.
     */
    public String goods_id;
    /**
     * Only used as the VIP type value in the success and failure analytics events.
     */
    public String goods_type;

    public PcVipDialog(BaseActivity context) {
        this.context = context;
        // init must run first because it creates the dialog and the two text views that the
        // product-list callback writes into.
        init();
        getGoodsList();
    }

    private void dismissLoading() {
        loadindDialog.dismiss();
    }

    private void getGoodsList() {
        showLoading();
        new RxManager().add(DataManager.getInstance()
                .pcGoodsList("7")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<GoodListBean>(null) {
                    @Override
                    public void onNext(GoodListBean bean) {
                        dismissLoading();
                        // Only the first price entry is used. An empty list leaves goods_id unset,
                        // so a later tap on pay ends at the empty check in makeOrder.
                        if (bean.getGoods_price_array().size() > 0) {
                            GoodListBean.GoodsPriceArrayBean bean1 = bean.getGoods_price_array().get(0);
                            // Example: a true price of 29.9 shows "29.9元" here and "立即支付 (¥29.9)"
                            // on the pay button.
                            tv_price.setText(bean1.getGoods_true_price() + "元");
                            goods_id = "" + bean1.getId();
                            tv_pay.setText("立即支付 (¥" + bean1.getGoods_true_price() + ")");
                            goods_type = "" + bean1.getGoods_type();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        ToastUtil.show("获取商品失败");
                    }
                }));

    }

    private void init() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pc_vip, null);
        // goods_id is read when the button is tapped, not when the listener is attached, so the
        // button uses whatever product the list has delivered by then.
        view.findViewById(R.id.tv_pay).setOnClickListener(view1 -> {
            makeOrder(goods_id, "2");
        });
        tv_price = view.findViewById(R.id.tv_pricce);
        tv_pay = view.findViewById(R.id.tv_pay);
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> {
            dismiss();
        });
        builder.setView(view);
        dialog = builder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void showLoading() {
        if (loadindDialog == null) {
            loadindDialog = new QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载").create();
        }
        loadindDialog.show();

    }

    /**
     * 支付宝返回结果
     */

    public void aliBackResult(String resultStr) {
        // Parses the raw Alipay result. Only status "9000" counts as paid and starts the delayed
        // order check. "4000", "4001" and "6002" each show a toast from string resources, while
        // "6001" and any other status show nothing.
        PayResult payResult = new PayResult(resultStr);
        String resultStatus = payResult.getResultStatus();

        if (resultStatus.equals("9000")) {//支付成功
            paySuccessTime();
        } else {
            if (resultStatus.equals("4000")) {
                ToastUtil.show(context.getString(R.string.toast_no_alipay));
            } else if (resultStatus.equals("4001")) {
                ToastUtil.show(context.getString(R.string.toast_alipay_erro));
            } else if (resultStatus.equals("6001")) {

            } else if (resultStatus.equals("6002")) {
                ToastUtil.show(context.getString(R.string.toast_network));
            }
        }
    }

    public void aliPay(String orderStr) {
        // PayTask.pay blocks until the Alipay flow ends and returns its raw result string, which
        // is then passed to aliBackResult. An exception anywhere in the chain shows a generic
        // failure toast instead.
        aliPayDisposable = Observable.just(orderStr)
                .map(orderStrTemp -> {
                    PayTask alipay = new PayTask(context);
                    String result = alipay.pay(orderStrTemp, true);
                    return result;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String result) {
                        aliBackResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.show("支付失败");
                    }
                });
    }

    public void callbackGetOrderDetail(String order_sn) {

        new RxManager().add(DataManager.getInstance()
                .pcGetOrderDetail(order_sn)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(null) {
                    @Override
                    public void onNext(CallbackGetOrderDetailBean callbackGetOrderDetailBean) {

                        dismissLoading();
                        // Only pay_status 2 is treated as paid. Any other value is reported as a
                        // VipFailed analytics event that carries the status in its failure reason,
                        // and then the dialog closes.
                        if (callbackGetOrderDetailBean.getPay_status() == 2) {

                            ToastUtil.show("支付成功");
                            userDetail();

                        } else {
                            ToastUtil.show("支付失败");
                            ZldMobclickAgent.onEvent(context, "Um_Event_VipFailed",
                                    "Um_Key_SourceEnterBuyPage", "0",
                                    "Um_Key_VipType", goods_type,
                                    "Um_Key_UserID", SimplifyUtil.getUserId(),
                                    "Um_Key_FailureReason", "支付失败:" + callbackGetOrderDetailBean.getPay_status());
                            dismiss();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public void dismiss() {
        dialog.dismiss();

    }

    public void makeOrder(String goods_id, String pay_type) {
        // TextUtils.isEmpty covers both null and "", so a tap before the product list loads stops
        // here with a toast and places no order.
        if (TextUtils.isEmpty(goods_id)) {
            ToastUtil.show("获取商品失败，请稍后重试...");
            return;
        }
        showLoading();
        new RxManager().add(DataManager.getInstance()
                .pcMakeOrder(goods_id, pay_type)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<MakeOrderBean>(null) {
                    @Override
                    public void onNext(MakeOrderBean makeOrderBean) {
                        dismissLoading();

                        // The order number is saved before payment starts because paySuccessTime
                        // reads it after Alipay reports success.
                        orderNo = makeOrderBean.getOrder_sn();
                        // The url field of the response is what gets passed to Alipay as the order
                        // string.
                        aliPay(makeOrderBean.getUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        dismissLoading();
                        ToastUtil.show(e.getMessage());
                    }
                }));
    }

    public void paySuccessTime() {
        showLoading();
        // The order status is queried only after a six-second timer that is delivered on the main
        // thread. The loading tip shown above stays up until a successful order-detail response
        // dismisses it.
        Disposable disposable = Observable.timer(6, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    callbackGetOrderDetail(orderNo);
                }, throwable -> {

                });

        new RxManager().add(disposable);
    }

    public void show() {
        dialog.show();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // This leaves a 120-pixel margin in total, so on a 1080-pixel-wide screen the dialog is
        // 960 pixels wide. The attributes are applied after dialog.show().
        lp.width = ScreenUtils.getScreenWidth() - 120;
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setAttributes(lp);
    }

    public void userDetail() {
        new RxManager().add(DataManager.getInstance()
                .userDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(null) {
                    @Override
                    public void onNext(UserDetailBean userDetailBean) {
                        // The refreshed user is stored first, so the stored data is already
                        // updated when PaySuccessEvent is posted.
                        SPUserUitl.setData(userDetailBean);
                        RxBus.getDefault().post(new PaySuccessEvent());
                        ZldMobclickAgent.onEventOfNeesUserId(context, "Um_Event_VipSucceeded",
                                "Um_Key_SourceEnterBuyPage", "0",
                                "Um_Key_VipType", goods_type);
                        dismiss();
                    }
                }));
    }

}
