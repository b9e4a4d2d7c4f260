/*
 * Collects contact details and a description for a free recovery order, validates the phone
 * number, then submits through WxOrderPresenter, optionally after a confirm dialog. Callers build
 * the launch extras with setParams. initToolbar reads the recover type, check result and config
 * bean back before the views are set up, because the explain list and both dialogs take their
 * texts from the config bean. A successful submit reaches showMakeOrderOfRecovery, which shows the
 * success dialog.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.PhoneUtil;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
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
import cn.misatix.data.http.core.utils.SimplifyUtil;

public class FreeWxOrderActivity extends BaseActivity<WxOrderPresenter> implements WxOrderContract.View, View.OnClickListener {
    /**
     * The three extras use the key constants below, so getBundleData can read them back.
     */
    public static Bundle setParams(int recover_type, String checkResult, RecoverPageConfigBean configData) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recover_type);
        bundle.putString(KEY_FOR_CHECK_RESULT, checkResult);
        bundle.putSerializable(KEY_FOR_CONFIG_DATA, configData);
        return bundle;
    }

    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";//2=微信好友3=微信聊天记录
    public static final String KEY_FOR_CHECK_RESULT = "key_for_check_result";
    public static final String KEY_FOR_CONFIG_DATA = "key_for_config_data";

    public EditText edContent;
    public EditText etPhone;
    public EditText etWx;
    public EditText etQq;
    public ImageView iv_header;
    public TextView tv_name;
    public ScrollView scrollView;
    public int nestedScrollViewTop;
    public int recover_type;
    public String user_check_result;
    public RecoverPageConfigBean configBean;
    public RecyclerView rv_explain;

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(false);
        // Bundle data must be read before initView, since initExplain dereferences configBean; the
        // config extra must therefore be present at launch.
        getBundleData();
        initView();
    }

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            recover_type = bundle.getInt(KEY_FOR_RECOVER_TYPE);
            user_check_result = bundle.getString(KEY_FOR_CHECK_RESULT);
            configBean = (RecoverPageConfigBean) bundle.getSerializable(KEY_FOR_CONFIG_DATA);
        }
    }

    private void initView() {
        iv_header = findViewById(R.id.iv_header);
        tv_name = findViewById(R.id.tv_name);
        etPhone = findViewById(R.id.et_phone);
        etWx = findViewById(R.id.et_wx);
        etQq = findViewById(R.id.et_qq);
        edContent = findViewById(R.id.ed_content);
        scrollView = findViewById(R.id.scroll_view);
        initExplain();
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_container_pay).setOnClickListener(this);
    }

    private void initExplain() {
        rv_explain = findViewById(R.id.rv_explain);
        WxServiceExplainAdapter explainAdapter = new WxServiceExplainAdapter();
        rv_explain.setLayoutManager(new LinearLayoutManager(this));
        rv_explain.setAdapter(explainAdapter);
        // Shows the free-service explanation lines from the config's service_explain section.
        explainAdapter.setNewInstance(configBean.getService_explain().getContent_free());
    }

    @Override
    public void inject() {
        if (null == mPresenter) {
            mPresenter = new WxOrderPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_free_order;
    }

    @Override
    public void initEventAndData() {
        // Only type 3 gets the ic_from_wx_msg header and its title. Every other value, for example
        // 2, gets ic_from_wx_friend and the friend title.
        if (recover_type != 3) {
            iv_header.setImageResource(R.mipmap.ic_from_wx_friend);
            tv_name.setText("微信好友恢复检测");
        } else {
            iv_header.setImageResource(R.mipmap.ic_from_wx_msg);
            tv_name.setText("微信聊天记录恢复检测");
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within the base activity's fast-click window are dropped before any branch
        // runs.
        if (isFastRepeatClick())
            return;
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.ll_container_pay) {
            // A user who is not logged in is sent to the login page and the tap stops there; the
            // form is checked only once logged in.
            if (!SimplifyUtil.checkLogin()) {
                PackageSchemeRouter.openLoginPage(this);
                return;
            }
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                showToast("请输入手机号");
                // An empty phone field scrolls the page toward the field. location[1] is the
                // field's on-screen Y, which scrollByDistance offsets by the scroll view's top.
                int[] location = new int[2];
                etPhone.getLocationOnScreen(location);
                scrollByDistance(location[1]);
                return;
            }
            // A non-empty but invalid number only shows a toast, with no scroll.
            if (!PhoneUtil.isMobileNumber(etPhone.getText())) {
                showToast("请输入正确的手机号码");
                return;
            }
            //校验通过可以下单了
            showMakeOrderHitDialog();
        }
    }

    /**
     * The scroll view top is measured only while nestedScrollViewTop is 0; every call scrolls.
     * Distance is field Y minus scroll view top. For example, a field at 900 and a view top at 200
     * scroll by 700.
     */
    public void scrollByDistance(int y) {
        if (nestedScrollViewTop == 0) {
            int[] location = new int[2];
            scrollView.getLocationOnScreen(location);
            nestedScrollViewTop = location[1];
        }
        int distance = y - nestedScrollViewTop;
        scrollView.fling(distance);
        scrollView.smoothScrollBy(0, distance);
    }

    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean result) {

        // The success dialog appears whatever the result holds; its text comes from the config's
        // submit_succeed_hint.
        showOrderSuccessDialog();
    }

    public MakeWxOrderHitDialog makeWxOrderHitDialog;

    private void showMakeOrderHitDialog() {
        // When the before-submit hint is anything but "on", the order goes out directly with no
        // dialog. getOnoff must not return null here.
        if (!configBean.getBefore_submit_hint().getOnoff().equals("on")) {
            mPresenter.makeOrderOfRecovery(recover_type + "", etPhone.getText().toString(), etQq.getText().toString(),
                    etWx.getText().toString(), DeviceUtil.getEquipmentInfo(), user_check_result, edContent.getText().toString(),false);
            return;
        }
        // The hint dialog is created once and reused. Its listener and content are set again on
        // every call, so each show carries the current hint text.
        if (makeWxOrderHitDialog == null) {
            makeWxOrderHitDialog = new MakeWxOrderHitDialog(FreeWxOrderActivity.this);
        }
        makeWxOrderHitDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming sends the same request as the direct path and reads the fields at the
                // moment of the tap. recover_type is sent as a string, and the final argument is
                // false here as well.
                mPresenter.makeOrderOfRecovery(recover_type + "", etPhone.getText().toString(), etQq.getText().toString(),
                        etWx.getText().toString(), DeviceUtil.getEquipmentInfo(), user_check_result, edContent.getText().toString(),false);
            }
        });
        makeWxOrderHitDialog.setContent(configBean.getBefore_submit_hint().getContent());
        makeWxOrderHitDialog.show();
    }

    public WxOrderSuccessDialog wxOrderSuccessDialog;

    private void showOrderSuccessDialog() {
        // Also created lazily and reused, with its content reset before each show.
        if (wxOrderSuccessDialog == null) {
            wxOrderSuccessDialog = new WxOrderSuccessDialog(FreeWxOrderActivity.this);
        }
        wxOrderSuccessDialog.setContent(configBean.getSubmit_succeed_hint().getContent());
        wxOrderSuccessDialog.show();
    }

    /**
     * The remaining contract callbacks take no action on this screen.
     */
    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean result, String from) {

    }

    @Override
    public void showGoodsList(GoodListBean goodListBean) {

    }

    @Override
    public void showPayCallback() {

    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean bean) {

    }

    @Override
    public void showTextConfig(TextConfigBean bean) {

    }

    @Override
    public void showWxBackResult(int code) {

    }
}
