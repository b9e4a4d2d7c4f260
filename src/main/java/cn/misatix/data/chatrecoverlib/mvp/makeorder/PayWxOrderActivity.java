/*
 * Lets the user pick a recovery service package, enter contact details and pay for an engineer
 * booking, then shows a success dialog once the order is reported paid. The launching screen
 * passes the recover type, check result and page config through the bundle built by setParams.
 * initToolbar reads that bundle before initView, because initExplain builds the service text and
 * agreement row from the config. The presenter loads goods into a two-column grid and the first
 * item is auto-selected; the pay button checks login and phone, and makeOrder sends the form.
 * showMakeOrderOfRecovery then routes by pay type to WeChat, Alipay, or an H5 or mini-program
 * flow, and payment results go to the presenter through showWxBackResult or aliBackResult.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import cn.zalmevex.chat.recovery.PayResult;
import cn.zalmevex.chat.recovery.PhoneUtil;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StringUtils3;
import cn.misatix.app.general.module.mvp.pay.H5PayConfirmActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.MakeWxOrderHitDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.WxOrderSuccessDialog;
import cn.misatix.data.chatrecoverlib.util.DeviceUtil;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misatix.inlandlib.ui.CommonWebviewActivity;
import com.misatix.inlandlib.ui.commom.popup.PayPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayWxOrderActivity extends BaseActivity<WxOrderPresenter> implements WxOrderContract.View, View.OnClickListener {
    /**
     * Read from the bundle; the value 3 selects the chat-record header and any other value selects
     * the friend header, and makeOrder sends it as a decimal string.
     */
    public int recover_type;
    /**
     * goods_id and price are copied from the selected goods item in clickItem; orderNo is set when
     * an order is created and is later used by showPayCallback to query its status.
     */
    public String user_check_result, goods_id, orderNo, price;
    /**
     * clickItem changes the selection flags on these items and notifies the adapter by position,
     * so this list and the adapter's data must stay in the same order.
     */
    public List<GoodListBean.GoodsPriceArrayBean> goodsList = new ArrayList<>();
    public WxOrderGoodAdapter adapter;
    /**
     * Starts at 0, so the first clickItem call clears and then sets the same item 0.
     */
    public int selectPos;
    public NestedScrollView scrollView;


    public RecyclerView rv_explain;//服务说明
    public RecyclerView rvGood;
    public TextView tvSubmitPrice;
    public LinearLayout ll_payment;//服务协议
    public ImageView iv_header;
    public TextView tv_name, tv_payment_title_1, tv_payment_title_2;//头部
    public EditText etPhone, etWx, etQq;
    public EditText edContent;

    /**
     * Must be supplied through setParams, because initExplain, the agreement click and both
     * dialogs read it directly.
     */
    public RecoverPageConfigBean configBean;

    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";
    public static final String KEY_FOR_CHECK_RESULT = "key_for_check_result";
    public static final String KEY_FOR_CONFIG_DATA = "key_for_config_data";

    public PayPopup payPopup;
    public WxOrderSuccessDialog wxOrderSuccessDialog;
    public MakeWxOrderHitDialog makeWxOrderHitDialog;

    /**
     * Reads the three extras written by setParams; with no extras, the fields keep their defaults
     * of 0 and null.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recover_type = bundle.getInt(KEY_FOR_RECOVER_TYPE);
            user_check_result = bundle.getString(KEY_FOR_CHECK_RESULT);
            configBean = (RecoverPageConfigBean) bundle.getSerializable(KEY_FOR_CONFIG_DATA);
        }
    }

    private void initExplain() {
        //服务说明
        rv_explain = findViewById(R.id.rv_explain);
        BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new WxServiceExplainAdapter();
        rv_explain.setLayoutManager(new LinearLayoutManager(this));
        rv_explain.setAdapter(baseQuickAdapter);
        // Each string in content_pay becomes one row of the explanation list.
        baseQuickAdapter.setNewInstance(configBean.getService_explain().getContent_pay());

        //服务协议
        ll_payment.setVisibility(configBean.getPayment_agreement().getOnoff()
                .equals("on") ? View.VISIBLE : View.GONE);
        String paymentTitle = configBean.getPayment_agreement().getTitle();
        // The title must contain 《 before 》. For example, "Agree to 《Terms》" puts "Agree to " in
        // the first view and "《Terms》" (brackets included) in the second, because the end index is
        // increased by one.
        int startIndex = paymentTitle.indexOf("《");
        int endIndex = paymentTitle.indexOf("》");
        tv_payment_title_1.setText(paymentTitle.substring(0, startIndex));
        tv_payment_title_2.setText(paymentTitle.substring(startIndex, endIndex + 1));
        ll_payment.setOnClickListener(this);
    }

    private void initRecycleView() {
        rvGood = findViewById(R.id.rv_good);
        // Two columns; a tapped item's adapter position is passed to clickItem.
        rvGood.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new WxOrderGoodAdapter();
        rvGood.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> clickItem(position));
    }

    private void initView() {
        iv_header = findViewById(R.id.iv_header);
        tv_name = findViewById(R.id.tv_name);
        etPhone = findViewById(R.id.et_phone);
        etWx = findViewById(R.id.et_wx);
        etQq = findViewById(R.id.et_qq);
        edContent = findViewById(R.id.ed_content);
        tvSubmitPrice = findViewById(R.id.tv_submit_price);
        scrollView = findViewById(R.id.scroll_view);
        ll_payment = findViewById(R.id.ll_payment);
        tv_payment_title_1 = findViewById(R.id.tv_payment_title_1);
        tv_payment_title_2 = findViewById(R.id.tv_payment_title_2);
        initExplain();
        initRecycleView();


        // The back and pay views share onClick, which branches on the view id.
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);//返回
        findViewById(R.id.ll_container_pay).setOnClickListener(this);//支付
    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean callbackGetOrderDetailBean) {
        // Only pay_status 2 opens the success dialog; every other status is ignored.
        if (callbackGetOrderDetailBean.getPay_status() == 2) {
            //订单完成
            showOrderSuccessDialog();
        }
    }

    @Override
    public void showGoodsList(GoodListBean goodListBean) {
        goodsList = goodListBean.getGoods_price_array();
        adapter.setNewInstance(goodsList);
        // Auto-selecting item 0 sets goods_id, price and the price label before the user can press
        // pay.
        if (adapter.getData().size() > 0) {
            clickItem(0);
        }
    }

    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean makeOrderBean, String payType) {
        orderNo = makeOrderBean.getOrder_sn();
        if (payType.equals("1")) {
            //微信原生
            payWXPay(makeOrderBean.getUrl());
        } else if (payType.equals("2")) {
            //支付宝原生
            aliPay(makeOrderBean.getUrl());
        } else {
            // Types other than "1" and "2" (such as "6", "7", "9" or "10") reach this branch; the
            // order number is saved under pay_order_sn before the H5 confirm screen opens.
            SPUserUitl.set("pay_order_sn", orderNo);
            startActivity(H5PayConfirmActivity.class,
                    H5PayConfirmActivity.createArguments(makeOrderBean, payType, "微信恢复工程师预约", "微信恢复工程师预约"));
            // For "9", the H5 confirm screen is started and the WeChat mini program is also
            // launched, using the order's appid as the mini-program user name and its url as the
            // path.
            if (payType.equals("9")) {
                //微信小程序支付
                String appId = PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).getAppid();
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = makeOrderBean.getAppid();
                req.path = makeOrderBean.getUrl();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                wxapi.sendReq(req);
            }
        }
    }

    private void payWXPay(String result) {
        // Parses "k=v&k=v" text, so "appid=a&prepayid=p" gives {appid=a, prepayid=p}; each pair is
        // split on "=", pairs with an empty key are skipped, and the second piece is stored as the
        // value.
        String[] split = result.split("&");
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            if (TextUtils.isEmpty(split1[0])) continue;
            map.put(split1[0], split1[1]);
        }
        // The request is sent only if at least one pair was parsed; keys missing from the string
        // leave their PayReq fields null.
        if (map.size() > 0) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(this, map.get("appid"));
            PayReq req = new PayReq();
            req.appId = map.get("appid");
            req.partnerId = map.get("partnerid");
            req.prepayId = map.get("prepayid");
            req.packageValue = map.get("package");
            req.nonceStr = map.get("noncestr");
            req.timeStamp = map.get("timestamp");
            req.sign = map.get("sign");
            wxapi.sendReq(req);
        }
    }

    /**
     * Contract callbacks that this screen does not act on.
     */
    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean makeOrderBean) {

    }

    @Override
    public void showTextConfig(TextConfigBean textConfigBean) {

    }

    /**
     * 跳转
     */
    public static Bundle setParams(int recover_type, String result,
                                   RecoverPageConfigBean configBean) {
        // The keys match the ones read back in getBundleData.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recover_type);
        bundle.putString(KEY_FOR_CHECK_RESULT, result);
        bundle.putSerializable(KEY_FOR_CONFIG_DATA, configBean);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }

    @Override
    public void initEventAndData() {
        // The default value 0 also gets the friend header; the goods are then requested with the
        // fixed arguments 6 and 2, and the result arrives in showGoodsList.
        if (recover_type != 3) {
            iv_header.setImageResource(R.mipmap.ic_from_wx_friend);
            tv_name.setText("微信好友恢复检测");
        } else {
            iv_header.setImageResource(R.mipmap.ic_from_wx_msg);
            tv_name.setText("微信聊天记录恢复检测");
        }
        mPresenter.goodsList(6, 2);
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(false);
        // Must run before initView, which reads configBean through initExplain.
        getBundleData();
        initView();
    }

    @Override
    public void inject() {
        // Creates the presenter only when none exists yet.
        if (mPresenter == null) {
            mPresenter = new WxOrderPresenter();
        }
    }

    /**
     * Clears the old selection, then sets the new one and notifies both positions so only those
     * rows redraw; if pos equals selectPos, the item ends up selected. With a price of "19.9", the
     * label reads "（ " plus the currency symbol, "19.9" and " ）".
     */
    public void clickItem(int pos) {
        goodsList.get(selectPos).setSelec(false);
        adapter.notifyItemChanged(selectPos);

        goodsList.get(pos).setSelec(true);
        adapter.notifyItemChanged(pos);

        selectPos = pos;
        goods_id = goodsList.get(pos).getGoods_id();
        price = goodsList.get(pos).getGoods_true_price();
        tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + price + " ）");
    }


    @Override
    public void onClick(View v) {
        // Taps that come too fast after the previous one are dropped.
        if (isFastRepeatClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.ll_container_pay) {
            //点击支付
            if (!SimplifyUtil.checkLogin()) {
                PackageSchemeRouter.openLoginPage(PayWxOrderActivity.this);
            } else {
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    showToast("请输入手机号");
                    int[] location = new int[2];
                    etPhone.getLocationOnScreen(location);
                    scrollByDistance(location[1]);
                    return;
                }
                if (!PhoneUtil.isMobileNumber(etPhone.getText())) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                showMakeOrderHitDialog();
            }
        } else if (id == R.id.ll_payment) {
            // Opens the agreement URL in a web view titled with the text between the brackets, so
            // "《Terms》" becomes "Terms".
            Class<?> cls = CommonWebviewActivity.class;
            String title = configBean.getPayment_agreement().getTitle();
            String name = title.substring(title.indexOf("《") + 1,
                    title.indexOf("》"));
            startActivity(cls, CommonWebviewActivity.setParms(
                    configBean.getPayment_agreement().getProtocol_url(),
                    name));
        }
    }

    @Override
    public void showWxBackResult(int errCode) {
        // Only errCode 0 from WeChat is reported to the presenter as a success.
        if (errCode == 0) {
            mPresenter.paySuccessTime();
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops the Alipay result from being delivered to an activity that
        // is being destroyed.
        destroyAliPay();
        super.onDestroy();
    }

    /**
     * The popup is built once and reused. Each call refreshes the recommended channel and rebinds
     * the listener, so taps order the goods item from the latest call: WeChat H5 "6", Alipay H5
     * "7", WeChat native "1", Alipay scan "10", Alipay native "2", mini program "9".
     */
    private void showPayPopup(GoodListBean.GoodsPriceArrayBean priceArrayBean) {
        if (payPopup == null) {
            Boolean[] showPayChannelBoolean = SimplifyUtil.getShowPayChannelBoolean();
            payPopup = new PayPopup(mActivity, showPayChannelBoolean);
            payPopup.setPopupGravity(Gravity.BOTTOM);
        }
        int pay_discount_channel = priceArrayBean.getPay_discount_channel();
        String pay_discount_explanation = priceArrayBean.getPay_discount_explanation();
        payPopup.showRecommend(pay_discount_channel, pay_discount_explanation);
        payPopup.setOnPayClickListener(new PayPopup.PayClickListener() {

            @Override
            public void onWechatH5Pay() {
                makeOrder(priceArrayBean.getGoods_id(), "6");
            }

            @Override
            public void onAliH5Pay() {
                makeOrder(priceArrayBean.getGoods_id(), "7");
            }

            @Override
            public void onWechatPay() {
                makeOrder(priceArrayBean.getGoods_id(), "1");
            }

            @Override
            public void onAliScanPay() {
                makeOrder(priceArrayBean.getGoods_id(), "10");
            }

            @Override
            public void onAliPay() {
                makeOrder(priceArrayBean.getGoods_id(), "2");

            }

            @Override
            public void onWechatMiniPay() {
                makeOrder(priceArrayBean.getGoods_id(), "9");
            }
        });
        payPopup.showPopupWindow();
    }

    private void showOrderSuccessDialog() {
        // Created on first use; its text is refreshed from submit_succeed_hint before every show.
        if (wxOrderSuccessDialog == null) {
            wxOrderSuccessDialog = new WxOrderSuccessDialog(this);
        }
        wxOrderSuccessDialog.setContent(configBean.getSubmit_succeed_hint().getContent());
        wxOrderSuccessDialog.show();
    }

    private void showMakeOrderHitDialog() {
        // When the hint is on, the order is made only from the dialog's listener; otherwise it is
        // made at once. Both paths use pay type "2", so showMakeOrderOfRecovery routes the result
        // to aliPay.
        if (configBean.getBefore_submit_hint().getOnoff().equals("on")) {
            if (makeWxOrderHitDialog == null) {
                makeWxOrderHitDialog = new MakeWxOrderHitDialog(this);
            }
            makeWxOrderHitDialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makeOrder(goodsList.get(selectPos).getGoods_id(), "2");
                }
            });
            makeWxOrderHitDialog.setContent(configBean.getBefore_submit_hint().getContent());
            makeWxOrderHitDialog.show();
        } else {
            makeOrder(goodsList.get(selectPos).getGoods_id(), "2");
        }
    }

    private void makeOrder(String goods_id, String pay_type) {
        // Sends every form field plus device info and the check result; the final flag is always
        // false from this screen.
        mPresenter.makeOrderOfRecovery(recover_type + "", etPhone.getText().toString(), etQq.getText().toString(), etWx.getText().toString(), DeviceUtil.getEquipmentInfo(), user_check_result, edContent.getText().toString(), goods_id, pay_type, false);
    }

    @Override
    public void showPayCallback() {
        // Uses the orderNo from the latest showMakeOrderOfRecovery; the answer arrives in
        // showCallbackGetOrderDetail.
        mPresenter.callbackGetOrderDetail1(orderNo);
    }

    /**
     * Kept so that destroyAliPay can cancel a payment still in progress.
     */
    public Disposable aliPayDisposable;

    public void aliPay(String param) {
        // 异步处理
        aliPayDisposable = Observable
                .just(param)
                .map(authInfo -> {
                    // PayTask.pay blocks until the Alipay flow ends, so it runs inside map on the
                    // scheduler that RxUtils.rxSchedulerHelper applies, and its raw result string
                    // goes to onNext.
                    PayTask alipay = new PayTask(mActivity);
                    return alipay.pay(authInfo, true);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String result) {
                        aliBackResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base observer handles the error, a payment-failed toast is
                        // shown.
                        super.onError(e);
                        showToast("支付失败");
                    }
                });
    }

    public void aliBackResult(String resultMap) {
        PayResult payResult = new PayResult(resultMap);
        String resultStatus = payResult.getResultStatus();
        // Status "9000" is reported to the presenter as a success, "6001" is silent, and the next
        // three show toasts; any status not listed here does nothing.
        if (resultStatus.equals("9000")) {
            mPresenter.paySuccessTime();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.toast_alipay_erro));
        } else if (resultStatus.equals("6001")) {
            // 用户取消，不提示
        } else if (resultStatus.equals("6002")) {
            showToast(getString(R.string.toast_network));
        }
    }

    /**
     * 销毁支付宝支付
     */
    private void destroyAliPay() {
        if (aliPayDisposable != null && !aliPayDisposable.isDisposed()) {
            aliPayDisposable.dispose();
        }
    }

    /**
     * A value of 0 means the top has not been measured yet.
     */
    public int nestedScrollViewTop;//nestedScrollView 在屏幕上的顶部位置

    /**
     * Measures the top only while it is unmeasured (0); every call scrolls using the cached top.
     * For example, a field at y=1200 with the view top at 200 gives a distance of 1000.
     */
    public void scrollByDistance(int y) {
        if (nestedScrollViewTop == 0) {
            int[] location = new int[2];
            scrollView.getLocationOnScreen(location);
            nestedScrollViewTop = location[1];
        }
        int distance = y - nestedScrollViewTop;
        // fling takes this value as a velocity in pixels per second, and smoothScrollBy moves by
        // the same pixel distance; a negative distance scrolls up.
        scrollView.fling(distance);
        scrollView.smoothScrollBy(0, distance);
    }
}
