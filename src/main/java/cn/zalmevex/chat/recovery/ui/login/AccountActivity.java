/*
 * Login screen with three routes into LoginPresenter. Third-party authorization goes through
 * UMShareAPI; its result lands in loginAuthListener and is sent to loginThirdParty with platform
 * code 2 for WEIXIN or 1 for QQ. A username and password from the form, checked by
 * validateAndLogin, or the same pair from LoginDialog, go to loginAuditModel. The agreement
 * checkbox must be ticked before the QQ, WEIXIN and submit buttons act, and loginMode is shared
 * state that these routes set and pass on. onTokenReceived turns a token into a loginThirdParty
 * call, and onLoginSuccess broadcasts LoginEvent and closes the screen.
 */
package cn.zalmevex.chat.recovery.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.FooterViewFactory;
import cn.zalmevex.chat.recovery.LoginContract;
import cn.zalmevex.chat.recovery.LoginDialog;
import cn.zalmevex.chat.recovery.LoginPresenter;
import androidx.annotation.Nullable;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.ViewShaker;
import cn.misatix.app.general.module.mvp.regist.RegistActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xw.repo.XEditText;

import java.util.Map;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.AppUtils;

public class AccountActivity extends BaseActivity<LoginPresenter> implements LoginContract.Listener {


