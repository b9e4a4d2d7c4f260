/*
 * Booking screen where the user enters a WeChat ID, a phone number, an optional QQ and a
 * description, picks a service package, can add urgent handling, and submits a recovery order
 * through WxOrderPresenter. initToolbar reads the recover type and binds views. initEventAndData
 * then asks the presenter for the goods list and for config texts, which come back through
 * showGoodsList and showTextConfig and fill the fields that later dialogs and the submit flow
 * read. Submitting validates input, may pass through an urgent-upsell dialog and a confirm dialog,
 * then calls makeOrder. The presenter's reply is routed to WeChat Pay, to Alipay on an Rx worker
 * thread, or to an H5 confirmation page, and payment results feed back to the presenter.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PayResult;
import cn.zalmevex.chat.recovery.PhoneUtil;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StringUtils3;
import cn.misatix.app.general.module.mvp.pay.H5PayConfirmActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.MakeOrderCancelHitDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.MakeWxOrderHitDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.UrgentHitDialog;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misatix.inlandlib.ui.CommonWebviewActivity;
import com.misatix.inlandlib.ui.commom.popup.PayPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 微信恢复 微信ID找回
 */
public class WxIDAddFriendActivity extends BaseActivity<WxOrderPresenter>
        implements WxOrderContract.View, View.OnClickListener {

    // 恢复类型 传递参数
    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";

    // 检测结果 传递参数
    public static final String KEY_FOR_CHECK_RESULT = "key_for_check_result";

    public RecyclerView rvGood;

    public ImageView iv_header;
    public TextView tv_name;
    public EditText etPhone;
    public EditText etWx;
    public EditText etQq;
    public EditText edContent;
    public TextView tvSubmitPrice;
    public NestedScrollView scrollView;
    public RecyclerView rv_explain;
    //支付
    public LinearLayout ll_payment;
    public TextView tv_payment_title_1, tv_payment_title_2;
    public PayPopup payPopup;
    //加急
    public LinearLayout ll_jiaji;
    public ImageView iv_ck_jiaji;
    public TextView tv_jiaji, tv_urgent_price;

    public TextView tv_btn_submit;

    /**
     * Created on first use in showMakeOrderCancelHitDialog and reused afterwards.
     */
    public MakeOrderCancelHitDialog makeOrderCancelHitDialog;

    //恢复类型
    public int recover_type;

    //提交信息弹窗内容
    public RecoverPageConfigBean.ConfigStringBean submit_succeed_hint;

    //提交确认弹窗
    public RecoverPageConfigBean.ConfigStringBean before_submit_hint;

    //离开页面提示文字
    public String finish_hit;

    //是否免费功能
    public boolean isFree;
    /**
     * Screen y of the scroll view, cached by scrollByDistance; 0 means it has not been measured
     * yet.
     */
    public int nestedScrollViewTop;

    //加急弹窗
    public UrgentHitDialog urgentHitDialog;
    /**
     * Text from config key ck22, shown in the urgent-upsell dialog.
     */
    public String no_urgent_hit;

    //下单提示框
    public MakeWxOrderHitDialog makeWxOrderHitDialog;
    /**
     * From ck23; the success text for paid orders while urgent handling is switched off.
     */
    public String no_urgent_order_suceess_hit;
    /**
     * From ck24; while it is empty, taps on the urgent row are ignored.
     */
    public String toast_no_urgent;
    /**
     * Set from the selected package in clickItem, on the paid path only.
     */
    public String goods_id;
    /**
     * order_sn of the latest order reply; showPayCallback uses it to query the order status.
     */
    public String orderNo;

    //支付协议
    public RecoverPageConfigBean.PaymentAgreementBean payment_agreement;
    public WxOrderSuccessDialog wxOrderSuccessDialog;

    /**
     * Index into goodsList of the highlighted package; it starts at 0.
     */
    public int selectPos;
    public WxOrderGoodV2Adapter adapter;
    /**
     * goods_price and urgen_price stay null until clickItem first runs on the paid path, and the
     * urgent toggle returns early while either is null.
     */
    public Float goods_price;
    /**
     * Raw price string of the selected package, shown unchanged when urgent is off.
     */
    public String price;
    public Float urgen_price;
    public WxServiceExplainAdapter explainAdapter;

    /**
     * Sent with every order and flipped by taps on the urgent row.
     */
    public boolean isUrgent = false;

    /**
     * Kept so that onDestroy can cancel a pending Alipay call.
     */
    public Disposable aliPayDisposable;
    /**
     * Sent as the check-result argument of every order.
     */
    public String user_check_result = "";

    /**
     * Lets the urgent-upsell dialog appear once per activity instance; later submits go straight
     * to the confirm step.
     */
    public boolean isShowUrgentHit = true;

    /**
     * 关闭aliPayDisposable 句柄
     */
    private void destroyAliPay() {
        // Disposes only a live subscription, so calling this twice, or before any payment, does
        // nothing.
        if (aliPayDisposable != null && !aliPayDisposable.isDisposed()) {
            aliPayDisposable.dispose();
        }
    }

    /**
     * Replaced as a whole by showGoodsList; clickItem indexes into it.
     */
    public List<GoodListBean.GoodsPriceArrayBean> goodsList = new ArrayList<>();

    /**
     * Builds the launch extras that getBundleData reads back.
     */
    public static Bundle setParams(int recover_type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recover_type);
        return bundle;
    }

    /**
     * With no extras, recover_type keeps its default of 0.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recover_type = bundle.getInt(KEY_FOR_RECOVER_TYPE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_id_add_friend;
    }

    /**
     * Sets a click listener on ll_payment, so it must run after initView has bound that view;
     * initView calls it in that order.
     */
    private void initExplain() {
        rv_explain = (RecyclerView) findViewById(R.id.rv_explain);
        explainAdapter = new WxServiceExplainAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_explain.setLayoutManager(layoutManager);
        rv_explain.setAdapter(explainAdapter);
        ll_payment.setOnClickListener(this);
    }

    private void initRecycleView() {
        rvGood = findViewById(R.id.rv_good);

        rvGood.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WxOrderGoodV2Adapter();
        rvGood.setAdapter(adapter);
        // A row tap moves the selection and, on the paid path, refreshes the prices.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            clickItem(i);
        });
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
        tv_btn_submit = findViewById(R.id.tv_btn_submit);

        ll_jiaji = findViewById(R.id.ll_jiaji);
        iv_ck_jiaji = findViewById(R.id.iv_ck_jiaji);
        tv_jiaji = findViewById(R.id.tv_jiaji);
        tv_urgent_price = findViewById(R.id.tv_urgent_price);

        ll_jiaji.setOnClickListener(this);
        // Shown by default; initEventAndData hides it again for free recover types.
        ll_jiaji.setVisibility(View.VISIBLE);

        initExplain();
        initRecycleView();

        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_container_pay).setOnClickListener(this);
    }

    //设置状态栏
    @Override
    public void initToolbar() {
        //透明状态栏
        StatusBarUtil.setTransparentStatusBar(this);
        // Passes false to changStatusDark for one specific package name and true for all others.
        if (getPackageName().equals("cn.yunzhimi.imagetotext.ocr")) {
            changStatusDark(false);
        } else {
            changStatusDark(true);
        }

        // recover_type has to be read here because initEventAndData uses it to decide between the
        // free and the paid path.
        getBundleData();

        initView();
    }

    @Override
    public void initEventAndData() {
        // Both branches request the same goods list; the free branch also hides the urgent row and
        // changes the submit label.
        isFree = SimplifyUtil.isFreeFunction(recover_type);
        if(!isFree){
            //商品列表
            mPresenter.goodsList(6, 16);
        }else{
            //商品列表
            mPresenter.goodsList(6, 16);
            rvGood.setVisibility(View.VISIBLE);
            ll_jiaji.setVisibility(View.GONE);
            tv_btn_submit.setText("免费预约");
        }
        //页面配置文字
        mPresenter.getTextConfig((isFree ? "ck3" : "ck16") + ",ck7,ck8,ck9,ck21,ck22,ck23,ck24");
    }

    @Override
    public void inject() {
        if (null == mPresenter) {
            mPresenter = new WxOrderPresenter();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeated taps, so one burst of clicks cannot submit twice.
        if (isFastRepeatClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_navigation_bar_left) {
            finish();
        } else if (i == R.id.ll_container_pay) {
            // Submitting needs a login; otherwise the login page opens and nothing is validated.
            if(!SimplifyUtil.checkLogin()){
                PackageSchemeRouter.openLoginPage(this);
                return;
            }
            // Checks run in a fixed order: WeChat ID present, phone present, phone format valid.
            // The first two failures scroll to the empty field; a bad phone format only shows a
            // toast.
            if(TextUtils.isEmpty(etWx.getText().toString())){
                showToast("请输入微信ID");
                int[] location = new int[2];
                etWx.getLocationOnScreen(location);
                scrollByDistance(location[1]);
                return;
            }
            if(TextUtils.isEmpty(etPhone.getText().toString())){
                showToast("请输入手机号");
                int[] location = new int[2];
                etPhone.getLocationOnScreen(location);
                scrollByDistance(location[1]);
                return;
            }
            boolean phoneNumber = PhoneUtil.isMobileNumber(etPhone.getText());
            if (!phoneNumber) {
                showToast("请输入正确的手机号码");
                return;
            }
            // Free orders go straight to the confirm step. Paid orders with urgent handling
            // switched off go through showUrgentHitDialog, which leads to the same confirm step.
            if(isFree){
                showMakeOrderHitDialog();
            }else{
                if(!SimplifyUtil.isUrgentOn()){
                    showUrgentHitDialog();
                }else{
                    showMakeOrderHitDialog();
                }
            }
        } else if (i == R.id.ll_payment) {
            Class<CommonWebviewActivity> clazz = CommonWebviewActivity.class;
            // The page title is the text between the first 《 and 》, e.g. a title "Agree 《Terms》"
            // opens a page titled "Terms".
            String title = payment_agreement.getTitle();
            String substring = title.substring(title.indexOf("《") + 1, title.indexOf("》"));
            startActivity(clazz, CommonWebviewActivity.setParms(payment_agreement.getProtocol_url(), substring));
        } else if (i == R.id.ll_jiaji) {
            // 切换加急状态
            if (TextUtils.isEmpty(toast_no_urgent)) {
                return;
            }
            if (!SimplifyUtil.isUrgentOn()) {
                showToast(toast_no_urgent);
                return;
            }
            if (goods_price == null || urgen_price == null) {
                return;
            }
            isUrgent = !isUrgent;
            updateUrgent();
        }
    }

    private void showMakeOrderHitDialog() {
        // Until showTextConfig has parsed ck7, pressing submit does nothing here.
        if(before_submit_hint == null){
            return;
        }
        // The free path ignores package and channel, and makeOrder uses the overload without them.
        if(isFree){
            makeOrder("", "");
        }else{
            // When the confirm hint is not "on", the order is placed at once with the selected
            // package and channel "2". The listener is set again on every call, so it reads
            // selectPos at click time.
            if (!before_submit_hint.getOnoff().equals("on")) {
                makeOrder(goodsList.get(selectPos).getGoods_id(), "2");
            } else {
                if (makeWxOrderHitDialog == null) {
                    makeWxOrderHitDialog = new MakeWxOrderHitDialog(this);
                }
                makeWxOrderHitDialog.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        makeOrder(goodsList.get(selectPos).getGoods_id(), "2");
                    }
                });
                makeWxOrderHitDialog.setContent(before_submit_hint.getContent());
                makeWxOrderHitDialog.show();
            }
        }
    }

    /**
     * The content and listener are refreshed on every call, but the dialog itself appears only on
     * the first call; later calls skip straight to showMakeOrderHitDialog.
     */
    private void showUrgentHitDialog() {
        if (urgentHitDialog == null) {
            urgentHitDialog = new UrgentHitDialog(this);
        }
        urgentHitDialog.setContent(no_urgent_hit);
        urgentHitDialog.setListener(new UrgentHitDialog.ClickListener() {
            @Override
            public void onClick() {
                showMakeOrderHitDialog();
            }
        });
        if (isShowUrgentHit) {
            urgentHitDialog.show();
            isShowUrgentHit = false;
        } else {
            showMakeOrderHitDialog();
        }
    }

    /**
     * The success text comes from ck8 when urgent handling is on or the order is free, and from
     * ck23 for paid orders while urgent is off.
     */
    private void showOrderSuccessDialog() {
        if (wxOrderSuccessDialog == null) {
            wxOrderSuccessDialog = new WxOrderSuccessDialog(this);
        }
        if (SimplifyUtil.isUrgentOn()) {
            wxOrderSuccessDialog.setContent(submit_succeed_hint.getContent());
        } else {
            // 免费这里 要显示的是submit_succeed_hint.getContent()
            if (isFree){
                wxOrderSuccessDialog.setContent(submit_succeed_hint.getContent());
            }else{
                wxOrderSuccessDialog.setContent(no_urgent_order_suceess_hit);
            }
        }
        wxOrderSuccessDialog.show();
    }

    //支付方式弹窗
    private void showPayPopup(GoodListBean.GoodsPriceArrayBean goodsBean) {
        if (payPopup == null) {
            Boolean[] showPayChannelBoolean = SimplifyUtil.getShowPayChannelBoolean();
            payPopup = new PayPopup(mActivity, showPayChannelBoolean);
            payPopup.setPopupGravity(Gravity.BOTTOM);
        }
        int pay_discount_channel = goodsBean.getPay_discount_channel();
        String pay_discount_explanation = goodsBean.getPay_discount_explanation();
        payPopup.showRecommend(pay_discount_channel, pay_discount_explanation);
        payPopup.setOnPayClickListener(new PayPopup.PayClickListener() {
            @Override
            public void onWechatH5Pay() {
                makeOrder(goodsBean.getGoods_id(), "6");
            }

            @Override
            public void onAliH5Pay() {
                makeOrder(goodsBean.getGoods_id(), "7");
            }

            @Override
            public void onWechatPay() {
                makeOrder(goodsBean.getGoods_id(), "1");
            }

            @Override
            public void onAliScanPay() {
                makeOrder(goodsBean.getGoods_id(), "10");
            }

            @Override
            public void onAliPay() {
                makeOrder(goodsBean.getGoods_id(), "2");
            }

            @Override
            public void onWechatMiniPay() {
                makeOrder(goodsBean.getGoods_id(), "9");
            }
        });
        payPopup.showPopupWindow();
    }


    /**
     * Adds the prices through BigDecimal built from Float.toString, which avoids binary float
     * artifacts. E.g. 29.9 and 10.0 give 39.9, shown between the currency symbol brackets; when
     * urgent is off the raw price string is shown instead.
     */
    private void updateUrgent() {
        if (isUrgent) {
            tv_jiaji.setTextColor(Color.parseColor("#FF5E00"));
            iv_ck_jiaji.setImageResource(R.mipmap.ic_jiaji_s);
            BigDecimal addA = new BigDecimal(Float.toString(goods_price));
            BigDecimal addB = new BigDecimal(Float.toString(urgen_price));
            Float aFloat = addA.add(addB).floatValue();
            tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + aFloat + " ）");
        } else {
            tv_jiaji.setTextColor(getResources().getColor(R.color.text_gray_222222));
            iv_ck_jiaji.setImageResource(R.mipmap.ic_jiaji_n);
            tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + price + " ）");
        }
    }

    /**
     * Clears the old selection and sets the new one, notifying both rows. Free mode stops after
     * the highlight. Otherwise the prices are parsed with Float.valueOf, which throws
     * NumberFormatException on a non-numeric price or urgent_price.
     */
    @SuppressLint("SetTextI18n")
    public void clickItem(int pos) {
        // On the first call selectPos and pos are both 0, so the same row is cleared and then set
        // again.
        goodsList.get(selectPos).setSelec(false);
        adapter.notifyItemChanged(selectPos);
        goodsList.get(pos).setSelec(true);
        adapter.notifyItemChanged(pos);
        selectPos = pos;
        if(isFree) return;
        goods_id = goodsList.get(pos).getGoods_id();
        price = goodsList.get(pos).getGoods_true_price();
        tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + price + " ）");
        tv_urgent_price.setText(goodsList.get(selectPos).getUrgent_price());
        //保存完整的数据，方便计算
        urgen_price = Float.valueOf(goodsList.get(selectPos).getUrgent_price());
        goods_price = Float.valueOf(price);
        updateUrgent();
    }


    @Override
    public void onDestroy() {
        // Disposing before super keeps a late Alipay result from reaching a finished screen.
        destroyAliPay();
        super.onDestroy();
    }

    //提交订单接口
    private void makeOrder(String goods_id, String pay_channel) {
        if(isFree){
            mPresenter.makeOrderOfRecovery(recover_type + "",
                    etPhone.getText().toString(),
                    etQq.getText().toString(),
                    etWx.getText().toString(),
                    DeviceUtil.getEquipmentInfo(),
                    user_check_result,
                    edContent.getText().toString(),
                    isUrgent);
        }else{
            mPresenter.makeOrderOfRecovery(recover_type + "",
                    etPhone.getText().toString(),
                    etQq.getText().toString(),
                    etWx.getText().toString(),
                    DeviceUtil.getEquipmentInfo(),
                    user_check_result,
                    edContent.getText().toString(),
                    goods_id, pay_channel, isUrgent);
        }
    }

    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean orderOfRecoveryBean) {
        // Reply without a payment step, so success is shown at once.
        showOrderSuccessDialog();
    }

    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean bean, String payType) {

        // Kept so that showPayCallback can later look up this order's status.
        orderNo = bean.getOrder_sn();

        // "1" carries a WeChat app payload and "2" an Alipay order string. Any other channel
        // stores the order number under "pay_order_sn" and opens the H5 confirmation page; channel
        // "9" also launches the mini program, using the reply's appid as userName and its url as
        // path.
        if (payType.equals("1")) {
            payWXPay(bean.getUrl());
        } else if (payType.equals("2")) {
            aliPay(bean.getUrl());
        } else {
            SPUserUitl.set("pay_order_sn",orderNo);
            startActivity(H5PayConfirmActivity.class,
                    H5PayConfirmActivity.createArguments(bean, payType, "微信恢复工程师预约","微信恢复工程师预约"));

            //拉起微信小程序
            if(payType.equals("9")){
                String platId = PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).getAppid();
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, platId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = bean.getAppid(); // 填小程序原始id
                req.path = bean.getUrl();                  //拉起小程序页面的可带参路径
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }

        }
    }

    //微信支付
    private void payWXPay(String info) {
        String[] infoList = info.split("&");
        HashMap<String, String> infoMap = new HashMap<>();
        for (int i = 0; i < infoList.length; i++) {
            String subItem = infoList[i];
            String[] keys = subItem.split("=");
            if (!TextUtils.isEmpty(keys[0])) {
                infoMap.put(keys[0], keys[1]);
            }
        }
        if (infoMap.size() <= 0) {
            return;
        }
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, infoMap.get("appid"));
        PayReq payRequest = new PayReq();
        payRequest.appId = infoMap.get("appid");
        payRequest.partnerId = infoMap.get("partnerid");
        payRequest.prepayId = infoMap.get("prepayid");
        payRequest.packageValue = infoMap.get("package");
        payRequest.nonceStr = infoMap.get("noncestr");
        payRequest.timeStamp = infoMap.get("timestamp");
        payRequest.sign = infoMap.get("sign");
        msgApi.sendReq(payRequest);
    }

    @Override
    public void showPayCallback() {
        // Asks the presenter for the status of the order stored in orderNo;
        // showCallbackGetOrderDetail receives the answer.
        mPresenter.callbackGetOrderDetail1(orderNo);
    }

    /**
     * PayTask.pay blocks, so it runs inside map on the scheduler set by rxSchedulerHelper. The
     * disposable is stored so that onDestroy can cancel the call, and errors end in a failure
     * toast.
     */
    public void aliPay(String orderString) {
        Observable<String> aliPayObservable = Observable.just(orderString)
                //支付工作放在 子线程
                .map(orderInfo -> {
                    PayTask alipay = new PayTask(mActivity);
                    //调用支付宝支付
                    return alipay.pay(orderInfo, true);
                })
                //返回时 需要在主线程
                .compose(RxUtils.rxSchedulerHelper());

        aliPayDisposable = aliPayObservable.subscribeWith(new BaseObserver<String>(null) {
            @Override
            public void onNext(String result) {
                aliBackResult(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast("支付失败");
            }
        });
    }

    /**
     * Only "9000" records a payment time; "4000", "4001" and "6002" show toasts, "6001" is silent,
     * and any other status is ignored.
     */
    public void aliBackResult(String result) {
        PayResult payResult = new PayResult(result);
        String resultStatus = payResult.getResultStatus();

        if (resultStatus.equals("9000")) {
            mPresenter.paySuccessTime();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.toast_alipay_erro));
        } else if (resultStatus.equals("6001")) {
            // 用户取消支付，不提示
        } else if (resultStatus.equals("6002")) {
            showToast(getString(R.string.toast_network));
        }
    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean bean) {
        // Only pay status 2 shows the success dialog; other statuses do nothing.
        if (bean.getPay_status() == 2) {
            showOrderSuccessDialog();
        }
    }

    @Override
    public void showWxBackResult(int errCode) {
        // Only error code 0 records a payment time; other codes are ignored.
        if (errCode == 0) {
            //微信支付成功回调  更新支付时间
            mPresenter.paySuccessTime();
        }
    }

    @Override
    public void showGoodsList(GoodListBean model) {
        // Prices are hidden in free mode. Selecting row 0 fills the price fields; with an empty
        // list nothing is selected and the urgent toggle stays blocked.
        goodsList = model.getGoods_price_array();
        adapter.setShowPrice(!isFree);
        adapter.setNewInstance(goodsList);
        if (adapter.getData().size() > 0) {
            clickItem(0);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showTextConfig(TextConfigBean info) {
        // Every key is parsed in one try block, so the first failure skips everything after it.
        // E.g. an agreement title without 《 makes substring(0, -1) throw, leaving finish_hit and
        // the ck22-ck24 texts unset.
        try {
            Gson gson = new Gson();

            // 解析服务说明文本
            ArrayList<String> listexplain = gson.fromJson(isFree ? info.getCk3() : info.getCk16(), new TypeToken<ArrayList<String>>() {
            }.getType());
            String  s = "listexplain.size():"+ listexplain.size();
            explainAdapter.setNewInstance(listexplain);

            submit_succeed_hint = gson.fromJson(info.getCk8(), RecoverPageConfigBean.ConfigStringBean.class);
            before_submit_hint = gson.fromJson(info.getCk7(), RecoverPageConfigBean.ConfigStringBean.class);

            payment_agreement = gson.fromJson(info.getCk9(), RecoverPageConfigBean.PaymentAgreementBean.class);
            // The agreement row appears only on the paid path with onoff "on", but the title is
            // split in both modes.
            ll_payment.setVisibility(!isFree && payment_agreement.getOnoff().equals("on") ? View.VISIBLE : View.GONE);
            String title = payment_agreement.getTitle();
            int i1 = title.indexOf("《");
            int i2 = title.indexOf("》");
            // Splits the title before 《 and from 《 through 》, e.g. "Agree《Terms》" becomes "Agree"
            // and "《Terms》".
            tv_payment_title_1.setText(title.substring(0, i1));
            tv_payment_title_2.setText(title.substring(i1, i2 + 1));

            finish_hit = info.getCk21();
            no_urgent_hit = info.getCk22();
            no_urgent_order_suceess_hit = info.getCk23();
            toast_no_urgent = info.getCk24();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the ck21 leave text; confirming finishes the activity.
     */
    public void showMakeOrderCancelHitDialog() {
        if (makeOrderCancelHitDialog == null) {
            makeOrderCancelHitDialog = new MakeOrderCancelHitDialog(this);
        }
        makeOrderCancelHitDialog.setContent(finish_hit);
        makeOrderCancelHitDialog.setListener(new MakeOrderCancelHitDialog.ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        makeOrderCancelHitDialog.show();
    }

    /**
     * 滚动到指定位置
     */
    public void scrollByDistance(int _top) {
        // The scroll view's top is measured once and cached; every call scrolls. Distance is the
        // field top minus the view top, e.g. 900 − 200 = 700 px.
        if (nestedScrollViewTop == 0) {
            int[] location = new int[2];
            scrollView.getLocationOnScreen(location);
            nestedScrollViewTop = location[1];
        }
        // smoothScrollBy is called right after fling with the same distance value.
        int distance = _top - nestedScrollViewTop;
        scrollView.fling(distance);
        scrollView.smoothScrollBy(0, distance);

    }

}
