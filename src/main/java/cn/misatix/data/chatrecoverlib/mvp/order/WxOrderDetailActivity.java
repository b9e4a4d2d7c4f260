/*
 * Screen that shows one recovery order's detail. The order id arrives in the bundle built by
 * setParams and is read in initToolbar, which also binds the views; initEventAndData then asks the
 * presenter for that order. The presenter calls back into showOrderDetail, which stores the bean
 * in data, requests a text config whose key depends on recover type and free/paid, and fills the
 * views. showTextConfig parses the matching JSON field into the explanation list. The copy,
 * evaluate and contact buttons all read data, so they do nothing until the order has arrived.
 */
package cn.misatix.data.chatrecoverlib.mvp.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.OrderEvaluateDialog;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.WxServiceExplainAdapter;
import cn.misatix.data.http.core.bean.order.RecoveryOrderBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.utils.DateUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misatix.inlandlib.ui.CommonWebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class WxOrderDetailActivity extends BaseActivity<WxOrderDetailPresenter>
        implements WxOrderDetailContract.View2, View.OnClickListener {
    /**
     * Shared by setParams and getBundleData, so the writer and reader of the extra must stay in
     * sync.
     */
    public static final String KEY_FOR_ID = "key_for_id";

    /**
     * Stays 0 when the activity is started without extras.
     */
    public int orderId;
    /**
     * Null until showOrderDetail runs; onClick checks it before using any order field.
     */
    public RecoveryOrderBean data;
    public OrderEvaluateDialog orderEvaluateDialog;
    public TextView tvNavigationBarCenter;
    public ImageView ivStep1;
    public TextView tvStep1;
    public ImageView ivStep2;
    public TextView tvStep2;
    public ImageView ivStep3;
    public TextView tvStep3;
    public ImageView ivStep4;
    public TextView tvStep4;
    public ImageView ivStep5;
    public TextView tvStep5;
    public TextView tvName;
    public TextView tvType;
    public TextView tvNo;
    public TextView tvStatus;
    public TextView tvPrice;
    public TextView tvCreateTime;
    public TextView tvCompleteTime;
    public TextView tvEngineerNo;
    public TextView tv_evaluate;
    public ImageView iv_contact_service;
    public RecyclerView rv_explain;
    public WxServiceExplainAdapter explainAdapter;
    public LinearLayout ll_complete_time;
    public LinearLayout ll_engineer_coder;

    /**
     * Set only when showGetBussinessConfigSuccess is called.
     */
    public RecoverPageConfigBean configBean;

    /**
     * Callers pass the returned bundle as the start extras; getBundleData reads the same key back.
     */
    public static Bundle setParams(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOR_ID, id);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_order_detail;
    }

    @Override
    public void initEventAndData() {
        // Uses orderId, so getBundleData must already have run; the presenter shows a loading
        // dialog and on success calls showOrderDetail.
        mPresenter.getOrderDeail(orderId);
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(false);
        getBundleData();
        initView();
    }

    /**
     * With no extras, orderId keeps its default of 0 and that id is what gets requested.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getInt(KEY_FOR_ID);
        }
    }

    private void initView() {
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        ivStep1 = findViewById(R.id.iv_step_1);
        tvStep1 = findViewById(R.id.tv_step_1);
        ivStep2 = findViewById(R.id.iv_step_2);
        tvStep2 = findViewById(R.id.tv_step_2);
        ivStep3 = findViewById(R.id.iv_step_3);
        tvStep3 = findViewById(R.id.tv_step_3);
        ivStep4 = findViewById(R.id.iv_step_4);
        tvStep4 = findViewById(R.id.tv_step_4);
        ivStep5 = findViewById(R.id.iv_step_5);
        tvStep5 = findViewById(R.id.tv_step_5);
        tvName = findViewById(R.id.tv_name);
        tvType = findViewById(R.id.tv_type);
        tvNo = findViewById(R.id.tv_no);
        tvStatus = findViewById(R.id.tv_status);
        tvPrice = findViewById(R.id.tv_price);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvCompleteTime = findViewById(R.id.tv_complete_time);
        tvEngineerNo = findViewById(R.id.tv_engineer_no);
        tv_evaluate = findViewById(R.id.tv_evaluate);
        iv_contact_service = findViewById(R.id.iv_contact_service);
        ll_complete_time = findViewById(R.id.ll_complete_time);
        ll_engineer_coder = findViewById(R.id.ll_engineer_coder);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        findViewById(R.id.tv_copy1).setOnClickListener(this);
        findViewById(R.id.tv_evaluate).setOnClickListener(this);
        findViewById(R.id.iv_contact_service).setOnClickListener(this);
        initExplain();
        // The same "order_service_on" preference also controls the contact-service row in the
        // order list adapter, default false in both places.
        boolean isOn = (boolean) SPCommonUtil.get("order_service_on", false);
        String isOnLog = "isOn:" + isOn;
        iv_contact_service.setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    private void initExplain() {
        rv_explain = findViewById(R.id.rv_explain);
        explainAdapter = new WxServiceExplainAdapter();
        rv_explain.setLayoutManager(new LinearLayoutManager(this));
        rv_explain.setAdapter(explainAdapter);
    }

    /**
     * Creates the presenter only when none has been set yet, so a repeated call keeps the existing
     * one.
     */
    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new WxOrderDetailPresenter();
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped before any branch runs.
        if (isFastRepeatClick()) return;
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            // Back works even while the order is still loading, because it is checked before the
            // data test.
            finish();
        } else if (data == null) {
            // The order has not loaded (or failed to load): the other buttons need it.
            return;
        } else if (id == R.id.tv_copy) {// 复制订单号
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is empty; only the order number text is copied.
            ClipData clip = ClipData.newPlainText("", data.getSn());
            clipboard.setPrimaryClip(clip);
            showToast("复制到粘贴板成功");
        } else if (id == R.id.tv_copy1) { //复制工号
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", data.getEngineer_sn());
            clipboard.setPrimaryClip(clip);
            showToast("复制到粘贴板成功");
        } else if (id == R.id.tv_evaluate) {//评价
            showOderEvaluateDialog();
        } else if (id == R.id.iv_contact_service) {//客服
            // The service URL comes from preferences and is passed through
            // FooterViewFactory.formatServiceUrl; then "&c6=order-" plus the order number is
            // appended, so for order number A1 the page opens at the formatted URL followed by
            // "&c6=order-A1".
            String url = (String) SPCommonUtil.get("order_service_url", "");
            url = FooterViewFactory.formatServiceUrl(url);
            String sn = data.getSn();
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(url+"&c6=order-"+sn, (String) SPCommonUtil.get("order_service_title", "")));
        }
    }

    /**
     * The dialog is created once and reused until an evaluation succeeds; the engineer number and
     * submit listener are set again on each open, so they always refer to the current order.
     */
    private void showOderEvaluateDialog() {
        if (orderEvaluateDialog == null) {
            orderEvaluateDialog = new OrderEvaluateDialog(WxOrderDetailActivity.this);
        }
        orderEvaluateDialog.setEngineer_sn(data.getEngineer_sn() + "");
        orderEvaluateDialog.setSubmitListener(new OrderEvaluateDialog.SubmitListener() {
            @Override
            public void onSubmit(String evaluate, String content) {
                // Sends the loaded order's own id rather than the id from the launch bundle.
                mPresenter.orderEvaluate(data.getId(), evaluate, content);
            }
        });
        orderEvaluateDialog.show();
    }

    @Override
    public void showGetBussinessConfigSuccess(RecoverPageConfigBean data) {
        this.configBean = data;
        // Free orders (type 3) get the free explanation content, all others the paid content; this
        // reads this.data, so it expects the order to be loaded already.
        explainAdapter.setNewInstance(this.data.getOrder_type() == 3 ? configBean.getService_explain().getContent_free() : configBean.getService_explain().getContent_pay());
    }

    @Override
    public void showOrderDetail(RecoveryOrderBean data) {
        this.data = data;
        // Type 3 counts as free, the same rule the list adapter uses for its price label.
        boolean isFree = data.getOrder_type() == 3;
        String explainKey = "";
        // Each recover type maps to a pair of keys, one for free and one for paid; a free WX
        // friend order requests "ck1", a paid one "ck14".
        switch (data.getRecover_type()) {//从类型来看明细解释
            case ChatConstants.RECOVER_TYPE_WX_FRIEND://微信好友恢复
                explainKey = isFree ? "ck1" : "ck14";
                break;
            case ChatConstants.RECOVER_TYPE_WX_MSG://微信聊天记录恢复
                explainKey = isFree ? "ck2" : "ck15";
                break;
            case ChatConstants.RECOVER_TYPE_QQ_MSG://QQ消息恢复
                explainKey = isFree ? "ck4" : "ck17";
                break;
            case ChatConstants.RECOVER_TYPE_QQ_FRIEND://QQ好友恢复
                explainKey = isFree ? "ck26" : "ck27";
                break;
            case ChatConstants.RECOVER_TYPE_WXID_ADD_FRIEND://微信ID加好友
                explainKey = isFree ? "ck3" : "ck16";
                break;
            case ChatConstants.RECOVER_TYPE_QQ_MSG_DEL://qq消息清除
                explainKey = isFree ? "ck5" : "ck18";
                break;
            case ChatConstants.RECOVER_TYPE_WX_MSG_DEL://微信消息清除
                explainKey = isFree ? "ck6" : "ck19";
                break;
        }
        // other recover types request no text config
        if (!TextUtils.isEmpty(explainKey)) {
            // The presenter fetches this key and reports back through showTextConfig.
            mPresenter.getTextConfig(explainKey);
        }
        // The views are filled right away, without waiting for the text config request.
        updateUi();
    }

    @Override
    public void showOrderEvaluate() {
        showToast("评论成功");
        // Dropping the dialog makes the next evaluate tap build a new one instead of reusing the
        // submitted one.
        orderEvaluateDialog = null;
    }

    /**
     * Fills the order views from data; it assumes showOrderDetail has just stored the bean.
     */
    private void updateUi() {
        tvName.setText(data.getOrder_goods_name());
        switch (data.getRecover_type()) {//从类型来看明细解释
            case ChatConstants.RECOVER_TYPE_WX_FRIEND://微信好友恢复
                tvType.setText("微信好友恢复");
                break;
            case ChatConstants.RECOVER_TYPE_WX_MSG://微信聊天记录恢复
                tvType.setText("微信聊天记录恢复");
                break;
            case ChatConstants.RECOVER_TYPE_QQ_MSG://QQ消息恢复
                tvType.setText("QQ消息恢复");
                break;
            case ChatConstants.RECOVER_TYPE_QQ_FRIEND://QQ好友恢复
                tvType.setText("QQ好友恢复");
                break;
            case ChatConstants.RECOVER_TYPE_WXID_ADD_FRIEND://微信ID加好友
                tvType.setText("微信ID加好友");
                break;
            case ChatConstants.RECOVER_TYPE_QQ_MSG_DEL://qq消息清除
                tvType.setText("QQ消息清除");
                // Only the two clear types relabel step 4; the other types keep the layout's text.
                tvStep4.setText("清除数据");
                break;
            case ChatConstants.RECOVER_TYPE_WX_MSG_DEL://微信消息清除
                tvType.setText("微信消息清除");
                tvStep4.setText("清除数据");
                break;
        }
        String sn = data.getSn();
        tvNo.setText(data.getSn());
        // Hidden first, then shown only for admin status 12 or 13, the same rule as the list row.
        tv_evaluate.setVisibility(View.GONE);
        tvStatus.setText(data.getStatus_user_txt());
        if (data.getStatus_admin() == 12 || data.getStatus_admin() == 13) {
            tv_evaluate.setVisibility(View.VISIBLE);
        }

        // Unlike the list row, the price here is chosen by the money string: exactly "0.00" shows
        // the free label, any other value shows it with the yuan sign.
        if (!data.getOrder_money().equals("0.00")) {
            tvPrice.setText("¥" + data.getOrder_money());
        } else {
            tvPrice.setText("免费");
        }

        // Seconds are converted to milliseconds as a long before formatting.
        tvCreateTime.setText(DateUtil.switchFomatTime(data.getCreate_time() * 1000L));
        String finishTime = "data.getEngineer_finish_time():" + data.getEngineer_finish_time();
        // A finish time of 0 hides the whole completion-time row instead of formatting a zero
        // time.
        if (data.getEngineer_finish_time() != 0) {
            tvCompleteTime.setText(DateUtil.switchFomatTime(data.getEngineer_finish_time() * 1000L));
        } else {
            ll_complete_time.setVisibility(View.GONE);
        }

        // A null or empty engineer number hides the engineer row.
        if (!TextUtils.isEmpty(data.getEngineer_sn())) {
            tvEngineerNo.setText(data.getEngineer_sn());
        } else {
            ll_engineer_coder.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the config field matching the key that showOrderDetail requested: the same recover
     * type and free/paid choice selects the same field. The JSON is read as an array of strings
     * for the explanation list.
     */
    @Override
    public void showTextConfig(TextConfigBean data) {

        Gson gson = new Gson();
        List<String> list = new ArrayList<>();
        boolean isFree = this.data.getOrder_type() == 3;
        switch (this.data.getRecover_type()) {//从类型来看明细解释
            case ChatConstants.RECOVER_TYPE_WX_FRIEND://微信好友恢复
                list = gson.fromJson(isFree ? data.getCk1() : data.getCk14(), new TypeToken<ArrayList<String>>() {
                }.getType());
                break;
            case ChatConstants.RECOVER_TYPE_WX_MSG://微信聊天记录恢复
                list = gson.fromJson(isFree ? data.getCk2() : data.getCk15(), new TypeToken<ArrayList<String>>() {
                }.getType());
                break;
            case ChatConstants.RECOVER_TYPE_QQ_MSG://QQ消息恢复
                list = gson.fromJson(isFree ? data.getCk4() : data.getCk17(), new TypeToken<ArrayList<String>>() {
                }.getType());
                break;
            case ChatConstants.RECOVER_TYPE_QQ_FRIEND://QQ好友恢复
                list = gson.fromJson(isFree ? data.getCk26() : data.getCk27(), new TypeToken<ArrayList<String>>() {
                }.getType());
                break;
            case ChatConstants.RECOVER_TYPE_WXID_ADD_FRIEND://微信ID加好友
                list = gson.fromJson(isFree ? data.getCk3() : data.getCk16(), new TypeToken<ArrayList<String>>() {
                }.getType());
                break;
            case ChatConstants.RECOVER_TYPE_QQ_MSG_DEL://qq消息清除
                list = gson.fromJson(isFree ? data.getCk5() : data.getCk18(), new TypeToken<ArrayList<String>>() {
                }.getType());
                break;
            case ChatConstants.RECOVER_TYPE_WX_MSG_DEL://微信消息清除
                list = gson.fromJson(isFree ? data.getCk6() : data.getCk19(), new TypeToken<ArrayList<String>>() {
                }.getType());
                break;
        }
        // Gson returns null for a null field, and a recover type with no case leaves the list
        // empty; either way the adapter gets an empty list.
        if (list == null) list = new ArrayList<>();
        String listLog = "listexplain.size():" + list.size();
        explainAdapter.setNewInstance(list);
    }
}
