/*
 * Runs the order screen for one recovery or message-clearing service and takes the user from
 * choosing a package to paying. The service type arrives in the intent extras, which setParams
 * builds. initToolbar binds the views, then initEventAndData asks the presenter for the package
 * list (paid mode only) and the text config; the presenter answers through showGoodsList and
 * showTextConfig. A submit click checks login and the phone number, may show the urgent hint and
 * the pre-submit hint, then calls makeOrder. showMakeOrderOfRecovery hands the order to WeChat,
 * Alipay or an H5 page, and payment results go through paySuccessTime, showPayCallback and the
 * order detail before the success dialog. selectPos, goods_id, price, isUrgent and isFree are
 * shared by these steps.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.PhoneUtil;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import cn.zalmevex.chat.recovery.PayResult;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StringUtils3;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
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
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import java.util.Map;

/**
 * Acts as the view half of WxOrderContract: WxOrderPresenter makes the network calls and calls
 * back the show* methods below, while this class handles every click itself.
 */
public class PayWxOrderV2Activity extends BaseActivity<WxOrderPresenter> implements WxOrderContract.View, View.OnClickListener {

    public NestedScrollView scrollView;
    public RecyclerView rv_explain;
    public EditText etPhone;
    public EditText etWx;
    public EditText etQq;
    public EditText edContent;
    public TextView tvSubmitPrice;
    public RecyclerView rvGood;

    public WxServiceExplainAdapter explainAdapter;
    /**
     * Starts empty and is replaced as a whole by showGoodsList. showMakeOrderHitDialog refuses a
     * paid order while the list is still empty.
     */
    public List<GoodListBean.GoodsPriceArrayBean> goodsList = new ArrayList<>();
    /**
     * Passed unchanged into every makeOrderOfRecovery call; no shown code assigns it after this.
     */
    public String user_check_result = "";

    /**
     * Screen Y of the scroll view. 0 means not yet measured; scrollByDistance fills it in on first
     * use.
     */
    public int nestedScrollViewTop;

