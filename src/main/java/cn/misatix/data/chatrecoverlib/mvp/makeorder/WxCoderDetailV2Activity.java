/*
 * Shows a recovery engineer's profile with a booking form, loads pricing and text config through
 * the presenter, and places a free or paid order. The launcher builds extras with setParams;
 * initToolbar reads them and binds views, then initEventAndData asks the presenter for a goods
 * list (paid only) and a text config. The presenter answers through showGoodsList and
 * showTextConfig, which fill the price fields, the explain list and the hint, agreement and dialog
 * texts. Tapping the pay area validates the phone and passes through an optional urgent notice and
 * a pre-submit hint before makeOrder. showMakeOrderOfRecovery then dispatches to WeChat pay,
 * Alipay or an H5 confirm page, and payment results lead to paySuccessTime or an order-status
 * check followed by the success dialog.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import cn.misatix.data.http.core.bean.order.EngineerBean;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, receiving every server result through the show* callbacks, and as
 * the single click listener for all tappable rows and buttons.
 */
public class WxCoderDetailV2Activity extends BaseActivity<WxOrderPresenter> implements WxOrderContract.View,
        View.OnClickListener {
    public ImageView ivHeader;
    public TextView tvName;
    public TextView tvLevel;
    public TextView tvDescrip;
    public TextView tvSubmitPrice, tv_payment_title_2;
    public TextView tvServiceName, tv_payment_title_1;
    public EditText etPhone;
    public EditText etWx;
    public EditText etQq;
    public EditText edContent;
    public LinearLayout ll_price;
    public LinearLayout ll_jiaji;
    public TextView tv_price;
    public TextView tv_goods_name;
    public TextView tv_jiaji;
    public TextView tv_jiaji1;
    public ImageView iv_ck_jiaji;
    public RecyclerView rv_explain;
    public WxServiceExplainAdapter explainAdapter;
    public TextView tv_btn_submit;
    public LinearLayout ll_payment;
    /**
     * Derived from recover_type in initEventAndData; when true, the price and urgent rows are
     * hidden and the order is placed without goods id, pay method or hint dialogs.
     */
    public boolean isFree;
    public NestedScrollView scrollView;
    /**
     * Screen Y of the scroll view, cached by scrollByDistance; 0 means it has not been measured
     * yet.
     */
    public int nestedScrollViewTop;
    public TextView tv_urgent_price;
    public TextView tvNavigationBarCenter;
    /**
     * Both prices stay null until showGoodsList parses them, and the urgent toggle does nothing
     * while either is null.
     */
    public Float urgen_price;
    public Float goods_price;
    /**
     * Order number from the last paid-order response; showPayCallback uses it to query the payment
     * status.
     */
    public String orderNo;
    /**
     * The three config beans are parsed in showTextConfig from ck8, ck7 and ck9 and are null
     * before that response arrives.
     */
    public RecoverPageConfigBean.ConfigStringBean before_submit_hint;
    public RecoverPageConfigBean.ConfigStringBean submit_succeed_hint;
    public RecoverPageConfigBean.PaymentAgreementBean payment_agreement;
    public EngineerBean data;
    /**
     * Sent with every order request, flipped by the urgent row, and reset to false on each goods
     * list load.
     */
    public boolean isUrgent = false;
    /**
     * Lets the urgent notice dialog appear at most once per activity instance; showUrgentHitDialog
     * clears it when the dialog is first shown.
     */
    public boolean isShowUrgentHit = true;
    public MakeWxOrderHitDialog makeWxOrderHitDialog;
    public UrgentHitDialog urgentHitDialog;
    public WxOrderSuccessDialog wxOrderSuccessDialog;
    public MakeOrderCancelHitDialog makeOrderCancelHitDialog;
    //恢复内容
    public int recover_type;
    public String goods_id;
    public GoodListBean.GoodsPriceArrayBean good;//商品信息
    /**
     * These four texts hold the raw ck21 to ck24 config values: the cancel-confirm text, the
     * urgent notice, the paid success text used when urgent is off, and the toast for a disabled
     * urgent option.
     */
    public String finish_hit;
    public String no_urgent_hit;
    public String no_urgent_order_suceess_hit;
    public String toast_no_urgent;
    /**
     * Kept so that onDestroy can dispose a pending Alipay call.
     */
    public BaseObserver<String> aliPayDisposable;
    public String user_check_result;

    /**
     * Builds the launch extras that getBundleData reads back under the same three keys, so both
     * methods must stay in step.
     */
    public static Bundle setParams(int recoverType, String user_check_result, EngineerBean checkResultBean) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recoverType);
        bundle.putString(KEY_FOR_CHECK_RESULT, user_check_result);
        bundle.putSerializable(KEY_FOR_DATA, checkResultBean);
        return bundle;
    }

    /**
     * getBundleData runs before initView because initView reads data for the engineer's name,
     * level, skill and avatar.
     */
    @Override
    public void initToolbar() {
        getBundleData();
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(false);
        initView();
    }


    /**
     * Back goes through the same cancel-confirm logic as the toolbar back arrow instead of
     * finishing straight away.
     */
    @Override
    public void onBackPressed() {
        showMakeOrderCancelHitDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_coder_detail_v2;
    }

    @Override
    public void inject() {
        // The presenter is created only once, so repeated inject calls keep the same instance.
        if (mPresenter == null) {
            mPresenter = new WxOrderPresenter();
        }
    }

    /**
     * Needs the views from initView and recover_type and data from the bundle; it decides the free
     * or paid layout and starts both config requests.
     */
    @Override
    public void initEventAndData() {
        isFree = SimplifyUtil.isFreeFunction(recover_type);
        if (isFree) {
            ll_price.setVisibility(View.GONE);
            ll_jiaji.setVisibility(View.GONE);
            tv_btn_submit.setText("免费预约");
        } else {
            ll_price.setVisibility(View.VISIBLE);
            ll_jiaji.setVisibility(View.VISIBLE);
            tv_btn_submit.setText("立即购买");
        }

        // Engineer levels 2, 3 and 4 request goods lists 19, 20 and 21. Any other level requests
        // none, so the prices stay null and the urgent toggle stays inert.
        if (!isFree) {
            switch (data.getLevel()) {
                case 2:
                    mPresenter.goodsList(6, 19);
                    break;
                case 3:
                    mPresenter.goodsList(6, 20);
                    break;
                case 4:
                    mPresenter.goodsList(6, 21);
                    break;
            }
        }

        // Each case builds a comma-separated key list whose first key depends on isFree, followed
        // by ck7, ck8, ck9 and ck21 to ck24. For example, type 3 with a paid order requests
        // "ck15,ck7,ck8,ck9,ck21,ck22,ck23,ck24". The default case covers type 2 and any other
        // type.
        switch (recover_type) {
            case 3: {
                tvServiceName.setText("微信聊天记录恢复检测");
                String ckFree = isFree ? "ck2" : "ck15";
                String checkItemText = ckFree + ",ck7,ck8,ck9,ck21,ck22,ck23,ck24";
                mPresenter.getTextConfig(checkItemText);
                break;
            }
            case 14: {
                tvServiceName.setText("QQ消息恢复");
                String ckFree = isFree ? "ck4" : "ck17";
                String checkItemText = ckFree + ",ck7,ck8,ck9,ck21,ck22,ck23,ck24";
                mPresenter.getTextConfig(checkItemText);
                break;
            }
            case 17: {
                tvServiceName.setText("QQ消息清除");
                String ckFree = isFree ? "ck5" : "ck18";
                String checkItemText = ckFree + ",ck7,ck8,ck9,ck21,ck22,ck23,ck24";
                mPresenter.getTextConfig(checkItemText);
                break;
            }
            case 18: {
                tvServiceName.setText("微信消息清除");
                String ckFree = isFree ? "ck6" : "ck19";
                String checkItemText = ckFree + ",ck7,ck8,ck9,ck21,ck22,ck23,ck24";
                mPresenter.getTextConfig(checkItemText);
                break;
            }
            default:
                tvServiceName.setText("微信好友恢复检测");
                String ckFree = isFree ? "ck1" : "ck14";
                String checkItemText = ckFree + ",ck7,ck8,ck9,ck21,ck22,ck23,ck24";
                mPresenter.getTextConfig(checkItemText);
                break;
        }

    }

    /**
     * Binds every view, registers this activity for clicks, and fills the engineer header. Levels
     * 4 and 3 get their own label, colour and background, and all other levels, including 2, use
     * the default style.
     */
    private void initView() {
        tvNavigationBarCenter = (TextView) findViewById(R.id.tv_navigation_bar_center);
        ivHeader = (ImageView) findViewById(R.id.iv_header);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvLevel = (TextView) findViewById(R.id.tv_level);
        tvDescrip = (TextView) findViewById(R.id.tv_descrip);
        tvServiceName = (TextView) findViewById(R.id.tv_service_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etWx = (EditText) findViewById(R.id.et_wx);
        etQq = (EditText) findViewById(R.id.et_qq);
        edContent = (EditText) findViewById(R.id.ed_content);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        ll_payment = (LinearLayout) findViewById(R.id.ll_payment);
        tv_payment_title_1 = (TextView) findViewById(R.id.tv_payment_title_1);
        tv_payment_title_2 = (TextView) findViewById(R.id.tv_payment_title_2);
        tvSubmitPrice = (TextView) findViewById(R.id.tv_submit_price);
        ll_price = (LinearLayout) findViewById(R.id.ll_price);
        ll_jiaji = (LinearLayout) findViewById(R.id.ll_jiaji);
        tv_jiaji1 = (TextView) findViewById(R.id.tv_jiaji1);
        iv_ck_jiaji = (ImageView) findViewById(R.id.iv_ck_jiaji);
        tv_jiaji = (TextView) findViewById(R.id.tv_jiaji);
        tv_btn_submit = (TextView) findViewById(R.id.tv_btn_submit);
        tv_urgent_price = (TextView) findViewById(R.id.tv_urgent_price);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        ll_jiaji.setOnClickListener(this);

        // The navigation back arrow, pay button, copy-phone link and agreement row all route to
        // onClick, which tells them apart by view id.
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_container_pay).setOnClickListener(this);
        findViewById(R.id.tv_copy_phone).setOnClickListener(this);
        findViewById(R.id.ll_payment).setOnClickListener(this);

        initExplain();

        tvName.setText(data.getName());
        switch (data.getLevel()) {
            case 4:
                tvLevel.setText("高级工程师");
                tvLevel.setTextColor(Color.parseColor("#A46656"));
                tvLevel.setBackgroundResource(R.drawable.shape_bg_level_engineer);
                break;
            case 3:
                tvLevel.setText("中级工程师");
                tvLevel.setTextColor(Color.parseColor("#070C30"));
                tvLevel.setBackgroundResource(R.drawable.shape_bg_level_engineer1);
                break;

            default:
                tvLevel.setText("普通工程师");
                tvLevel.setTextColor(Color.parseColor("#A46656"));
                tvLevel.setBackgroundResource(R.drawable.shape_bg_level_engineer2);
                break;
        }
        tvDescrip.setText("擅长：" + data.getSkill());
        (Glide.with(this)
                .load(data.getAvatar())
                .circleCrop())
                .into(ivHeader);
    }

    /**
     * The explain list uses a vertical linear layout; its items are set later by showTextConfig.
     */
    private void initExplain() {
        rv_explain = (RecyclerView) findViewById(R.id.rv_explain);
        explainAdapter = new WxServiceExplainAdapter();
        rv_explain.setLayoutManager(new LinearLayoutManager(this));
        rv_explain.setAdapter(explainAdapter);
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too quickly after the previous one, so a double tap cannot start
        // two orders.
        if (isFastRepeatClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            showMakeOrderCancelHitDialog();
        } else if (id == R.id.ll_container_pay) {
            // A logged-out user is sent to the login page and the tap ends there.
            if (!SimplifyUtil.checkLogin()) {
                PackageSchemeRouter.openLoginPage(WxCoderDetailV2Activity.this);
                return;
            }
            // When the phone field is empty, the page scrolls so the field comes into view, using
            // its screen Y as the scroll target.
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
            // Free orders go straight to the pre-submit step. Paid orders first show the urgent
            // notice when the urgent option is switched off, and that dialog continues to the same
            // step.
            if (isFree) {
                showMakeOrderHitDialog();
            } else {
                boolean urgentOn = SimplifyUtil.isUrgentOn();
                if (!urgentOn) {
                    showUrgentHitDialog();
                } else {
                    showMakeOrderHitDialog();
                }
            }
        } else if (id == R.id.tv_copy_phone) {
            // Runs the same phone checks as the pay button, then copies the phone number into the
            // WeChat field.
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
            etWx.setText(etPhone.getText().toString());
        } else if (id == R.id.ll_jiaji) {
            // With the urgent option off, only the ck24 toast is shown. Otherwise the selection
            // flips and updateUrgent redraws the price.
            boolean urgentOn = SimplifyUtil.isUrgentOn();
            if (!urgentOn) {
                showToast(toast_no_urgent);
                return;
            }
            if (goods_price == null || urgen_price == null) {
                return;
            }
            isUrgent = !isUrgent;
            updateUrgent();
        } else if (id == R.id.ll_payment) {
            // Opens the agreement page with the text between the 《 and 》 brackets as its title;
            // for example, a title of Read 《Terms》 yields Terms.
            Class c = CommonWebviewActivity.class;
            String protocol_url = payment_agreement.getProtocol_url();
            String title = payment_agreement.getTitle();
            title = title.substring(title.indexOf("《") + 1, title.indexOf("》"));
            startActivity(c, CommonWebviewActivity.setParms(protocol_url, title));
        }
    }

    /**
     * Returns without action until the text config has set before_submit_hint, so the pay button
     * has no effect before that response. A paid order passes goods_id as the first argument and
     * pay method "2", which showMakeOrderOfRecovery routes to Alipay.
     */
    private void showMakeOrderHitDialog() {
        if (before_submit_hint == null) {
            return;
        }
        if (isFree) {
            makeOrder("", "");
        } else {
            // The hint dialog appears only when its onoff value is exactly "on"; any other value
            // places the order immediately.
            if (before_submit_hint.getOnoff().equals("on")) {
                if (makeWxOrderHitDialog == null) {
                    makeWxOrderHitDialog = new MakeWxOrderHitDialog(WxCoderDetailV2Activity.this);
                }
                // The dialog is reused, so its listener is set again on each show, and its confirm
                // button places the order.
                makeWxOrderHitDialog.setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        makeOrder(goods_id, "2");
                    }
                });
                makeWxOrderHitDialog.setContent(before_submit_hint.getContent());
                makeWxOrderHitDialog.show();
            } else {
                makeOrder(goods_id, "2");
            }
        }
    }

    /**
     * The free overload omits the goods id and pay method. The paid overload adds them, and its
     * response carries the pay method that decides the payment path.
     */
    private void makeOrder(String pay_type, String pay_method) {
        if (isFree) {
            mPresenter.makeOrderOfRecovery(recover_type + "", etPhone.getText().toString(), etQq.getText().toString(), etWx.getText().toString(), DeviceUtil.getEquipmentInfo(), user_check_result, edContent.getText().toString(), isUrgent);

        } else {
            mPresenter.makeOrderOfRecovery(recover_type + "", etPhone.getText().toString(), etQq.getText().toString(), etWx.getText().toString(), DeviceUtil.getEquipmentInfo(), user_check_result, edContent.getText().toString(), pay_type, pay_method, isUrgent);
        }
    }

    /**
     * Redraws the urgent row and the submit price from goods_price and urgen_price, which
     * showGoodsList has already set.
     */
    private void updateUrgent() {
        if (isUrgent) {
            tv_jiaji.setTextColor(Color.parseColor("#FF5E00"));
            tv_jiaji1.setTextColor(Color.parseColor("#FF5E00"));
            ll_jiaji.setBackgroundResource(R.drawable.shape_bg_wx_comb_s);
            iv_ck_jiaji.setImageResource(R.mipmap.ic_jiaji_s);
            // The sum goes through BigDecimal built from each Float's decimal string. For example,
            // 19.9 and 10.0 become "19.9" plus "10.0", which gives 29.9 and shows as (yen 29.9).
            BigDecimal c = new BigDecimal(Float.toString(goods_price)).add(new BigDecimal(Float.toString(urgen_price)));
            float priceUrgent = c.floatValue();
            tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + priceUrgent + " ）");
        } else {
            tv_jiaji.setTextColor(getResources().getColor(R.color.text_gray_222222));
            tv_jiaji1.setTextColor(getResources().getColor(R.color.text_gray_222222));
            iv_ck_jiaji.setImageResource(R.mipmap.ic_jiaji_n);
            ll_jiaji.setBackgroundResource(R.drawable.shape_bg_jiaji);
            tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + goods_price + " ）");
        }
    }

    /**
     * Parses a key=value&key=value string into a map, skipping pieces with an empty key. It then
     * fills a WeChat PayReq from the keys appid, partnerid, prepayid, package, noncestr, timestamp
     * and sign and sends it through an API instance created for that appid.
     */
    private void payWXPay(String pay_info) {
        String[] spStr = pay_info.split("&");

        Map<String, String> map = new HashMap<String, String>();
        String key;
        String value;
        for (int i = 0; i < spStr.length; i++) {
            String[] spStr2 = spStr[i].split("=");
            if (!TextUtils.isEmpty(spStr2[0])) {
                key = spStr2[0];
                value = spStr2[1];
                map.put(key, value);
            }
        }
        // An input that yields no entries sends no pay request.
        if (map.size() > 0) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, map.get("appid"));
            PayReq request = new PayReq();
            request.appId = map.get("appid");
            request.partnerId = map.get("partnerid");
            request.prepayId = map.get("prepayid");
            request.packageValue = map.get("package");
            request.nonceStr = map.get("noncestr");
            request.timeStamp = map.get("timestamp");
            request.sign = map.get("sign");
            msgApi.sendReq(request);
        }
    }

    /**
     * Asks the server for the status of the order saved in orderNo.
     */
    @Override
    public void showPayCallback() {
        mPresenter.callbackGetOrderDetail1(orderNo);
    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean bean) {
        // Only pay_status 2 opens the success dialog; any other status leaves the screen
        // unchanged.
        if (bean.getPay_status() == 2) {
            showOrderSuccessDialog();
        }
    }

    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean bean) {
        // The free-order response opens the success dialog without any payment step.
        showOrderSuccessDialog();
    }

    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean bean, String payMethod) {
        // The order number is stored first so that later status checks use this order. Method "1"
        // treats the url as WeChat pay parameters, and "2" treats it as Alipay order info.
        orderNo = bean.getOrder_sn();
        if (payMethod.equals("1")) {//1:微信
            payWXPay(bean.getUrl());
        } else if (payMethod.equals("2")) {//2:支付宝
            aliPay(bean.getUrl());
        } else {
            // Any other method saves the order number in preferences under pay_order_sn and opens
            // the H5 confirm page. Method "9" also launches a WeChat mini program, with the bean's
            // appid as the program name and its url as the page path.
            SPUserUitl.set("pay_order_sn", orderNo);
            startActivity(H5PayConfirmActivity.class, H5PayConfirmActivity.createArguments(bean, payMethod, "微信恢复工程师预约", "微信恢复工程师预约"));
            if (payMethod.equals("9")) {
                // The WeChat app id for the mini program launch comes from the Umeng platform
                // config, not from the order response.
                String appId = PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).getAppid();
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = bean.getAppid(); // 填小程序原始id
                req.path = bean.getUrl(); // 拉起小程序页面的可带参路径
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        }
    }

    @Override
    public void showGoodsList(GoodListBean bean) {
        // Only the first price entry is used, and its goods id becomes the one sent with paid
        // orders.
        good = bean.getGoods_price_array().get(0);
        goods_id = good.getGoods_id();
        String goods_true_price = good.getGoods_true_price();
        tv_urgent_price.setText(good.getUrgent_price());
        // Both prices are parsed from their server strings with Float.valueOf.
        urgen_price = Float.valueOf(good.getUrgent_price());
        goods_price = Float.valueOf(goods_true_price);
        tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + goods_true_price + " ）");
        tv_price.setText(goods_true_price + "");
        tv_goods_name.setText(good.getGoods_name_alias() + "：");
        // Each load clears the urgent choice, so updateUrgent shows the base price, for example
        // (yen 19.9).
        isUrgent = false;
        updateUrgent();
    }

    @Override
    public void showTextConfig(TextConfigBean bean) {
        // Any exception in this block is caught and printed, so every field after the failing step
        // keeps its previous value, which is null on the first load.
        try {

            Gson gson = new Gson();
            List<String> listexplain = new ArrayList<>();
            // Picks the explain JSON that matches the first key requested in initEventAndData for
            // this type, then parses it as a string array. Types without a case leave the empty
            // list in place.
            switch (recover_type) {
                case 2:
                    String s = isFree ? bean.getCk1() : bean.getCk14();
                    List<String> list = gson.fromJson(s, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    listexplain = list;
                    break;
                case 3:
                    String s13 = isFree ? bean.getCk2() : bean.getCk15();

                    List<String> list13 = gson.fromJson(s13, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    listexplain = list13;
                    break;
                case 14:
                    String s14 = isFree ? bean.getCk4() : bean.getCk17();
                    List<String> list14 = gson.fromJson(s14, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    listexplain = list14;
                    break;
                case 17:
                    String s17 = isFree ? bean.getCk5() : bean.getCk18();
                    List<String> list17 = gson.fromJson(s17, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    listexplain = list17;
                    break;
                case 18:

                    String s18 = isFree ? bean.getCk6() : bean.getCk19();
                    List<String> list18 = gson.fromJson(s18, new TypeToken<ArrayList<String>>() {
                    }.getType());
                    listexplain = list18;
                    break;
                default:
                    break;
            }
            // a missing explain list throws here, so the rest of the config is skipped
            listexplain.size();

            explainAdapter.setNewInstance(listexplain);
            submit_succeed_hint = gson.fromJson(bean.getCk8(), RecoverPageConfigBean.ConfigStringBean.class);
            before_submit_hint = gson.fromJson(bean.getCk7(), RecoverPageConfigBean.ConfigStringBean.class);
            payment_agreement = gson.fromJson(bean.getCk9(), RecoverPageConfigBean.PaymentAgreementBean.class);
            // The agreement row is hidden for free orders and shown for paid orders only when its
            // onoff value is "on".
            ll_payment.setVisibility(isFree ? View.GONE : ((payment_agreement.getOnoff().equals("on"))) ? View.VISIBLE : View.GONE);
            // Splits the title at the brackets; for example, Agree to 《Terms》 gives "Agree to "
            // for the first label and 《Terms》, brackets included, for the second.
            String title = payment_agreement.getTitle();
            int indexOf = title.indexOf("《");
            int i = title.indexOf("》");
            String substring1 = title.substring(0, indexOf);
            String substring = title.substring(indexOf, i + 1);
            tv_payment_title_1.setText(substring1);
            tv_payment_title_2.setText(substring);
            finish_hit = bean.getCk21();
            no_urgent_hit = bean.getCk22();
            no_urgent_order_suceess_hit = bean.getCk23();
            toast_no_urgent = bean.getCk24();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void aliPay(final String orderInfo) {
        // Runs PayTask.pay inside an RxJava map on the schedulers chosen by
        // RxUtils.rxSchedulerHelper and passes the raw result string to aliBackResult. An error
        // shows a payment-failed toast.
        aliPayDisposable =
                Observable.just(orderInfo).map(u -> {
                    com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(mActivity);
                    String result = alipay.pay(u, true);
                    return result;
                }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String s) {
                        aliBackResult(s);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("支付失败");
                    }
                });
    }

    /**
     * Parses the SDK result string with PayResult and reacts to its status code: success reports
     * the pay time, three other codes show their string-resource toasts, 6001 shows nothing, and
     * any other code is ignored.
     */
    public void aliBackResult(String s) {
        PayResult payResult = new PayResult(s);
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (resultStatus.equals("9000")) {
            mPresenter.paySuccessTime();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.toast_alipay_erro));
        } else if (resultStatus.equals("6001")) {

        } else if (resultStatus.equals("6002")) {
            showToast(getString(R.string.toast_network));

        }
    }


    /**
     * The dialog is reused. It shows the ck8 success text when urgent is on or the order is free,
     * and the ck23 text for a paid order while urgent is off.
     */
    private void showOrderSuccessDialog() {
        if (wxOrderSuccessDialog == null) {
            wxOrderSuccessDialog = new WxOrderSuccessDialog(this);
        }
        boolean urgentOn = SimplifyUtil.isUrgentOn();
        if (urgentOn) {
            wxOrderSuccessDialog.setContent(submit_succeed_hint.getContent());
        } else {
            if (isFree) {
                wxOrderSuccessDialog.setContent(submit_succeed_hint.getContent());
            } else {
                wxOrderSuccessDialog.setContent(no_urgent_order_suceess_hit);
            }
        }
        wxOrderSuccessDialog.show();
    }

    /**
     * Only types 2, 3 and 14 show the cancel confirm, whose confirm button finishes the activity;
     * other types finish at once.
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
        if (recover_type == 3 || recover_type == 2 || recover_type == 14) {
            makeOrderCancelHitDialog.show();
        } else {
            finish();
        }

    }


    /**
     * The first call shows the ck22 notice, whose confirm continues to showMakeOrderHitDialog;
     * later calls skip the notice and continue directly.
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

    @Override
    public void onDestroy() {
        // The pending Alipay subscription is disposed before the base teardown, so its result
        // cannot reach a destroyed activity.
        destroyAliPay();
        super.onDestroy();

    }

    public void scrollByDistance(int top) {
        // Measures only while the cached top is 0; every call scrolls using the cached top.
        if (nestedScrollViewTop == 0) {
            int[] location = new int[2];
            scrollView.getLocationOnScreen(location);
            nestedScrollViewTop = location[1];
        }
        // The offset is the target's screen Y minus the scroll view's top; for example, a field at
        // 1400 with the view top at 200 scrolls by 1200.
        int scrollValue = top - nestedScrollViewTop;
        scrollView.fling(scrollValue);
        scrollView.smoothScrollBy(0, scrollValue);
    }

    /**
     * Without extras, recover_type stays 0 and data stays null.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recover_type = bundle.getInt(KEY_FOR_RECOVER_TYPE);
            data = (EngineerBean) bundle.getSerializable(KEY_FOR_DATA);
            user_check_result = bundle.getString(KEY_FOR_CHECK_RESULT);
        }
    }

    private void destroyAliPay() {
        if (aliPayDisposable != null) {
            if (!aliPayDisposable.isDisposed()) {
                aliPayDisposable.dispose();
            }
        }
    }

    @Override
    public void showWxBackResult(int stateCode) {
        // Only state 0 counts as success and reports the pay time; -1, -2 and all other codes are
        // ignored.
        switch (stateCode) {
            case 0:
                mPresenter.paySuccessTime();
                break;
            case -1:
                break;
            case -2:
                break;
            default:
                break;

        }
    }


    /**
     * The extras keys shared by setParams and getBundleData.
     */
    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";
    public static final String KEY_FOR_CHECK_RESULT = "key_for_check_result";
    public static final String KEY_FOR_DATA = "key_for_data";
    public static final String KEY_FOR_CONFIG_DATA = "key_for_config_data";
}
