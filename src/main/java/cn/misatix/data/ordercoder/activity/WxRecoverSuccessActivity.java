/*
 * Shows the success message after a paid recovery order, appending a keep-your-phone-reachable
 * note to text passed in by the caller. Callers build the extras with setParams. getBundleData
 * reads them back in initToolbar, and initView then fills the message, so that order must hold.
 * The back arrow closes the screen; the back button closes it and opens the first main tab.
 */
package cn.misatix.data.ordercoder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.business.base.base.BaseActivity;

/**
 * 支付成功
 */
public class WxRecoverSuccessActivity extends BaseActivity implements
        View.OnClickListener {

    public TextView mCatName;
    public TextView mMessage;
    public TextView btn_onemore;
    public final static String KEY_CONTENT = "key_content";

    public String content;

    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, content stays null.
        if (bundle != null) {
            content = bundle.getString(KEY_CONTENT);
        }

    }

    /**
     * Wraps content under KEY_CONTENT; OrderWxRecoverActivity passes the chosen goods' remark this
     * way.
     */
    public static Bundle setParams(String content) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        return bundle;
    }


    private void initView() {

        mCatName = findViewById(R.id.tv_navigation_bar_center);
        mMessage = findViewById(R.id.tv_content);
        btn_onemore = findViewById(R.id.btn_onemore);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        mMessage.setText(content + "请保持电话畅通");


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_recover_pay_success;
    }

    @Override
    public void inject() {
        if (null == mPresenter) {
            // A plain BasePresenter is supplied, since this screen makes no presenter calls of its
            // own.
            mPresenter = new BasePresenter<>();
        }
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initToolbar() {
        getBundleData();
        initView();
        changStatusDark(true);
        mCatName.setText("");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_navigation_bar_left) {
            finish();

        } else if (i == R.id.btn_back) {
            finish();
            PackageSchemeRouter.openMainTab(this,0);

        }
    }
}
