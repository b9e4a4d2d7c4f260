/*
 * Shows one engineer's profile and collects contact details to place a recovery order. initToolbar
 * reads the extras first, and initView then fills the screen from data, configBean and
 * recover_type, so those fields must be set before any view code runs. A tap on the pay container
 * passes a login check and two phone checks. It then submits through the presenter, either at once
 * or after a confirm dialog, as configBean's before-submit switch decides. The presenter answers
 * through showMakeOrderOfRecovery, which opens a success dialog whose text also comes from
 * configBean.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.PhoneUtil;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.MakeWxOrderHitDialog;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.WxOrderSuccessDialog;
import cn.misatix.data.chatrecoverlib.util.DeviceUtil;
import cn.misatix.data.http.core.bean.order.EngineerBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.utils.SimplifyUtil;

/**
 * 工程师详情
 */
public class WxCoderDetailActivity  extends BaseActivity<WxCoderDetailPresenter> implements WxCoderDetailContract.View2 ,View.OnClickListener {

    /**
     * Extra keys shared by setParams, which writes them, and getBundleData, which reads them;
     * changing one string without the other breaks the hand-off.
     */
    public static final String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";
    public static final String KEY_FOR_CHECK_RESULT = "key_for_check_result";
    public static final String KEY_FOR_CONFIG_DATA = "key_for_config_data";
    public static final String KEY_FOR_DATA = "key_for_data";
    public int recover_type;
    public String user_check_result;
    public EngineerBean data;
    public RecoverPageConfigBean configBean;


