/*
 * Shows a static payment-success screen whose back arrow and back button both just close it. Setup
 * happens in initToolbar, because inject and initEventAndData are empty, and initView must run
 * there before mCatName is cleared.
 */
package cn.misatix.data.ordercoder.activity;

import android.view.View;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.business.base.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {

    public TextView mCatName;
    public TextView mMessage;
    public TextView btn_onemore;

    private void initView() {

        mCatName = findViewById(R.id.tv_navigation_bar_center);
        mMessage = findViewById(R.id.tv_content);
        btn_onemore = findViewById(R.id.btn_onemore);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void inject() {

    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initToolbar() {
        initView();
        changStatusDark(true);
        mCatName.setText("");
    }

    @Override
    public void onClick(View v) {
        // Both handled ids finish the activity, and nothing is returned to the caller.
        int i = v.getId();
        if (i == R.id.iv_navigation_bar_left) {
            finish();

        } else if (i == R.id.btn_back) {
            finish();

        }
    }
}
