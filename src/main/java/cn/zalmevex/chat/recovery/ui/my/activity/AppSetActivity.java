/*
 * Settings screen that shows or hides its rows from the login state and the SimplifyUtil flags,
 * then routes each bound click through onViewClicked to a presenter call, another screen or a
 * confirmation dialog. The personalised ad switch stores its state with SPCommonUtil and posts a
 * PersonalityRecommendAdUpdataEvent on RxBus. Logout removes WeChat and QQ authorisation through
 * UMShareAPI before asking the presenter to log out. Revoking privacy consent stores false under
 * is_agree_privacy and exits the whole app through AppManager. Both dialogs are built on first use
 * and reused, and renderState simply closes the screen.
 */
package cn.zalmevex.chat.recovery.ui.my.activity;

import android.Manifest;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalmevex.chat.recovery.AppManager;
import cn.zalmevex.chat.recovery.AppSetPresenter;
import cn.zalmevex.chat.recovery.ChatContract;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.misatix.app.general.module.mvp.permissionset.PermissionSettingActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.event.adevent.PersonalityRecommendAdUpdataEvent;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.misatix.inlandlib.ui.CommonWebviewActivity;

import java.util.Map;

public class AppSetActivity extends BaseActivity<AppSetPresenter> implements ChatContract.ChatView {


    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.ll_item_unsubscribe)
    public LinearLayout llItemUnsubscribe;
    @BindView(R.id.btn_logout)
    public Button btnLogout;
    @BindView(R.id.ll_item_appeal)
    public LinearLayout llItemAppeal;
    @BindView(R.id.ll_item_refound)
    public LinearLayout llItemRefound;
    @BindView(R.id.line_refound)
    public View lineRefound;
    @BindView(R.id.line_appeal)
    public View lineAppeal;
    @BindView(R.id.tv_item_appeal)
    public TextView tvItemAppeal;
    @BindView(R.id.tv_item_refound)
    public TextView tvItemRefound;
    @BindView(R.id.ll_set_channel)
    public RelativeLayout llInfoFlowAd;
    @BindView(R.id.ll_item_personal)
    public LinearLayout llItemPersinal;
    @BindView(R.id.sw_personal)
    public Switch swPersonal;
    @BindView(R.id.line_personal)
    public View linePersonal;
    /**
     * 确认隐私协议弹窗
     */
    public ConfirmDialog2 privacyDialog;

    @Override
    public void initEventAndData() {
        // Logout and account deletion are offered only to a logged-in user.
        if (SimplifyUtil.checkLogin()){
            btnLogout.setVisibility(View.VISIBLE);
            llItemUnsubscribe.setVisibility(View.VISIBLE);

        }else {
            btnLogout.setVisibility(View.GONE);
            llItemUnsubscribe.setVisibility(View.GONE);

        }
        tvItemAppeal.setText(SimplifyUtil.getAppealTitle());
        tvItemRefound.setText(SimplifyUtil.getRefoundTitle());
        // When checkMode is true, the appeal and refund rows and their dividers are hidden
        // whatever isShowAppeal and isShowRefound say. Otherwise each row and its divider follow
        // the same flag, so a hidden row never leaves a stray divider.
        if (SimplifyUtil.checkMode()){
            llItemAppeal.setVisibility(View.GONE);
            llItemRefound.setVisibility(View.GONE);
            lineAppeal.setVisibility(View.GONE);
            lineRefound.setVisibility(View.GONE);
        }else {
            llItemAppeal.setVisibility(SimplifyUtil.isShowAppeal()?View.VISIBLE:View.GONE);
            llItemRefound.setVisibility(SimplifyUtil.isShowRefound()?View.VISIBLE:View.GONE);
            lineAppeal.setVisibility( SimplifyUtil.isShowAppeal()?View.VISIBLE:View.GONE);
            lineRefound.setVisibility( SimplifyUtil.isShowRefound()?View.VISIBLE:View.GONE);
        }

        initPersonalSwitch();
    }

    private void initPersonalSwitch() {

        int personal = (int)SPCommonUtil.get("personal_ad_status",1);
        //个人广告推荐
        boolean personalAdOn = (boolean) SPCommonUtil.get("personal_ad_on",true);
        // The row holding the switch and its divider are hidden unconditionally, yet the switch
        // below is still seeded from the stored value and wired.
        llItemPersinal.setVisibility(View.GONE);
        linePersonal.setVisibility(View.GONE);
            // The stored value defaults to true. It is applied before the listener is attached, so
            // setting the initial state neither writes the preference back nor posts an event.
            swPersonal.setChecked(personalAdOn);
            // Each toggle saves the new value under personal_ad_on and then posts an update event,
            // so RxBus subscribers see the stored value when they react.
            swPersonal.setOnCheckedChangeListener((buttonView, isChecked) -> {
                SPCommonUtil.set("personal_ad_on",isChecked);
                RxBus.getDefault().post(new PersonalityRecommendAdUpdataEvent());
            });
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setStatusBarColor(this, getWindow(), R.color.bg_app ,R.color.bg_app);
        tvNavigationBarCenter.setText("App设置");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_set;
    }

    /**
     * Creates the presenter only when none exists, so repeated calls keep the same instance.
     */
    @Override
    public void inject() {
        if (mPresenter==null){
            mPresenter = new AppSetPresenter();
        }
    }

    /**
     * Any call ends this screen.
     */
    @Override
    public void renderState() {
            finish();

    }

    @OnClick({R.id.ll_item_clear,R.id.ll_recall,R.id.iv_navigation_bar_left,R.id.ll_item_permission,R.id.ll_item_unsubscribe
    ,R.id.btn_logout,R.id.ll_item_appeal,R.id.ll_item_refound,R.id.ll_item_personal})
    public void onViewClicked(View view) {
        // Drops taps that follow the previous one too quickly, on top of the debouncing done by
        // the generated click listeners.
        if (isFastRepeatClick()) {
            return ;
        }
        switch (view.getId()) {
            case R.id.ll_item_clear:
                mPresenter.clear();
                break;
            case R.id.ll_recall:
                showRevokeDialog();
                break;
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.ll_item_permission:
                // The three arrays are passed in matching order: entry 0 of each describes read
                // access and entry 1 describes write access. They must keep the same length and
                // order.
                String permissioinStr []={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                String permissioinStrName []={"读取存储卡权限","写入存储卡权限"};
                String permissioinStrExplain []={"当您需要扫描文件，读取你手机上的音频或者视频文件，如果拒绝该权限，您的文件将读取失败。","当您导出图片 视频 音频 文档的时候需要写入到您的手机存储卡中，如果拒绝该权限，上述操作将不能正常进行。"};
                startActivity(PermissionSettingActivity.class,PermissionSettingActivity.createArguments(permissioinStr,permissioinStrName,permissioinStrExplain));
                break;
            case R.id.ll_item_unsubscribe:
                startActivity(DelUserActivity.class);
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.ll_item_appeal:
                startActivity(CommonWebviewActivity.class,CommonWebviewActivity.setParms(
                        FooterViewFactory.getAppealUrl(),SimplifyUtil.getAppealTitle()));
                break;
            case R.id.ll_item_refound:
                startActivity(CommonWebviewActivity.class,CommonWebviewActivity.setParms(
                        FooterViewFactory.getRefoundUrl(),SimplifyUtil.getRefoundTitle()));
                break;
            default:
                break;
        }
    }
    /**
     * 撤回同意隐私协议
     */
    private void showRevokeDialog() {
        // Built on first use and reused afterwards, so the listener is attached only once.
        if (privacyDialog==null){
            privacyDialog = new ConfirmDialog2(this
                    ,"撤回同意将退出本应用，我们无法再继续为您提供服务"
                    ,"撤回并退出","继续使用");
            privacyDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    privacyDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    privacyDialog.dismiss();
                    SPCommonUtil.set("is_agree_privacy",false);
                    AppManager.getInstance().exitApp();
                }
            });

        }
        privacyDialog.show();
    }

    public ConfirmDialog2 logoutDialog;
    /**
     * 退出登录
     */
    private void showLogoutDialog() {
        // Created once and reused, as with the privacy dialog.
        if (logoutDialog==null){
            logoutDialog = new ConfirmDialog2(mActivity
                    ,"确定退出登录吗？"
                    ,"取消","确定");
            logoutDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    logoutDialog.dismiss();
                    UMShareAPI.get(mActivity).deleteOauth(mActivity, SHARE_MEDIA.WEIXIN, authListener);
                    UMShareAPI.get(mActivity).deleteOauth(mActivity, SHARE_MEDIA.QQ, authListener);
                    mPresenter.logout();

                }

                @Override
                public void onCancel() {
                    logoutDialog.dismiss();

                }
            });

        }
        logoutDialog.show();
    }

    /**
     * Receives the deleteOauth results. Every callback is empty, so the outcome of removing
     * authorisation does not affect the logout flow.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }


        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };
}
