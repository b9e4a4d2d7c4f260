/*
 * Shows a static confirmation screen with two exits. The back arrow just closes it, while the back
 * button returns to the first main tab and asks another screen to close. Setup happens in
 * initToolbar, where initView must run before mCatName is used.
 */
package cn.misatix.data.ordercoder.activity;

import android.view.View;
import android.widget.TextView;

import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.event.other.FinishActyEvent;

public class PreorDerActivity extends BaseActivity implements View.OnClickListener {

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
        return R.layout.activity_pay_der_success;
    }

    @Override
    public void inject() {
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initToolbar() {
        changStatusDark(true);
        initView();
        mCatName.setText("");

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_navigation_bar_left) {
            finish();

        } else if (i == R.id.btn_back) {
            PackageSchemeRouter.openMainTab(this,0);
            // Posts a FinishActyEvent carrying the name CoderListActivity on the default RxBus for
            // any subscriber to act on, then finishes this screen.
            RxBus.getDefault().post(new FinishActyEvent("CoderListActivity"));
            finish();

        }
    }
}