    public ImageView iv_header;
    public TextView tv_name;
    public TextView tv_name_sub;
    public LinearLayout ll_payment;
    /**
     * Raw adapter type, because it may hold either WxOrderGoodV2Adapter or WxOrderGoodAdapter
     * depending on which init method ran last.
     */
    public BaseQuickAdapter adapter;
    public int recover_type;
    /**
     * Both this and price are copied from the selected package in clickItem; price is kept as the
     * server's string.
     */
    public String goods_id;
    public String no_urgent_hit;
    public TextView tv_payment_title_1;
    public TextView tv_payment_title_2;
    public TextView tv_btn_submit;
    public RecoverPageConfigBean.PaymentAgreementBean payment_agreement;
    public RecoverPageConfigBean.ConfigStringBean before_submit_hint;
    /**
     * Text for the leave-page dialog (config key ck21). Empty or null makes back navigation finish
     * at once.
     */
    public String finish_hit;
    public String price;
    public String orderNo;
    /**
     * 提交成功的弹窗
     */
    public RecoverPageConfigBean.ConfigStringBean submit_succeed_hint;
    public WxOrderSuccessDialog wxOrderSuccessDialog;
    public PayPopup payPopup;
    public MakeOrderCancelHitDialog makeOrderCancelHitDialog;
    public MakeWxOrderHitDialog makeWxOrderHitDialog;
    public UrgentHitDialog urgentHitDialog;
    public static final String KEY_FOR_IS_Free = "key_for_is_free";
    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";
    public static final String KEY_FOR_CHECK_RESULT = "key_for_check_result";
    public LinearLayout ll_jiaji;
    public ImageView iv_ck_jiaji;
    /**
     * 是否使用加急服务
     */
    public boolean isUrgent = false;
    public TextView tv_jiaji;
    public TextView tv_urgent_price;
    /**
     * Boxed Floats that stay null until the first successful clickItem; updateUrgent does nothing
     * while either is null.
     */
    public Float urgen_price;
    public Float goods_price;
    public ImageView iv_step_4;
    public TextView tv_step_4;
    /**
     * 是否免费预约
     */
    public boolean isFree = false;
    public String no_urgent_order_suceess_hit;
    /**
     * 是否显示未加急提示弹窗
     */
    public boolean isShowUrgentHit = true;
    public String toast_no_urgent;
    /**
     * 选中的套餐
     */
    public int selectPos;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order_v2;
    }

    /**
     * Builds the extras this screen reads in getBundleData; only the service type is stored.
     */
    public static Bundle setParams(int recover_type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recover_type);
        return bundle;
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(false);

        getBundleData();
        initView();
    }

    /**
     * 获取上一个界面传来的参数
     */
    private void getBundleData() {
        // With no extras, recover_type stays 0, which matches no case and takes the default branch
        // in initEventAndData.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recover_type = bundle.getInt(KEY_FOR_RECOVER_TYPE);
        }
    }


    private void initView() {
        iv_header = findViewById(R.id.iv_header);
        tv_name = findViewById(R.id.tv_name);
        tv_name_sub = findViewById(R.id.tv_name_sub);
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
        iv_step_4 = findViewById(R.id.iv_step_4);
        tv_step_4 = findViewById(R.id.tv_step_4);
        //加急选项
        ll_jiaji.setVisibility(View.VISIBLE);
        initExplain();
        // Sets up a one-column list with the V2 adapter. initEventAndData replaces it with a
        // two-column grid for every type except 17 and 18.
        initRecycleView();
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_container_pay).setOnClickListener(this);
        findViewById(R.id.tv_copy_phone).setOnClickListener(this);
    }


    private void initExplain() {
        rv_explain = findViewById(R.id.rv_explain);
        explainAdapter = new WxServiceExplainAdapter();
        rv_explain.setLayoutManager(new LinearLayoutManager(this));
        rv_explain.setAdapter(explainAdapter);
        ll_payment.setOnClickListener(this);
    }

    private void initRecycleView() {
        rvGood = findViewById(R.id.rv_good);
        rvGood.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WxOrderGoodV2Adapter();
        rvGood.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> clickItem(position));
    }

    /**
     * 选择了套餐
     */
    public void clickItem(int position) {
        // Refuses the choice with a toast when the global urgent switch is off, the package's
        // is_urgent is 3 and a toast text exists. The current selection then stays as it was.
        GoodListBean.GoodsPriceArrayBean goodsPriceArrayBean = goodsList.get(position);
        if (!SimplifyUtil.isUrgentOn() && goodsPriceArrayBean.getIs_urgent() == 3 && !TextUtils.isEmpty(toast_no_urgent)) {
            showToast(toast_no_urgent);
            return;
        }
        // 取消上一个
        goodsList.get(selectPos).setSelec(false);
        adapter.notifyItemChanged(selectPos);

        // 设置这一个
        goodsList.get(position).setSelec(true);
        adapter.notifyItemChanged(position);
        selectPos = position;
        goods_id = goodsList.get(position).getGoods_id();
        price = goodsList.get(position).getGoods_true_price();

        // For example, a true price of "19.9" shows as the currency symbol from StringUtils3 plus
        // 19.9, inside full-width brackets.
        tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + price + " ）");
        tv_urgent_price.setText(goodsList.get(selectPos).getUrgent_price());
        // Float.valueOf throws NumberFormatException out of this method if the urgent price or the
        // true price is not a number string.
        urgen_price = Float.valueOf(goodsList.get(selectPos).getUrgent_price());
        goods_price = Float.valueOf(price);
        // Recomputes the total with the current isUrgent flag, so a switched-on urgent fee carries
        // over to the new package.
        updateUrgent();
    }

    private void initRecycleView1() {
        // The grid layout has no urgent option, so the urgent row is hidden here.
        ll_jiaji.setVisibility(View.GONE);

        rvGood = findViewById(R.id.rv_good);
        // Two columns, so packages fill in rows of two.
        rvGood.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new WxOrderGoodAdapter();
        rvGood.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> clickItem(position));
    }


    @Override
    public void initEventAndData() {
        // Free mode skips the package list entirely and the button reads as a free booking.
        isFree = SimplifyUtil.isFreeFunction(recover_type);
        String s = "isFree:" + isFree;
        if (isFree) {
            rvGood.setVisibility(View.GONE);
            ll_jiaji.setVisibility(View.GONE);
            tv_btn_submit.setText("免费预约");
        }
        // Java takes the default branch only when no case matches, even though it is written in
        // the middle, so type 2, 0 and any unknown value land there. Each branch asks for goods
        // with (6, type) only when paid, and for the text keys that showTextConfig reads.
        switch (recover_type) {
            case 3:
                iv_header.setImageResource(R.mipmap.ic_from_wx_msg);
                tv_name.setText("微信聊天记录恢复检测");
                if (!isFree) {
                    mPresenter.goodsList(6, 3);
                }
                // For a free type 3 this requests "ck2,ck7,ck8,ck9,ck21,ck22,ck23,ck24"; the paid
                // request starts with ck15 instead.
                mPresenter.getTextConfig((isFree ? "ck2" : "ck15") + ",ck7,ck8,ck9,ck21,ck22,ck23,ck24");
                initRecycleView1();
                break;

            default:
                iv_header.setImageResource(R.mipmap.ic_from_wx_friend);
                tv_name.setText("微信好友恢复检测");
                if (!isFree) {
                    mPresenter.goodsList(6, 2);
                }
                mPresenter.getTextConfig((isFree ? "ck1" : "ck14") + ",ck7,ck8,ck9,ck21,ck22,ck23,ck24");
                initRecycleView1();
                break;

            case 14:
                iv_header.setImageResource(R.mipmap.ic_from_qq);
                tv_name.setText("QQ消息恢复");
                tv_name_sub.setVisibility(View.GONE);
                if (!isFree) {
                    mPresenter.goodsList(6, 14);
                }
                mPresenter.getTextConfig((isFree ? "ck4" : "ck17") + ",ck7,ck8,ck9,ck21,ck22,ck23,ck24");
                initRecycleView1();
                break;

            case 15:
                iv_header.setImageResource(R.mipmap.ic_from_qq);
                tv_name.setText("QQ好友恢复");
                tv_name_sub.setVisibility(View.GONE);
                if (!isFree) {
                    mPresenter.goodsList(6, 15);
                }
                mPresenter.getTextConfig((isFree ? "ck26" : "ck27") + ",ck7,ck8,ck9,ck21,ck22,ck23,ck24");

                initRecycleView1();

                break;

            // Types 18 and 17 do not call initRecycleView1, so they keep the one-column V2 list
            // and the urgent row from initView.
            case 18:
                iv_header.setImageResource(R.mipmap.ic_from_wx_msg);
                tv_name.setText("微信消息清除");
                tv_name_sub.setText("永久删除微信消息， 消息防找回，定向删除消息");
                tv_step_4.setText("清除数据");
                iv_step_4.setImageResource(R.mipmap.ic_wx_step_del);
                tv_name_sub.setVisibility(View.VISIBLE);
                if (!isFree) {
                    mPresenter.goodsList(6, 18);
                }
                mPresenter.getTextConfig((isFree ? "ck6" : "ck19") + ",ck7,ck8,ck9,ck21,ck22,ck23,ck24");
                break;

            case 17:
                iv_header.setImageResource(R.mipmap.ic_from_qq);
                tv_name.setText("QQ消息清除");
                tv_name_sub.setText("永久删除QQ消息， 消息防找回，定向删除消息");
                tv_step_4.setText("清除数据");
                iv_step_4.setImageResource(R.mipmap.ic_wx_step_del);
                tv_name_sub.setVisibility(View.VISIBLE);
                if (!isFree) {
                    mPresenter.goodsList(6, 17);
                }
                mPresenter.getTextConfig((isFree ? "ck5" : "ck18") + ",ck7,ck8,ck9,ck21,ck22,ck23,ck24");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Routes the back key through the same leave-confirmation path as the toolbar's back icon.
        showMakeOrderCancelHitDialog();
    }

    @Override
    public void onClick(View view) {
        // Drops a click that isFastRepeatClick reports as a fast repeat, so one tap cannot start
        // two orders.
        if (isFastRepeatClick()) {
            return;
        }
        if (view.getId() == R.id.iv_navigation_bar_left) {
            showMakeOrderCancelHitDialog();
        } else if (view.getId() == R.id.ll_container_pay) {
            // A user who is not logged in is sent to the login page and no order is started.
            if (!SimplifyUtil.checkLogin()) {
                PackageSchemeRouter.openLoginPage(this);
                return;
            }

            // An empty phone shows a toast and scrolls the field into view, using its screen Y.
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                showToast("请输入手机号");
                int[] location = new int[2];
                etPhone.getLocationOnScreen(location);// 获取控件在整个屏幕中的位置，返回的是左上角的坐标
                scrollByDistance(location[1]);
                return;
            } else if (!PhoneUtil.isMobileNumber(etPhone.getText())) {
                showToast("请输入正确的手机号码");
                return;
            } else {
                // Free orders go straight to the pre-submit step. Paid orders go through the
                // once-only no-urgent hint when the urgent switch is off, and that dialog's
                // confirm continues to the same step.
                if (isFree) {
                    showMakeOrderHitDialog();
                } else {
                    if (!SimplifyUtil.isUrgentOn()) {
                        showUrgentHitDialog();
                    } else {
                        showMakeOrderHitDialog();
                    }
                }
            }
        } else if (view.getId() == R.id.ll_payment) {
            // Uses the text between the book-title marks as the page title: "同意《支付协议》" gives
            // "支付协议".
            String stringUrl = payment_agreement.getTitle();
            String title = stringUrl.substring(stringUrl.indexOf("《")+1, stringUrl.indexOf("》"));
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(payment_agreement.getProtocol_url(), title));
        } else if (view.getId() == R.id.ll_jiaji) {
            // Toggling is allowed only while the global urgent switch is on; otherwise the
            // configured toast explains why.
            if (!SimplifyUtil.isUrgentOn()) {
                showToast(toast_no_urgent);
                return;
            }
            isUrgent = !isUrgent;
            updateUrgent();
        } else if (view.getId() == R.id.tv_copy_phone) {
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                showToast("请输入手机号");
                int[] location = new int[2];
                etPhone.getLocationOnScreen(location);// 获取控件在整个屏幕中的位置，返回的是左上角的坐标
                scrollByDistance(location[1]);
                return;
            }
            if (!PhoneUtil.isMobileNumber(etPhone.getText())) {
                showToast("请输入正确的手机号码");
                return;
            }
            // Fills the WeChat ID field with the phone number, after the same checks the submit
            // button uses.
            etWx.setText(etPhone.getText().toString());
        }
    }

    /**
     * 显示价格
     */
    private void updateUrgent() {
        // Both prices must already be set by clickItem before any total can be shown.
        if (goods_price == null) return;
        if (urgen_price == null) return;
        if (isUrgent) {
            tv_jiaji.setTextColor(Color.parseColor("#FF5E00"));
            iv_ck_jiaji.setImageResource(R.mipmap.ic_jiaji_s);
            // Adds through decimal strings: 19.9 and 10.0 become BigDecimal 19.9 and 10.0, sum to
            // 29.9 and show as 29.9. This avoids a float sum.
            BigDecimal bigDecimal = new BigDecimal(Float.toString(goods_price));
            BigDecimal bigDecimal1 = new BigDecimal(Float.toString(urgen_price));
            Float add = bigDecimal.add(bigDecimal1).floatValue();
            tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + add + " ）");
        } else {
            tv_jiaji.setTextColor(getResources().getColor(R.color.text_gray_222222));
            iv_ck_jiaji.setImageResource(R.mipmap.ic_jiaji_n);
            // Without urgency the server's own price string is shown, not a recomputed number.
            tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + price + " ）");
        }
    }

    /**
     * 将nsv滚动到指定位置
     *
     * @param y y坐标
     */
    public void scrollByDistance(int y) {
        // Both y and the scroll view top are screen coordinates, so their difference is the
        // distance to scroll. For example, a field at 900 under a view top of 200 gives 700. The
        // view top is measured only while nestedScrollViewTop is still 0; every call scrolls.
        if (nestedScrollViewTop == 0) {
            //获取nsv在整个屏幕中的位置
            int nsv_location[] = new int[2];
            scrollView.getLocationOnScreen(nsv_location);
            nestedScrollViewTop = nsv_location[1];
        }
        int scrollHeight = y - nestedScrollViewTop;
        scrollView.fling(scrollHeight);
        scrollView.smoothScrollBy(0, scrollHeight);
    }

    private void makeOrder(String goods_id, String pay_type) {
        // The free overload omits goods_id and pay_type; both overloads send the contact fields,
        // device info, the note text and isUrgent.
        if (isFree) {
            mPresenter.makeOrderOfRecovery(recover_type + "", etPhone.getText().toString(), etQq.getText().toString(), etWx.getText().toString(), DeviceUtil.getEquipmentInfo(), user_check_result, edContent.getText().toString(), isUrgent);
        } else {
            mPresenter.makeOrderOfRecovery(recover_type + "", etPhone.getText().toString(), etQq.getText().toString(), etWx.getText().toString(), DeviceUtil.getEquipmentInfo(), user_check_result, edContent.getText().toString(), goods_id, pay_type, isUrgent);
        }
    }

    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean makeOrderBean) {
        // This callback shows the success dialog straight away, with no payment step.
        showOrderSuccessDialog();
    }

    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean makeOrderBean, String pay_type) {
        // Kept so that showPayCallback can look up this order's payment status after payment
        // returns.
        orderNo = makeOrderBean.getOrder_sn();
        // "1" hands the returned url to the WeChat SDK as pay parameters and "2" hands it to
        // Alipay; any other value goes to the H5 confirmation page.
        if (pay_type.equals("1")) {
            // 微信
            payWXPay(makeOrderBean.getUrl());
        } else if (pay_type.equals("2")) {
            // 支付宝
            aliPay(makeOrderBean.getUrl());
        } else {
            // 第三方支付
            SPUserUitl.set("pay_order_sn", orderNo);
            startActivity(H5PayConfirmActivity.class, H5PayConfirmActivity.createArguments(makeOrderBean, pay_type, "微信恢复工程师预约", "微信恢复工程师预约"));

            if (pay_type.equals("9")) {
                // 支付小程序
                String WEIXIN_APP_ID = PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).getAppid();
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, WEIXIN_APP_ID);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = makeOrderBean.getAppid();
                req.path = makeOrderBean.getUrl();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                api.sendReq(req);
            }
        }
    }

    public void showMakeOrderCancelHitDialog() {
        // With no leave text the page closes at once. Otherwise the reused dialog shows only for
        // types 3, 2, 14 and 15, and its confirm button finishes the page; other types close
        // directly.
        if (TextUtils.isEmpty(finish_hit)) {
            finish();
            return;
        }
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

        if (recover_type == 3
                || recover_type == 2
                || recover_type == 14
                || recover_type == 15) {
            makeOrderCancelHitDialog.show();
        } else {
            finish();
        }
    }


    /**
     * 显示下单成功弹窗
     */
    private void showOrderSuccessDialog() {
        // One dialog instance is created once and reused, with its text set again on each call.
        if (wxOrderSuccessDialog == null) {
            wxOrderSuccessDialog = new WxOrderSuccessDialog(this);
        }
        //如果加急开关开启的情况下，显示提交成功的弹窗
        if (SimplifyUtil.isUrgentOn()) {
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

    private void showMakeOrderHitDialog() {
        // Returns quietly until the needed config has loaded: a paid order needs the package list
        // and every order needs before_submit_hint from ck7. Free orders then place the order at
        // once, with no goods id or pay type.
        if (!isFree && ListUtils.isNullOrEmpty(goodsList)) return;
        if (before_submit_hint == null) return;
        if (isFree) {
            makeOrder("", "");
            return;
        }

        // When the ck7 hint is "on", the order is placed only from the dialog's confirm button.
        // The goods id is read at click time, so a later package change still counts.
        if (before_submit_hint.getOnoff().equals("on")) {
            if (makeWxOrderHitDialog == null) {
                makeWxOrderHitDialog = new MakeWxOrderHitDialog(this);
            }
            makeWxOrderHitDialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 支付宝
                    makeOrder(goodsList.get(selectPos).getGoods_id(), "2");
                }
            });
            makeWxOrderHitDialog.setContent(before_submit_hint.getContent());
            makeWxOrderHitDialog.show();
        } else {
            // 支付宝
            makeOrder(goodsList.get(selectPos).getGoods_id(), "2");
        }
    }

    /**
     * 支付宝
     *
     * @param url
     */
    public void aliPay(String url) {
        // PayTask.pay blocks while the Alipay flow runs, so it sits inside map on whatever
        // scheduler RxUtils.rxSchedulerHelper sets. Its result string goes to aliBackResult, and
        // the Disposable is kept so onDestroy can cancel it.
        aliPayDisposable = Observable.just(url)
                .map(orderInfo -> {
                    PayTask alipay = new PayTask(mActivity);
                    return alipay.pay(orderInfo, true);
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
                        PayWxOrderV2Activity.this.showToast("支付失败");
                    }
                });

    }

    public Disposable aliPayDisposable;

    private void destroyAliPay() {
        // Disposes only a live subscription, so a second call or a call before any payment does
        // nothing.
        if (aliPayDisposable != null && !aliPayDisposable.isDisposed()) {
            aliPayDisposable.dispose();
        }
    }

    /**
     * 支付宝回调处理
     *
     * @param result
     */
    public void aliBackResult(String result) {
        // "9000" reports success to the presenter, and "4000", "4001" and "6002" show their
        // toasts. "6001" and any other status do nothing.
        PayResult payResult = new PayResult(result);
        String resultStatus = payResult.getResultStatus();
        if (resultStatus.equals("9000")) {
            // 支付成功
            mPresenter.paySuccessTime();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.toast_alipay_erro));
        } else if (resultStatus.equals("6001")) {
            // 6001 不做提示
        } else if (resultStatus.equals("6002")) {
            showToast(getString(R.string.toast_network));
        }
    }


    @Override
    public void showGoodsList(GoodListBean goodListBean) {
        // Replaces the list and selects the first package so a price is shown. If that package is
        // refused by clickItem's urgent check, goods_id and price stay unset.
        this.goodsList = goodListBean.getGoods_price_array();
        adapter.setNewInstance(this.goodsList);
        if (adapter.getData().size() > 0) {
            clickItem(0);
        }
    }

    @Override
    public void showPayCallback() {
        // Asks the presenter for the order detail by the orderNo stored when the order was made.
        mPresenter.callbackGetOrderDetail1(orderNo);
    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean callbackGetOrderDetailBean) {
        // Only pay status 2 leads to the success dialog; any other status leaves the screen as it
        // is.
        if (callbackGetOrderDetailBean.getPay_status() == 2) {
            showOrderSuccessDialog();
        }
    }


    @Override
    public void showWxBackResult(int result) {
        // Only result 0 counts as success and is reported to the presenter; all other results are
        // ignored.
        switch (result) {
            case 0:
                // 支付成功
                mPresenter.paySuccessTime();
                break;
        }
    }

    @Override
    public void showTextConfig(TextConfigBean textConfigBean) {
        // The explanation list is a JSON string array chosen by recover_type and free mode. A type
        // not listed here, such as 0, leaves the list empty.
        try {
            Gson gson = new Gson();
            List<String> listexplain = new ArrayList<>();
            switch (recover_type) {
                case 2:
                    listexplain = gson.fromJson(isFree ? textConfigBean.getCk1() : textConfigBean.getCk14(), new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
                    }.getType());
                    break;

                case 3:
                    listexplain = gson.fromJson(isFree ? textConfigBean.getCk2() : textConfigBean.getCk15(), new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
                    }.getType());
                    break;

                case 14:
                    listexplain = gson.fromJson(isFree ? textConfigBean.getCk4() : textConfigBean.getCk17(), new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
                    }.getType());
                    break;

                case 15:
                    listexplain = gson.fromJson(isFree ? textConfigBean.getCk26() : textConfigBean.getCk27(), new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
                    }.getType());
                    break;

                case 18:
                    listexplain = gson.fromJson(isFree ? textConfigBean.getCk6() : textConfigBean.getCk19(), new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
                    }.getType());
                    break;

                case 17:
                    listexplain = gson.fromJson(isFree ? textConfigBean.getCk5() : textConfigBean.getCk18(), new com.google.gson.reflect.TypeToken<ArrayList<String>>() {
                    }.getType());
                    break;
            }
            String s = "listexplain.size():" + listexplain.size();
            explainAdapter.setNewInstance(listexplain);
            submit_succeed_hint = gson.fromJson(textConfigBean.getCk8(), RecoverPageConfigBean.ConfigStringBean.class);
            before_submit_hint = gson.fromJson(textConfigBean.getCk7(), RecoverPageConfigBean.ConfigStringBean.class);
            payment_agreement = gson.fromJson(textConfigBean.getCk9(), RecoverPageConfigBean.PaymentAgreementBean.class);
            // The agreement row is hidden in free mode; in paid mode it shows only when the ck9
            // onoff value is "on".
            ll_payment.setVisibility(isFree ? View.GONE : payment_agreement.getOnoff().equals("on") ? View.VISIBLE : View.GONE);
            String title = payment_agreement.getTitle();
            int start = title.indexOf("《");
            int end = title.indexOf("》");
            // Splits the title at the book-title marks: "我已阅读并同意《服务协议》" gives "我已阅读并同意" and
            // "《服务协议》" in the two views.
            tv_payment_title_1.setText(title.substring(0, start));
            tv_payment_title_2.setText(title.substring(start, end + 1));

            // These four strings are set last, so any exception above, such as bad JSON or a title
            // without the marks, leaves them null. Back then finishes at once and the urgent hint
            // path returns early.
            finish_hit = textConfigBean.getCk21();
            no_urgent_hit = textConfigBean.getCk22();
            no_urgent_order_suceess_hit = textConfigBean.getCk23();
            toast_no_urgent = textConfigBean.getCk24();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showUrgentHitDialog() {
        // Without the ck22 text, the submit path stops here and places no order. The dialog's
        // confirm continues to the pre-submit step.
        if (no_urgent_hit == null) return;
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
        // The first call shows the hint and clears the flag; every later call skips it and goes
        // straight to the pre-submit step.
        if (isShowUrgentHit) {
            urgentHitDialog.show();
            isShowUrgentHit = false;
        } else {
            showMakeOrderHitDialog();
        }
    }

    @Override
    public void inject() {
        // Creates the presenter only once, so an existing one is kept.
        if (mPresenter == null) {
            mPresenter = new WxOrderPresenter();
        }
    }


    /**
     * 微信支付
     *
     * @param urlcode 微信支付所需要的参数
     */
    private void payWXPay(String urlcode) {
        String pay_params = urlcode;
        // Reads a query string such as "appid=a&partnerid=b" into a map, skipping pairs whose key
        // is empty.
        String[] result = pay_params.split("&");
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < result.length; i++) {// 循环至result的长度
            String[] result1 = result[i].split("=");
            if (!TextUtils.isEmpty(result1[0])) {
                map.put(result1[0], result1[1]);
            }
        }
        // If no pair was parsed, no request is sent to WeChat; otherwise the map fields become the
        // PayReq fields.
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

    @Override
    public void onDestroy() {
        // Cancels a pending Alipay subscription first, so its result cannot reach this activity
        // after it is destroyed.
        destroyAliPay();
        super.onDestroy();
    }
}
