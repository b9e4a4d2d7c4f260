/*
 * Shows an account cancellation screen whose submit button asks for confirmation in a dialog. On
 * confirm, it removes the WeChat and QQ social logins and asks the presenter to finish the
 * cancellation. Clicks reach onViewClicked through the listeners of the generated binding. The
 * presenter reports back through the ChildCallback method onError2, which opens MainActivity.
 */
package cn.zalmevex.chat.recovery.ui.my.activity;

import android.view.View;

import butterknife.OnClick;

import cn.zalmevex.chat.recovery.AccountPresenter;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.ListenerContracts;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.zalmevex.chat.recovery.ui.main.activity.MainActivity;
import cn.misatix.data.business.base.base.BaseActivity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class DelUserActivity extends BaseActivity<AccountPresenter> implements ListenerContracts.ChildCallback {

    /**
     * Created on the first submit click and reused afterwards, so its click listener is registered
     * only once.
     */
    public ConfirmDialog2 dialog;

    /**
     * All four callbacks have empty bodies, so the outcome of each deleteOauth call does not
     * change anything on this screen.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_unsubscribe;
    }

    @Override
    public void inject() {
        // Creates a presenter only when none exists, so a repeated inject call keeps the same
        // instance.
        if (mPresenter == null) {
            mPresenter = new AccountPresenter();
        }
    }

    @Override
    public void initToolbar() {
        StatusBarUtil.setStatusBarColor(this, this.getWindow(), R.color.bg_app, R.color.bg_app);
    }

    @Override
    public void initEventAndData() {
    }

    @OnClick({R.id.btn_submit, R.id.iv_navigation_bar_left})
    public void onViewClicked(View view) {
        // Clicks that isFastRepeatClick flags are dropped here, on top of the debouncing already
        // done by the binding's listeners.
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.btn_submit:
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    private void showDeleteDialog() {
        if (dialog == null) {
            // The dialog is built only once, so the listener below reads the same dialog field it
            // dismisses.
            dialog = new ConfirmDialog2(mActivity, "确定注销吗？", "取消", "注销");
            dialog.setConfirmStyle(1);
            dialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    // Both social logins are removed before the presenter call, which follows at
                    // once and does not depend on the deleteOauth results, since their listener
                    // does nothing.
                    dialog.dismiss();
                    //解绑
                    UMShareAPI.get(DelUserActivity.this).deleteOauth(DelUserActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    UMShareAPI.get(DelUserActivity.this).deleteOauth(DelUserActivity.this, SHARE_MEDIA.QQ, authListener);
                    //用户注销
                    mPresenter.onComplete();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * Called by the presenter through ChildCallback; opens MainActivity via the base class's
     * startActivity helper.
     */
    @Override
    public void onError2() {
        startActivity(MainActivity.class);
    }
}