    /**
     * 读取传过来的数据
     */
    private void getBundleData() {
        // With no extras at all, every field keeps its default: recover_type stays 0 and the other
        // three stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            recover_type = bundle.getInt(KEY_FOR_RECOVER_TYPE);
            // Both casts expect the objects that setParams stored with putSerializable under the
            // same keys.
            data = (EngineerBean) bundle.getSerializable(KEY_FOR_DATA);
            user_check_result = bundle.getString(KEY_FOR_CHECK_RESULT);
            configBean = (RecoverPageConfigBean)bundle.getSerializable(KEY_FOR_CONFIG_DATA);
        }
    }

    /**
     * 初始化服务说明列表
     */
    public RecyclerView rv_explain;
    private void initExplain() {
        rv_explain = findViewById(R.id.rv_explain);
        WxServiceExplainAdapter adapter = new WxServiceExplainAdapter();
        rv_explain.setLayoutManager(new LinearLayoutManager(this));
        rv_explain.setAdapter(adapter);
        // The list shows the free-service content of configBean's service explanation;
        // setNewInstance replaces whatever the adapter held.
        adapter.setNewInstance(configBean.getService_explain().getContent_free());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_coder_detail;
    }

    @Override
    public void initToolbar() {
        // Must run before initView, which reads data, configBean and recover_type to fill the
        // views.
        getBundleData();
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(false);
        initView();
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new WxCoderDetailPresenter();
        }
    }


    /////////////////////////////界面初始化///////////////////////////////////////////////
    public TextView tvNavigationBarCenter;
    public ImageView ivHeader;
    public TextView tvName;
    public TextView tvLevel;
    public TextView tvDescrip;
    public TextView tvServiceName;
    public EditText etPhone;
    public EditText etWx;
    public EditText etQq;
    public EditText edContent;
    public NestedScrollView scrollView;

    private void initView() {
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        ivHeader = findViewById(R.id.iv_header);
        tvName = findViewById(R.id.tv_name);
        tvLevel = findViewById(R.id.tv_level);
        tvDescrip = findViewById(R.id.tv_descrip);
        tvServiceName = findViewById(R.id.tv_service_name);
        etPhone = findViewById(R.id.et_phone);
        etWx = findViewById(R.id.et_wx);
        etQq = findViewById(R.id.et_qq);
        edContent = findViewById(R.id.ed_content);
        scrollView = findViewById(R.id.scroll_view);

        // Both views route to this activity's onClick, which tells them apart by view id.
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_container_pay).setOnClickListener(this);

        initExplain();

        tvName.setText(data.getName());
        // Level 3 gets the intermediate label, 4 the senior label, and every other value, such as
        // 1 or 5, the ordinary label.
        switch (data.getLevel()) {
            case 3:tvLevel.setText("中级工程师");break;
            case 4:tvLevel.setText("高级工程师");break;
            default:tvLevel.setText("普通工程师");break;
        }
        tvDescrip.setText("擅长：" + data.getSkill());
        (Glide.with(this).load(data.getAvatar()).circleCrop()).into(ivHeader);

        // Only RECOVER_TYPE_WX_MSG gets the chat-record label; any other type, including 0 from
        // missing extras, gets the friend-recovery label.
        switch (recover_type) {
            case ChatConstants.RECOVER_TYPE_WX_MSG:
                tvServiceName.setText("微信聊天记录恢复检测");break;
            default:
                tvServiceName.setText("微信好友恢复检测");break;
        }
    }


    @Override
    public void onClick(View view) {
        // When isFastRepeatClick reports true, the click is dropped before either branch runs.
        if (isFastRepeatClick()) return;
        int id = view.getId();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.ll_container_pay) {
            // A user who is not logged in is sent to the login page, and no field is checked.
            if (!SimplifyUtil.checkLogin()) {
                PackageSchemeRouter.openLoginPage(WxCoderDetailActivity.this);
                return;
            }
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                showToast("请输入手机号");
                // The phone field's on-screen y is handed to scrollByDistance so the page scrolls
                // toward the empty field.
                int[] location = new int[2];
                etPhone.getLocationOnScreen(location);
                scrollByDistance(location[1]);
                return;
            }
            // A filled but invalid number only shows a toast; unlike the empty case, it does not
            // scroll.
            if (!PhoneUtil.isMobileNumber(etPhone.getText())) {
                showToast("请输入正确的手机号码");
                return;
            }
            showMakeOrderHitDialog();
        }
    }

    public int nestedScrollViewTop;
    /**
     * Scrolls the NestedScrollView by the gap between a screen y and the scroll view's own screen
     * top, passing that gap to both fling and smoothScrollBy.
     */
    public void scrollByDistance(int y) {
        // The top is measured only while the cached top is 0; every call scrolls using it.
        if (nestedScrollViewTop == 0) {
            int[] location = new int[2];
            scrollView.getLocationOnScreen(location);
            nestedScrollViewTop = location[1];
        }
        // Example: a field at screen y 900 with a cached top of 200 gives 700 and scrolls down; a
        // field above the top gives a negative gap and scrolls up.
        int distance = y - nestedScrollViewTop;
        scrollView.fling(distance);
        scrollView.smoothScrollBy(0, distance);
    }

    ///////////////////////跳转/////////////////////////
    /**
     * 构造跳转参数
     */
    public static Bundle setParams(int recover_type, String check_result, EngineerBean data, RecoverPageConfigBean configBean) {
        // Builds the extras that getBundleData reads back; the engineer list passes this bundle
        // when an item is tapped.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recover_type);
        bundle.putString(KEY_FOR_CHECK_RESULT, check_result);
        bundle.putSerializable(KEY_FOR_DATA, data);
        bundle.putSerializable(KEY_FOR_CONFIG_DATA, configBean);
        return bundle;
    }

    @Override
    public void showMakeOrderOfRecovery(MakeOrderBean bean) {
        // The returned bean is not used; success only opens the dialog.
        showOrderSuccessDialog();
    }


    /////////////////显示dialog/////////////////////////////
    public MakeWxOrderHitDialog makeWxOrderHitDialog;
    public WxOrderSuccessDialog wxOrderSuccessDialog;

    private void showMakeOrderHitDialog() {
        // Any value other than exactly "on", such as "off" or "ON", skips the dialog and submits
        // at once.
        if (!configBean.getBefore_submit_hint().getOnoff().equals("on")) {
            // The type goes as a string, the check result as recover_item and the free text as
            // record_extend_data; etQq precedes etWx to match the presenter's qq, wechat order.
            mPresenter.makeOrderOfRecovery("" + recover_type, etPhone.getText().toString(), etQq.getText().toString(), etWx.getText().toString(), DeviceUtil.getEquipmentInfo(), user_check_result, edContent.getText().toString());
            return;
        }
        // Created once and reused; the listener and content are set again on every show, so the
        // latest config text appears.
        if (makeWxOrderHitDialog == null) {
            makeWxOrderHitDialog = new MakeWxOrderHitDialog(this);
        }
        makeWxOrderHitDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are read when the button is tapped, not when the listener was set.
                mPresenter.makeOrderOfRecovery("" + recover_type, etPhone.getText().toString(), etQq.getText().toString(), etWx.getText().toString(), DeviceUtil.getEquipmentInfo(), user_check_result, edContent.getText().toString());
            }
        });
        makeWxOrderHitDialog.setContent(configBean.getBefore_submit_hint().getContent());
        makeWxOrderHitDialog.show();

    }

    private void showOrderSuccessDialog() {
        // Reused like the confirm dialog, with its text refreshed from configBean's submit-success
        // hint each time.
        if (wxOrderSuccessDialog == null) {
            wxOrderSuccessDialog = new WxOrderSuccessDialog(this);
        }
        wxOrderSuccessDialog.setContent(configBean.getSubmit_succeed_hint().getContent());
        wxOrderSuccessDialog.show();
    }

}
