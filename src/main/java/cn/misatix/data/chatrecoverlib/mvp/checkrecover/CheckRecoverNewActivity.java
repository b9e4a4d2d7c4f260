/*
 * Shows the pre-recovery questionnaire for one recovery type, then routes to the next screen. Two
 * config requests run in a chain: the page config is stored first, then the check config supplies
 * form_2 or form_3 depending on the type passed in the bundle. On submit, the summed answer score
 * is compared with the check config's threshold; above it the flow continues, otherwise a dialog
 * explains why and continues when confirmed. A rotating icon shows on a cover until the questions
 * are ready.
 */
package cn.misatix.data.chatrecoverlib.mvp.checkrecover;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.core.bean.BackUpFileBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.mvp.backup.BackUpContract;
import cn.misatix.data.chatrecoverlib.mvp.backup.BackUpPresenter;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.CheckResultDialog;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.FreeWxOrderActivity;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.PayWxOrderActivity;
import cn.misatix.data.chatrecoverlib.mvp.makeorder.WxCoderListActivity;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.misatix.inlandlib.ui.CommonWebviewActivity;

import java.util.List;

public class CheckRecoverNewActivity extends BaseActivity<BackUpPresenter> implements BackUpContract.View, View.OnClickListener {
    /**
     * Bundle key read by getBundleData and written by setParams, so both sides must use this key.
     */
    public final static String KEY_FOR_RECOVER_TYPE = "key_for_recover_type";
    /**
     * Stays 0 when the activity is started without extras.
     */
    public int recovery_type;

