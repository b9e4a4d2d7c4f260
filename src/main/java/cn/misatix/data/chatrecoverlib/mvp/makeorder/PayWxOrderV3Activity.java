/*
 * Shows an order page for one recovery or clearing service, chosen by the recover type in the
 * intent extras. It loads that service's goods and text config through the presenter, and turns a
 * submit into an order followed by payment. A submit passes through a contact-input dialog, an
 * optional one-time urgent hint and an optional confirm hint before makeOrder calls the presenter.
 * The presenter callbacks then route the order by pay type to the WeChat SDK, the Alipay PayTask
 * or an H5 confirm page. Until showTextConfig and showGoodsList have filled the fields the dialogs
 * check, a submit stops before any order is made. Back and the toolbar button both go through
 * showMakeOrderCancelHitDialog, which may ask before finishing.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.StringUtils3;
import cn.misatix.app.general.module.mvp.pay.H5PayConfirmActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.InputMessageDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.MakeOrderCancelHitDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.MakeWxOrderHitDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.UrgentHitDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.WxOrderSuccessDialog;
import cn.misatix.data.chatrecoverlib.util.DeviceUtil;
import cn.misatix.data.chatrecoverlib.view.MyLabelsV2View;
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
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misatix.inlandlib.ui.CommonWebviewActivity;
import com.misatix.inlandlib.ui.commom.popup.PayPopup;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayWxOrderV3Activity extends BaseActivity<WxOrderPresenter> implements WxOrderContract.View, View.OnClickListener {

    /**
     * Starts with the linear V2 adapter from initRecycleView; initRecycleView1 later swaps in a
     * three-column grid on the same view for types other than 17 and 18.
     */
    public RecyclerView rvGood;
    public BaseQuickAdapter adapter;
    public ImageView iv_header;
    public TextView tv_name;
    public TextView tv_name_sub;
    public TextView tvSubmitPrice;
    /**
     * Replaced wholesale by showGoodsList; clickItem and the submit path index into it with
     * selectPos, so it must hold the list the adapter shows.
     */
    public List<GoodListBean.GoodsPriceArrayBean> goodsList = new ArrayList<>();
    /**
     * Index of the highlighted goods item; clickItem clears the old index before setting the new
     * one, so at most one item shows as selected.
     */
    public int selectPos;
    public PayPopup payPopup;
    public InputMessageDialog inputMessageDialog;
    public String phone;
    public String qq;
    public String wx;
    public String content;
    /**
     * Read from the extras by getBundleData; stays 0 when no extras were passed, which sends
     * initEventAndData to its default branch.
     */
    public int recover_type;
    /**
     * Set when a paid order comes back and used later by showPayCallback to query that order's
     * status.
     */
    public String orderNo;
    public NestedScrollView scrollView;
    /**
     * Cached on-screen top of the scroll view; 0 means it has not been measured yet.
     */
    public int nestedScrollViewTop;
    public WxOrderSuccessDialog wxOrderSuccessDialog;
    /**
     * Sent with every order; nothing in this class changes it from the empty string.
     */
    public String user_check_result = "";
    public LinearLayout ll_payment;
    public TextView tv_payment_title_1;
    public TextView tv_payment_title_2;
    public RecyclerView rv_explain;
    public RecoverPageConfigBean.ConfigStringBean submit_succeed_hint;
    public RecoverPageConfigBean.ConfigStringBean before_submit_hint;
    public WxServiceExplainAdapter explainAdapter;
    public RecoverPageConfigBean.PaymentAgreementBean payment_agreement;
    public Disposable aliPayDisposable;
    public TextView tv_btn_submit;
    public MyLabelsV2View labelview;
    public LinearLayout ll_jiaji;
    public ImageView iv_ck_jiaji;
    public TextView tv_jiaji;
    public TextView tv_urgent_price;
    /**
     * Toggled only through the ll_jiaji click and sent with the order; updateUrgent redraws the
     * price from it.
     */
    public boolean isUrgent = false;
    public String goods_id;
    public String price;
    /**
     * Both Float prices stay null until clickItem has run once; the ll_jiaji click checks them
     * before toggling urgency, because updateUrgent would otherwise unbox null.
     */
    public Float urgen_price;
    public Float goods_price;
    public ImageView iv_step_4;
    public TextView tv_step_4;
    public TextView tv_goods_title;
    public MakeWxOrderHitDialog makeWxOrderHitDialog;
    public MakeOrderCancelHitDialog makeOrderCancelHitDialog;
    public UrgentHitDialog urgentHitDialog;
    /**
     * These four hint strings come from the text config; while one is empty, the step that needs
     * it is skipped or stops.
     */
    public String finish_hit;
    public String no_urgent_hit;
    public String no_urgent_order_suceess_hit;
    public String toast_no_urgent;

    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";
    public static final String KEY_FOR_CHECK_RESULT = "key_for_check_result";
    public static final String KEY_FOR_IS_Free = "key_for_is_free";

    public boolean isFree = false;
    /**
     * True until the urgent hint dialog has been shown once; later submits go straight to the
     * confirm step.
     */
    public boolean isShowUrgentHit = true;

    @Override
    public void inject() {
        // Creates the presenter only once, so a repeated inject call keeps the existing one.
        if (mPresenter == null) {
            mPresenter = new WxOrderPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order_v3;
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(false);
        // The bundle is read before the views are bound, and both happen here so initEventAndData
        // can use recover_type and the views.
        getBundleData();
        initView();
    }

    @Override
    public void initEventAndData() {
        // Needs recover_type and the views from initToolbar. Each branch sets the header, asks for
        // the explain text under a free or paid key plus shared hint keys, and asks for goods only
        // when paid.
        isFree = SimplifyUtil.isFreeFunction(recover_type);
        switch (recover_type) {
            case 14:
                iv_header.setImageResource(R.mipmap.ic_from_qq);
                tv_name.setText("QQ消息恢复");
                tv_name_sub.setText( "数据越早恢复，成功率越高！");
                tv_name_sub.setVisibility(View.VISIBLE);
                // The first key is the explain list that showTextConfig parses for this type; for
                // example a paid QQ recovery (14) asks for ck17 and the hint keys.
                mPresenter.getTextConfig((isFree ? "ck4" : "ck17") + ",ck7,ck8,ck9,ck28,ck21,ck22,ck23,ck24");
                if (!isFree) {
                    mPresenter.goodsList(6, "19,20,21");
                }
                // Types 14, 3 and the default switch to the grid adapter, which also hides the
                // urgent row; only 17 and 18 keep it visible.
                initRecycleView1();
                tv_goods_title.setVisibility(View.VISIBLE);
                break;
            case 3:
                iv_header.setImageResource(R.mipmap.ic_from_wx_msg);
                tv_name.setText("微信聊天记录恢复检测");
                tv_name_sub.setText( "数据越早恢复，成功率越高！");
                tv_name_sub.setVisibility(View.VISIBLE);
                mPresenter.getTextConfig((isFree ? "ck2" : "ck15") + ",ck7,ck8,ck9,ck10,ck21,ck22,ck23,ck24");
                if (!isFree) {
                    mPresenter.goodsList(6, "19,20,21");
                }
                initRecycleView1();
                tv_goods_title.setVisibility(View.VISIBLE);
                break;
            case 17:
                iv_header.setImageResource(R.mipmap.ic_from_qq);
                tv_name.setText("QQ消息清除");
                tv_name_sub.setText( "永久删除QQ消息， 消息防找回，定向删除消息");
                tv_name_sub.setVisibility(View.VISIBLE);
                tv_step_4.setText("清除数据");
                iv_step_4.setImageResource(R.mipmap.ic_wx_step_del);
                mPresenter.getTextConfig((isFree ? "ck5" : "ck18") + ",ck7,ck8,ck9,ck28,ck21,ck22,ck23,ck24");
                if (!isFree) {
                    // The clearing types request goods with a single number, where the recovery
                    // types use the string list, so they go through a different presenter
                    // overload.
                    mPresenter.goodsList(6, 17);
                }
                tv_goods_title.setVisibility(View.GONE);
                break;
            case 18:
                iv_header.setImageResource(R.mipmap.ic_from_wx_msg);
                tv_name.setText("微信消息清除");
                tv_name_sub.setText( "永久删除微信消息， 消息防找回，定向删除消息");
                tv_step_4.setText("清除数据");
                iv_step_4.setImageResource(R.mipmap.ic_wx_step_del);
                tv_name_sub.setVisibility(View.VISIBLE);
                mPresenter.getTextConfig((isFree ? "ck6" : "ck19") + ",ck7,ck8,ck9,ck10,ck21,ck22,ck23,ck24");
                if (!isFree) {
                    mPresenter.goodsList(6, 18);
                }
                tv_goods_title.setVisibility(View.GONE);
                break;
            default:
                iv_header.setImageResource(R.mipmap.ic_from_wx_friend);
                tv_name.setText("微信好友恢复检测");
                tv_name_sub.setText( "数据越早恢复，成功率越高！");
                tv_name_sub.setVisibility(View.VISIBLE);
                mPresenter.getTextConfig((isFree ? "ck1" : "ck14") + ",ck7,ck8,ck9,ck10,ck21,ck22,ck23,ck24");
                if (!isFree) {
                    mPresenter.goodsList(6, "19,20,21");
                }
                initRecycleView1();
                tv_goods_title.setVisibility(View.VISIBLE);
                break;
        }
        // A free service has no goods or urgent option, so those views are hidden and the button
        // text changes whatever branch ran above.
        if (isFree) {
            rvGood.setVisibility(View.GONE);
            ll_jiaji.setVisibility(View.GONE);
            tv_btn_submit.setText("免费预约");
            tv_goods_title.setVisibility(View.GONE);
        }
    }

    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Only the recover type is read; setParams at the bottom builds a bundle with this
            // same key.
            recover_type = extras.getInt(KEY_FOR_RECOVER_TYPE);
        }
    }

    private void initView() {
        iv_header = findViewById(R.id.iv_header);
        tv_name = findViewById(R.id.tv_name);
        tv_name_sub = findViewById(R.id.tv_name_sub);
        tvSubmitPrice = findViewById(R.id.tv_submit_price);
        scrollView = findViewById(R.id.scroll_view);
        ll_payment = findViewById(R.id.ll_payment);
        tv_payment_title_1 = findViewById(R.id.tv_payment_title_1);
        tv_payment_title_2 = findViewById(R.id.tv_payment_title_2);
        tv_btn_submit = findViewById(R.id.tv_btn_submit);
        labelview = findViewById(R.id.labelview);
        ll_jiaji = findViewById(R.id.ll_jiaji);
        iv_ck_jiaji = findViewById(R.id.iv_ck_jiaji);
        tv_jiaji = findViewById(R.id.tv_jiaji);
        tv_urgent_price = findViewById(R.id.tv_urgent_price);
        ll_jiaji.setOnClickListener(this);
        iv_step_4 = findViewById(R.id.iv_step_4);
        tv_step_4 = findViewById(R.id.tv_step_4);
        tv_goods_title = findViewById(R.id.tv_goods_title);
        // Shown by default here; initRecycleView1 hides it again for the grid layouts.
        ll_jiaji.setVisibility(View.VISIBLE);
        initExplain();
        initRecycleView();
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_container_pay).setOnClickListener(this);
    }

    private void initExplain() {
        rv_explain = findViewById(R.id.rv_explain);
        explainAdapter = new WxServiceExplainAdapter();
        rv_explain.setLayoutManager(new LinearLayoutManager(this));
        rv_explain.setAdapter(explainAdapter);
        // The agreement row opens its protocol page through onClick, which needs payment_agreement
        // from showTextConfig.
        ll_payment.setOnClickListener(this);
    }

    private void initRecycleView() {
        rvGood = findViewById(R.id.rv_good);
        rvGood.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WxOrderGoodV2Adapter();
        rvGood.setAdapter(adapter);
        // Installed once here; initRecycleView1 sets the same handler on its own adapter so both
        // layouts select through clickItem.
        adapter.setOnItemClickListener((adapter, view, position) -> clickItem(position));
    }

    private void initRecycleView1() {
        ll_jiaji.setVisibility(View.GONE);
        rvGood = findViewById(R.id.rv_good);
        rvGood.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new WxOrderGoodV3Adapter();
        rvGood.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> clickItem(position));
    }

    /**
     * Selects a goods item and refreshes the stored id, prices and shown totals. When urgency is
     * switched off globally, an item whose is_urgent is 3 is refused with a toast and the previous
     * selection stays.
     */
    public void clickItem(int pos) {
        GoodListBean.GoodsPriceArrayBean itemData = goodsList.get(pos);
        if (!SimplifyUtil.isUrgentOn()) {
            if (itemData.getIs_urgent() == 3) {
                showToast(toast_no_urgent);
                return;
            }
        }
        // The old item is cleared before the new one is set; when pos equals selectPos the item
        // ends up selected again.
        goodsList.get(selectPos).setSelec(false);
        adapter.notifyItemChanged(selectPos);
        goodsList.get(pos).setSelec(true);
        adapter.notifyItemChanged(pos);
        selectPos = pos;
        goods_id = goodsList.get(pos).getGoods_id();
        price = goodsList.get(pos).getGoods_true_price();
        tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + price + " ）");
        tv_urgent_price.setText(goodsList.get(selectPos).getUrgent_price());
        // Both prices are parsed from the item's strings here, so updateUrgent can add them; for
        // example "29.9" and "10" become 29.9 and 10.0.
        urgen_price = Float.valueOf(goodsList.get(selectPos).getUrgent_price());
        goods_price = Float.valueOf(price);
        updateUrgent();
    }

    /**
     * Redraws the urgent checkbox and the submit price. When urgent, the two prices are added as
     * decimals built from their Float strings, so 29.9 plus 10.0 shows 39.9; otherwise the plain
     * goods price string is shown.
     */
    private void updateUrgent() {
        if (isUrgent) {
            tv_jiaji.setTextColor(Color.parseColor("#FF5E00"));
            iv_ck_jiaji.setImageResource(R.mipmap.ic_jiaji_s);
            BigDecimal b1 = new BigDecimal(Float.toString(goods_price));
            BigDecimal b2 = new BigDecimal(Float.toString(urgen_price));
            float totalPrice = b1.add(b2).floatValue();
            tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + totalPrice + " ）");
        } else {
            tv_jiaji.setTextColor(getResources().getColor(R.color.text_gray_222222));
            iv_ck_jiaji.setImageResource(R.mipmap.ic_jiaji_n);
            tvSubmitPrice.setText("（ " + StringUtils3.getYenSymbol() + price + " ）");
        }
    }

    @Override
    public void showWxBackResult(int errCode) {
        // Only result code 0 reports success to the presenter; other codes leave the page as it
        // is.
        if (errCode == 0) {
            mPresenter.paySuccessTime();
        }
    }

    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean bean) {
        // The one-argument order callback carries no pay type and goes straight to the success
        // dialog.
        showOrderSuccessDialog();
    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean bean) {
        // The success dialog appears only when the queried order reports pay status 2; any other
        // status shows nothing.
        if (bean.getPay_status() == 2) {
            showOrderSuccessDialog();
        }
    }

    @Override
    public void showGoodsList(GoodListBean bean) {
        goodsList = bean.getGoods_price_array();
        adapter.setNewInstance(goodsList);
        // Selecting the first item fills goods_id, price and the price text, so a paid submit has
        // a goods entry at selectPos.
        if (adapter.getData().size() > 0) {
            clickItem(0);
        }
    }

    @Override
    public void showPayCallback() {
        // Relies on orderNo having been stored by the two-argument order callback before payment
        // started.
        mPresenter.callbackGetOrderDetail1(orderNo);
    }

    private void makeOrder(String goods_id, String pay_type) {
        // A free order goes through the overload without goods or pay type; a paid one passes
        // both.
        if (isFree) {
            mPresenter.makeOrderOfRecovery(recover_type + "", phone, qq, wx, DeviceUtil.getEquipmentInfo(),
                    user_check_result, content, isUrgent);
        } else {
            mPresenter.makeOrderOfRecovery(recover_type + "", phone, qq, wx, DeviceUtil.getEquipmentInfo(),
                    user_check_result, content, goods_id, pay_type, isUrgent);
        }
    }

    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean bean, String payType) {
        // Routes a paid order by the pay type it was made with: "1" goes to the WeChat SDK, "2" to
        // Alipay, and every other type to the H5 confirm page.
        orderNo = bean.getOrder_sn();
        if (payType.equals("1")) {
            payWXPay(bean.getUrl());
        } else if (payType.equals("2")) {
            aliPay(bean.getUrl());
        } else {
            // For these other types the order number is also saved under "pay_order_sn" before the
            // confirm page opens.
            SPUserUitl.set("pay_order_sn", orderNo);
            startActivity(H5PayConfirmActivity.class, H5PayConfirmActivity.createArguments(bean, payType, "微信恢复工程师预约", "微信恢复工程师预约"));
            // Type "9" also launches a WeChat mini program, using the order's appid as the program
            // user name and its url as the path.
            if (payType.equals("9")) {
                String appId = PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).getAppid();
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = bean.getAppid();
                req.path = bean.getUrl();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
        }
    }

    /**
     * Turns the order url, a query string such as "appid=a&partnerid=b", into a key map, then
     * fills a PayReq from the keys it names and sends it. Pieces whose key is empty are skipped,
     * and nothing is sent when no pair was found.
     */
    private void payWXPay(String payParams) {
        Map<String, String> params = new HashMap<>();
        String[] temps = payParams.split("&");
        for (int i = 0; i < temps.length; i++) {
            String[] kv = temps[i].split("=");
            if (!TextUtils.isEmpty(kv[0])) {
                params.put(kv[0], kv[1]);
            }
        }
        if (params.size() > 0) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(PayWxOrderV3Activity.this, params.get("appid"));
            PayReq request = new PayReq();
            request.appId = params.get("appid");
            request.partnerId = params.get("partnerid");
            request.prepayId = params.get("prepayid");
            request.packageValue = params.get("package");
            request.nonceStr = params.get("noncestr");
            request.timeStamp = params.get("timestamp");
            request.sign = params.get("sign");
            msgApi.sendReq(request);
        }
    }

    public void aliBackResult(String resutl) {
        // Codes other than the four checked here end silently without a toast.
        String resultStatus = new PayResult(resutl).getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (resultStatus.equals("9000")) {
            mPresenter.paySuccessTime();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.toast_alipay_erro));
        } else if (resultStatus.equals("6002")) {
            // "6002"代表网络连接出错
            showToast(getString(R.string.toast_network));
        }
    }

    /**
     * PayTask.pay blocks until the Alipay flow returns, so it runs inside map, and
     * RxUtils.rxSchedulerHelper sets the threads. The result string goes to aliBackResult; an
     * error shows a failure toast. The disposable is kept so onDestroy can cancel it.
     */
    public void aliPay(String payParams) {
        aliPayDisposable = Observable.just(payParams)
                .map(param -> {
                    PayTask task = new PayTask(mActivity);
                    String result = task.pay(param, true);
                    return result;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(null) {
                    @Override
                    public void onNext(String result) {
                        PayWxOrderV3Activity.this.aliBackResult(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        PayWxOrderV3Activity.this.showToast("支付失败");
                    }
                });
    }

    /**
     * The dialog is built once and reused, but its listener and button text are set on every call,
     * so they always reflect the current free state and price.
     */
    private void showInputMsgDialog() {
        if (inputMessageDialog == null) {
            inputMessageDialog = new InputMessageDialog(this);
        }
        inputMessageDialog.setListener(new InputMessageDialog.SubmitListener() {
            @Override
            public void onClickSubmit(String phone, String qq, String wx, String content) {
                PayWxOrderV3Activity.this.phone = phone;
                PayWxOrderV3Activity.this.qq = qq;
                PayWxOrderV3Activity.this.wx = wx;
                PayWxOrderV3Activity.this.content = content;
                // Free orders skip the urgent hint. Paid orders see it only when urgency is
                // switched off globally; otherwise they go straight to the confirm step.
                if (isFree) {
                    showMakeOrderHitDialog();
                } else {
                    if (!SimplifyUtil.isUrgentOn()) {
                        showUrgentHitDialog();
                    }else {
                        showMakeOrderHitDialog();
                    }
                }
            }
        });
        // The conditional binds only to the first string, so a free order shows "免费预约" alone,
        // while a paid one shows "立即支付" followed by the current price text.
        inputMessageDialog.setSubmitContent(isFree ? "免费预约" : "立即支付" + tvSubmitPrice.getText().toString());
        inputMessageDialog.showPopupWindow();
    }

    /**
     * Last step before an order. A paid order needs a loaded goods list, and every order needs
     * before_submit_hint from the text config; otherwise it stops. A free order is made at once. A
     * paid order uses the selected goods with pay type "2", either directly when the hint is not
     * "on" or after the hint dialog is confirmed.
     */
    private void showMakeOrderHitDialog() {
        if (!isFree) {
            if (ListUtils.isNullOrEmpty(goodsList)) {
                return;
            }
        }
        if (before_submit_hint == null) {
            return;
        }
        if (isFree) {
            makeOrder("", "");
            return;
        }
        if (!before_submit_hint.getOnoff().equals("on")) {
            makeOrder(goodsList.get(selectPos).getGoods_id(), "2");
            return;
        }
        if (makeWxOrderHitDialog == null) {
            makeWxOrderHitDialog = new MakeWxOrderHitDialog(this);
        }
        makeWxOrderHitDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeOrder(goodsList.get(selectPos).getGoods_id(), "2");
            }
        });
        makeWxOrderHitDialog.setContent(before_submit_hint.getContent());
        makeWxOrderHitDialog.show();
    }

    private void showUrgentHitDialog() {
        // When the hint text is missing or empty the submit stops here and no order is made.
        if (TextUtils.isEmpty(no_urgent_hit)) {
            return;
        }
        if(urgentHitDialog==null){
            urgentHitDialog = new UrgentHitDialog(this);
        }
        urgentHitDialog.setContent(no_urgent_hit);
        urgentHitDialog.setListener(new UrgentHitDialog.ClickListener(){
            @Override
            public void onClick() {
                showMakeOrderHitDialog();
            }
        });
        // The dialog is shown only on the first paid submit and continues when clicked; later
        // submits skip it.
        if (isShowUrgentHit) {
            urgentHitDialog.show();
            isShowUrgentHit = false;
        }else {
            showMakeOrderHitDialog();
        }
    }

    private void showOrderSuccessDialog() {
        if (wxOrderSuccessDialog == null) {
            wxOrderSuccessDialog = new WxOrderSuccessDialog(this);
        }
        // The config text submit_succeed_hint is used when urgency is on or the order is free; a
        // paid order with urgency off shows no_urgent_order_suceess_hit instead.
        if (SimplifyUtil.isUrgentOn()) {
            wxOrderSuccessDialog.setContent(submit_succeed_hint.getContent());
        }else {
            if (isFree) {
                wxOrderSuccessDialog.setContent(submit_succeed_hint.getContent());
            }else {
                wxOrderSuccessDialog.setContent(no_urgent_order_suceess_hit);
            }
        }
        wxOrderSuccessDialog.show();
    }

    /**
     * The popup is built once with the enabled pay channels; its recommendation and listener are
     * reset each call, so the pay buttons order the goods item passed this time.
     */
    private void showPayPopup(GoodListBean.GoodsPriceArrayBean data) {
        if (payPopup == null) {
            Boolean[] showPayChannelBooleans = SimplifyUtil.getShowPayChannelBoolean();
            payPopup = new PayPopup(mActivity, showPayChannelBooleans);
            payPopup.setPopupGravity(Gravity.BOTTOM);
        }
        int pay_discount_channel = data.getPay_discount_channel();
        String pay_discount_explanation = data.getPay_discount_explanation();
        payPopup.showRecommend(pay_discount_channel, pay_discount_explanation);
        payPopup.setOnPayClickListener(new PayPopup.PayClickListener() {
            @Override
            public void onWechatH5Pay() {
                makeOrder(data.getGoods_id(), "6"); //微信H5
            }

            @Override
            public void onAliH5Pay() {
                makeOrder(data.getGoods_id(), "7"); //支付宝H5
            }

            @Override
            public void onWechatPay() {
                makeOrder(data.getGoods_id(), "1"); //微信支付
            }

            @Override
            public void onAliScanPay() {
                makeOrder(data.getGoods_id(), "10"); //支付宝扫码
            }

            @Override
            public void onAliPay() {
                makeOrder(data.getGoods_id(), "2"); //支付宝
            }

            @Override
            public void onWechatMiniPay() {
                makeOrder(data.getGoods_id(), "9"); //微信小程序
            }
        });
        payPopup.showPopupWindow();
    }


    @Override
    public void showTextConfig(TextConfigBean bean) {
        // Steps run in order inside one try, so a parse failure or a thrown substring call ends
        // the method and leaves every later field as it was, for example the four hint strings.
        try {
            Gson gson = new Gson();
            List<String> list = new ArrayList<>();
            // Each branch parses the explain list under the same free or paid key that
            // initEventAndData requested; a type outside these five leaves the list empty.
            switch (recover_type) {
                case 18:
                    Type listType6 = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    list = gson.fromJson(isFree ? bean.getCk6() : bean.getCk19(), listType6);
                    break;
                case 17:
                    Type listType5 = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    list = gson.fromJson(isFree ? bean.getCk5() : bean.getCk18(), listType5);
                    break;
                case 14:
                    Type listType4 = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    list = gson.fromJson(isFree ? bean.getCk4() : bean.getCk17(), listType4);
                    break;
                case 3:
                    Type listType1 = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    list = gson.fromJson(isFree ? bean.getCk2() : bean.getCk15(), listType1);
                    break;
                case 2:
                    Type listType2 = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    list = gson.fromJson(isFree ? bean.getCk1() : bean.getCk14(), listType2);
                    break;
            }
            explainAdapter.setNewInstance(list);
            submit_succeed_hint = gson.fromJson(bean.getCk8(), RecoverPageConfigBean.ConfigStringBean.class);
            before_submit_hint = gson.fromJson(bean.getCk7(), RecoverPageConfigBean.ConfigStringBean.class);
            payment_agreement = gson.fromJson(bean.getCk9(), RecoverPageConfigBean.PaymentAgreementBean.class);
            // The agreement row is hidden for free orders and whenever the agreement switch is not
            // "on".
            ll_payment.setVisibility((isFree || !payment_agreement.getOnoff().equals("on")) ? View.GONE : View.VISIBLE);
            String title = payment_agreement.getTitle();
            int indexOf = title.indexOf("《");
            int index = title.indexOf("》");
            String s1 = title.substring(0, indexOf);
            String s2 = title.substring(indexOf, index + 1);
            tv_payment_title_1.setText(s1);
            tv_payment_title_2.setText(s2);

            finish_hit = bean.getCk21();
            no_urgent_hit = bean.getCk22();
            no_urgent_order_suceess_hit = bean.getCk23();
            toast_no_urgent = bean.getCk24();

            RecoverPageConfigBean.ConfigBean fGson = new Gson().fromJson(bean.getCk10(), RecoverPageConfigBean.ConfigBean.class);
            RecoverPageConfigBean.ConfigBean jGson;
            // Types 14 and 15 take their labels from ck28; all others use ck10.
            if (recover_type == 14 || recover_type == 15) {
                jGson = new Gson().fromJson(bean.getCk28(), RecoverPageConfigBean.ConfigBean.class);
            } else {
                jGson = fGson;
            }
            labelview.setLabels(jGson.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the Alipay subscription first stops a late result from reaching aliBackResult
        // after the page is gone.
        destroyAliPay();
        super.onDestroy();
    }

    private void destroyAliPay() {
        if (aliPayDisposable != null && !aliPayDisposable.isDisposed()) {
            aliPayDisposable.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks flagged by isFastRepeatClick are dropped before any handler runs.
        if (isFastRepeatClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            showMakeOrderCancelHitDialog();
        } else if (id == R.id.ll_container_pay) {
            showInputMsgDialog();
        } else if (id == R.id.ll_payment) {
            Class<CommonWebviewActivity> cls = CommonWebviewActivity.class;
            String title = payment_agreement.getTitle();
            String s2 = title.substring(title.indexOf("《") + 1, title.indexOf("》"));
            startActivity(cls, CommonWebviewActivity.setParms(payment_agreement.getProtocol_url(), s2));
        } else if (id == R.id.ll_jiaji) {
            // With urgency switched off globally the row only shows a toast; otherwise it toggles
            // only after clickItem has loaded both prices.
            if (!SimplifyUtil.isUrgentOn()) {
                showToast(toast_no_urgent);
            }else {
                if (goods_price == null || urgen_price == null) {
                    return;
                }
                isUrgent = !isUrgent;
                updateUrgent();
            }
        }
    }

    @Override
    public void onBackPressed() {
        showMakeOrderCancelHitDialog();
    }

    /**
     * With no leave hint loaded, the page finishes at once. Only types 3, 2 and 14 show the
     * confirm dialog, whose click finishes the page; every other type finishes without asking.
     */
    public void showMakeOrderCancelHitDialog() {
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
        if (recover_type == 3 || recover_type == 2 || recover_type == 14) {
            makeOrderCancelHitDialog.show();
        } else {
            finish();
        }
    }

    public void scrollByDistance(int scrollHeight) {
        // The view's top is measured only while nestedScrollViewTop is still 0; every call
        // scrolls using the cached top. For example, target 900 with the view's top at 200 scrolls
        // by 700.
        if (nestedScrollViewTop == 0) {
            int[] location = new int[2];
            scrollView.getLocationOnScreen(location);
            nestedScrollViewTop = location[1];
        }
        // The same cached top is subtracted on every call, so targets are always measured against
        // the first reading.
        int scrollDistance = scrollHeight - nestedScrollViewTop;
        scrollView.fling(scrollDistance);
        scrollView.smoothScrollBy(0, scrollDistance);
    }

    /**
     * Builds the extras that getBundleData reads back; starting the page without them leaves
     * recover_type at 0 and the default layout.
     */
    public static Bundle setParams(int recoverType) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recoverType);
        return bundle;
    }
}