    /**
     * Views bound by ButterKnife from activity_new_account; which of them are visible depends on
     * the checkMode branch in initEventAndData.
     */
    @BindView(R.id.ll_container_wechat)
    public LinearLayout llContainerWechat;
    @BindView(R.id.ll_container_qq)
    public LinearLayout llContainerQq;
    @BindView(R.id.iv_icon)
    public android.widget.ImageView iv_logo;
    @BindView(R.id.view_icon_topone)
    public View viewTopOne;
    @BindView(R.id.view_icon_toptwo)
    public View viewTopTwo;
    @BindView(R.id.space)
    public android.widget.Space viewSpace;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.tv_privacy_policy)
    public TextView tvPrivacyPolicy;
    @BindView(R.id.ck_agree)
    public CheckBox ckAgree;
    @BindView(R.id.btn_submit)
    public android.widget.Button btnSubmit;
    @BindView(R.id.ed_key)
    public XEditText edKey;
    @BindView(R.id.ed_userName)
    public XEditText edUserName;
    @BindView(R.id.ll_container_check_mode)
    public LinearLayout llContainerCheckMode;

    @BindView(R.id.space_bottom1)
    public Space viewSpaceBottom1;
    @BindView(R.id.space_bottom2)
    public Space viewSpaceBottom2;

    @BindView(R.id.ll_container_line)
    public LinearLayout llline;
    @BindView(R.id.ll_hit_agree_protocol)
    public LinearLayout llHitAgreeProtocol;
    @BindView(R.id.ll_loin_dialog)
    public LinearLayout llLoginDialog;
    @BindView(R.id.ll_agreement)
    public LinearLayout llAgreement;

    /**
     * Created lazily by showLoginDialog and reused on later taps; onDestroy dismisses it and
     * clears the reference.
     */
    public LoginDialog loginDialog;

    /**
     * Receives the result of getPlatformInfo started by the QQ and WEIXIN clicks; only onComplete
     * acts, while the start, error and cancel callbacks do nothing.
     */
    public UMAuthListener loginAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            try {
                // Each profile value is read by key; a missing key yields null, which is passed on
                // unchanged.
                String uid = data.get("uid");
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                String nickName = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                String city = data.get("city");
                String prince = data.get("province");

                // Uses the same null guard as inject, so a presenter exists here whichever of the
                // two runs first.
                if (mPresenter == null) {
                    mPresenter = new LoginPresenter();
                }
                // The first argument encodes the platform, 2 for WEIXIN and 1 for QQ; any other
                // platform sends nothing. loginMode is read at the moment this runs.
                if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    mPresenter.loginThirdParty(2, nickName, gender, iconurl, prince, city, openid, unionid, loginMode);
                } else if (platform.equals(SHARE_MEDIA.QQ)) {
                    mPresenter.loginThirdParty(1, nickName, gender, iconurl, prince, city, openid, unionid, loginMode);
                }

            } catch (Exception e) {
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Label of the chosen login route, passed to every loginThirdParty call. It starts with the
     * WEIXIN label, is replaced by the QQ, WEIXIN, submit and dialog routes, and matches the value
     * logged in their analytics events.
     */
    public String loginMode = "微信";


    @Override
    public void initEventAndData() {

        // checkMode true shows the check-mode container and hides the logo, first top spacer,
        // middle space, first bottom space and dialog entry; false reverses those and also hides
        // the line container.
        if (SimplifyUtil.checkMode()) {
            llContainerCheckMode.setVisibility(View.VISIBLE);
            iv_logo.setVisibility(View.GONE);
            viewTopTwo.setVisibility(View.VISIBLE);
            viewTopOne.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);

            viewSpaceBottom2.setVisibility(View.VISIBLE);
            viewSpaceBottom1.setVisibility(View.GONE);

            llLoginDialog.setVisibility(View.GONE);
        } else {
            llContainerCheckMode.setVisibility(View.GONE);
            iv_logo.setVisibility(View.VISIBLE);
            viewTopTwo.setVisibility(View.VISIBLE);
            viewTopOne.setVisibility(View.VISIBLE);
            // llline is set only in this branch, so in check mode it keeps the visibility given by
            // the layout.
            llline.setVisibility(View.GONE);
            viewSpace.setVisibility(View.VISIBLE);

            viewSpaceBottom2.setVisibility(View.VISIBLE);
            viewSpaceBottom1.setVisibility(View.VISIBLE);

            llLoginDialog.setVisibility(View.VISIBLE);
        }
        // INVISIBLE, unlike GONE, keeps the hint's space, so ticking the box does not shift the
        // views below; unticking shows the hint again.
        ckAgree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llHitAgreeProtocol.setVisibility(View.INVISIBLE);
            } else {
                llHitAgreeProtocol.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_account;
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setTransparentStatusBar(this);
        changStatusDark(true);
        // Logged here, so the page-entry event fires every time initToolbar runs.
        MobclickAgent.onEvent(this, "Um_Event_EnterLoginPage");
    }


    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new LoginPresenter();
        }
    }


    @OnClick({R.id.iv_navigation_bar_left, R.id.ll_container_qq, R.id.ll_container_wechat,
            R.id.tv_privacy_policy, R.id.tv_agreement, R.id.ll_loin_dialog, R.id.tv_regist,
            R.id.btn_submit})
    public void onViewClicked(View view) {
        // When isFastRepeatClick(2000) returns true, the click is dropped before any branch runs,
        // the back button included.
        if (isFastRepeatClick(2000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.ll_container_qq:
                // The agreement check comes before the installed-app check, so with the box
                // unticked the hint shakes and no request or toast happens.
                if (!ckAgree.isChecked()) {
                    ViewShaker.shakeView(llHitAgreeProtocol);
                    return;
                }
                // Either of two package names counts as installed. Only then is authorization
                // requested, loginMode set and the click logged; otherwise a toast explains why
                // nothing happens.
                if (AppUtils.isAppInstalled("com.tencent.mobileqq") || AppUtils.isAppInstalled("com.tencent.tim")) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, loginAuthListener);
                    loginMode = "QQ";
                    ZldMobclickAgent.onEvent(this, "Um_Event_ClickLogin", "Um_Key_LoginMode", "QQ");
                } else {
                    showToast("你未安装QQ或TIM App，暂无法QQ授权登录。");
                }

                break;
            case R.id.ll_container_wechat:
                if (!ckAgree.isChecked()) {
                    ViewShaker.shakeView(llHitAgreeProtocol);
                    return;
                }
                if (AppUtils.isAppInstalled("com.tencent.mm")) {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, loginAuthListener);
                    loginMode = "微信";
                    ZldMobclickAgent.onEvent(this, "Um_Event_ClickLogin", "Um_Key_LoginMode", "微信");
                } else {
                    showToast("你未安装微信App，暂无法微信授权登录。");
                }

                break;
            case R.id.tv_privacy_policy:
                FooterViewFactory.openPrivacyPolicy(mActivity);
                break;
            case R.id.tv_agreement:
                FooterViewFactory.openUserAgreement(mActivity);
                break;
            case R.id.tv_regist:
                // onActivityResult matches request code 1001 to fill in the returned credentials.
                startActivityForResult(new Intent(AccountActivity.this, RegistActivity.class), 1001);
                break;

            // This entry skips the checkbox gate; the dialog offers its own agreement and privacy
            // links.
            case R.id.ll_loin_dialog:
                showLoginDialog();
                break;
            case R.id.btn_submit:
                // The keyboard is hidden before the agreement check, so it closes even when the
                // tap is rejected.
                hideSoftInput(btnSubmit);
                if (!ckAgree.isChecked()) {
                    ViewShaker.shakeView(llHitAgreeProtocol);
                    return;
                }
                validateAndLogin();
                // validateAndLogin returns nothing, so the mode and event are recorded even when
                // it stopped at an empty field.
                loginMode = "其他";
                ZldMobclickAgent.onEvent(this, "Um_Event_ClickLogin", "Um_Key_LoginMode", "其他");


                break;
            default:
                break;
        }
    }

    private void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new LoginDialog(AccountActivity.this);
        }
        // llAgreement stays hidden until the dialog's onShow callback makes it visible again.
        llAgreement.setVisibility(View.INVISIBLE);
        // Width is the screen width minus 70dp; a 1080px screen at density 3 gives 1080 − 210 =
        // 870px.
        int width = getResources().getDisplayMetrics().widthPixels;
        width -= ConvertUtils.dp2px(70);
        loginDialog.setWidth(width);
        loginDialog.setCancelable(false);
        // The listener is replaced on every show, along with width and cancelable flag, even when
        // the dialog is reused.
        loginDialog.setListener(new LoginDialog.Listener() {
            @Override
            public void onLogin(String userName, String psw) {
                // Credentials from the dialog go straight to loginAuditModel, without the
                // empty-field checks done by validateAndLogin.
                mPresenter.loginAuditModel(userName, psw);
                loginMode = "其他";
                ZldMobclickAgent.onEvent(AccountActivity.this, "Um_Event_ClickLogin", "Um_Key_LoginMode", "其他");
            }

            @Override
            public void onShow() {
                llAgreement.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAgreementClick() {
                FooterViewFactory.openUserAgreement(mActivity);
            }

            @Override
            public void onPrivacyClick() {
                FooterViewFactory.openPrivacyPolicy(mActivity);
            }
        });
        loginDialog.show();
    }

    /**
     * No-op listener used only by deleteAuthorizations, so the results of revoking authorization
     * are ignored.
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

    @Override
    public void deleteAuthorizations() {
        // Revokes the stored authorization for both WEIXIN and QQ, whichever of them was used.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, authListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the resultCode check, so UMShareAPI receives every request code and
        // result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            //请求成功
            switch (requestCode) {
                case 1001:
                    // Expects the registration screen to return extras holding username and psd.
                    // Ticking the box runs the checkbox listener if it was unticked, which hides
                    // the hint, so only a submit tap remains.
                    Bundle bundle = data.getExtras();
                    String userName = bundle.getString("username");
                    String psd = bundle.getString("psd");
                    edUserName.setTextEx(userName);
                    edKey.setText(psd);
                    ckAgree.setChecked(true);
                    break;
                default: //其他来源
                    break;
            }
        }
    }

    private void validateAndLogin() {
        String userName = edUserName.getTrimmedString();
        String psd = edKey.getTrimmedString();
        // The username is checked before the password, so when both are empty only the username
        // toast shows and no request is sent.
        if (TextUtils.isEmpty(userName)) {
            showToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(psd)) {
            showToast("请输入密码");
            return;
        }
        mPresenter.loginAuditModel(userName, psd);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the dialog so it does not outlive the activity it was built with.
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    @Override
    public void onTokenReceived(String onceToken) {
        // Dismisses the dialog but keeps the instance, so showLoginDialog can reuse it.
        if (loginDialog != null) {
            loginDialog.dismiss();
        }

        // The token fills the openid position, with platform code 2 and fixed profile values;
        // loginMode tells the presenter which route led here.
        mPresenter.loginThirdParty(2, "小码", "男",
                "http://cdn.example/common/pictext/other/header_icon.png",
                "渝北", "重庆", onceToken, "666ExampleChatRec", loginMode);
    }

    @Override
    public void onLoginSuccess() {
        // Posts LoginEvent on the default RxBus so that subscribers learn of the login before this
        // screen finishes.
        RxBus.getDefault().post(new LoginEvent());
        finish();
    }
}