    /**
     * 获取传递过来的数据
     */
    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recovery_type = extras.getInt(KEY_FOR_RECOVER_TYPE);
        }
    }

    /**
     * Builds the extras for starting this screen. For example,
     * setParams(ChatConstants.RECOVER_TYPE_WX_MSG) selects form_3.
     */
    public static Bundle setParams(int recover_type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FOR_RECOVER_TYPE, recover_type);
        return bundle;
    }

    public ImageView ivNavigationBarRight;
    public RecyclerView rvQuestion;
    public LinearLayout llCover;

    private void initView() {
        ivNavigationBarRight = findViewById(R.id.iv_navigation_bar_right);
        rvQuestion = findViewById(R.id.rv_question);
        llCover = findViewById(R.id.ll_cover);
        ivLoading = findViewById(R.id.iv_loading);
        ivNavigationBarRight.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_check).setOnClickListener(this);
        // loadIng must run before startAnimation because it creates animationSet; with the order
        // swapped, the set would still be null.
        loadIng();
        ivLoading.startAnimation(animationSet);
        // The right-hand service button is shown only when the stored mid_service_on flag is true,
        // and the flag defaults to false.
        boolean isMidSer = (boolean) SPCommonUtil.get("mid_service_on", false);
        ivNavigationBarRight.setVisibility(isMidSer ? View.VISIBLE : View.GONE);
        rvQuestion.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckQuestionV2Adapter();
        rvQuestion.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recovery_check;
    }

    @Override
    public void initEventAndData() {
        mPresenter.getBussinessConfig();
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        // Reads the recovery type from the intent before building the views.
        getBundleData();
        initView();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new BackUpPresenter();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_navigation_bar_right) {
            startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FooterViewFactory.formatServiceUrl((String) SPCommonUtil.get("mid_service_url", "")), (String) SPCommonUtil.get("mid_service_title", "")));
        } else if (id == R.id.btn_check) {
            // Clicks are ignored until the check config has arrived, since both the threshold and
            // the questions come from it.
            if (checkConfigBean == null) {
                return;
            }
            // Every question must be answered; the first unanswered one stops submission with a
            // toast.
            for (RecoverPageCheckConfigBean.FormBean bean : adapter.getData()) {
                if (!bean.isAnswerd()) {
                    ToastUtil.show("请回答所有问题");
                    return;
                }
            }
            String result = adapter.getResult();
            // The comparison is strict. With a threshold of 60, answers worth 30 and 30 give 60
            // and open the dialog, while 30 and 40 give 70 and continue directly.
            if (adapter.getScore() > checkConfigBean.getEnable_recover_score()) {
                nextStep(result);
            } else {
                showCheckResultDialog(result);
            }
        }
    }

    @Override
    public void showGetBussinessConfigSuccess1(RecoverPageConfigBean configBean) {

    }

    public RecoverPageConfigBean configBean;

    @Override
    public void showGetBussinessConfigSuccess(RecoverPageConfigBean configBean) {
        this.configBean = configBean;
        // Requests the check config only after storing the page config, which nextStep and the
        // dialog read later.
        mPresenter.getBussinessConfig1();
    }

    @Override
    public void showTextConfig(TextConfigBean textConfigBean) {

    }

    public RecoverPageCheckConfigBean checkConfigBean;
    public CheckQuestionV2Adapter adapter;

    @Override
    public void showGetBussinessConfigSuccess2(RecoverPageCheckConfigBean configBean) {
        this.checkConfigBean = configBean;
        // Only the friend and message types have questionnaires; any other type leaves the cover
        // and spinner showing.
        switch (recovery_type) {
            case ChatConstants.RECOVER_TYPE_WX_FRIEND:
                if (!ListUtils.isNullOrEmpty(checkConfigBean.getForm_2())) {
                    llCover.setVisibility(View.GONE);
                    adapter.setNewInstance(this.checkConfigBean.getForm_2());
                } else {
                    // An empty form skips the questionnaire: the flow continues with an empty
                    // result and this screen closes.
                    nextStep("");
                    finish();
                }
                break;
            case ChatConstants.RECOVER_TYPE_WX_MSG:
                if (!ListUtils.isNullOrEmpty(checkConfigBean.getForm_3())) {
                    llCover.setVisibility(View.GONE);
                    adapter.setNewInstance(this.checkConfigBean.getForm_3());
                } else {
                    nextStep("");
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * This and the other empty callbacks below satisfy the backup view contract; this screen uses
     * only its config callbacks.
     */
    @Override
    public void showMakeOrder(MakeOrderBean orderData, String phone) {

    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean configBean) {

    }

    @Override
    public void showBannerData(List<GetAdBean> data) {

    }

    @Override
    public void showGoodsList(GoodListBean goodListData) {

    }

    @Override
    public void showPayCallback() {

    }

    @Override
    public void showWxBackResult(int resultCode) {

    }

    public CheckResultDialog checkResultDialog;

    /**
     * The dialog is created once and reused. Its listener is replaced on each call, so confirming
     * continues with the latest result string.
     */
    private void showCheckResultDialog(String result) {
        if (checkResultDialog == null) {
            checkResultDialog = new CheckResultDialog(this);
        }
        checkResultDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep(result);
            }
        });
        // The text comes from the page config's no-recover explanation, so configBean must be set
        // before this runs.
        checkResultDialog.setContent(configBean.getNo_recover_explain().getContent());
        checkResultDialog.show();
    }

    /**
     * Continues to the screen chosen for this recovery type, passing along the answer summary.
     */
    private void nextStep(String result) {
        // When checkMode is true, the status switch is skipped and the code list screen opens.
        if (SimplifyUtil.checkMode()) {
            startActivity(WxCoderListActivity.class, WxCoderListActivity.setParams(result, recovery_type, configBean));
            return;
        }
        // Status 2 opens the paid order screen, 3 the free order screen, 4 opens nothing, and any
        // other value opens the code list screen. Each screen receives the recovery type, the
        // result and the page config.
        switch (configBean.getRecover_way_page_status().getStatus()) {
            case 2:
                startActivity(PayWxOrderActivity.class, PayWxOrderActivity.setParams(recovery_type, result, configBean));
                break;
            case 3:
                startActivity(FreeWxOrderActivity.class, FreeWxOrderActivity.setParams(recovery_type, result, configBean));
                break;
            case 4:
                break;
            default:
                startActivity(WxCoderListActivity.class, WxCoderListActivity.setParams(result, recovery_type, configBean));
                break;
        }
    }

    public ImageView ivLoading;
    public AnimationSet animationSet;

    private void loadIng() {
        animationSet = new AnimationSet(true);
        // Rotates from 0 to 359 degrees around the icon's centre, once per second, repeating
        // forever.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置无限循环
        rotateAnimation.setStartOffset(0);//设置动画开始时间
        rotateAnimation.setDuration(1000);//设置动画播放的时长; 以毫秒为单位
        //设置线性变化
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // The linear interpolator keeps the spin speed constant within each turn.
        animationSet.setInterpolator(linearInterpolator);
        animationSet.addAnimation(rotateAnimation);
    }

    @Override
    public void showWxLoadingCustomDialog(String message) {

    }

    @Override
    public void dismissWxCustomDialog() {

    }

    @Override
    public void showGetRecoverStatus(int wxRecoverStatus) {

    }

    @Override
    public void showBtnOfNeedCameraPermissionSuccess(View view) {

    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {

    }

    @Override
    public void showGetDbFileSuccess(List<WxUserBean> wxUserList) {

    }

    @Override
    public void showGetDbFileFail() {

    }

    @Override
    public void showBackUpSuccess() {

    }

    @Override
    public void showBackUpFileList(List<BackUpFileBean> backUpFileBeanList) {

    }
}
