/*
 * Order-result screen with two exits. The back arrow just closes it. The home button opens main
 * tab 1, posts an UpdateOrderListEvent and a TabEvent(1) on RxBus, then closes the screen.
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.view.View;

import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.PackageSchemeRouter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.event.UpdateOrderListEvent;
import cn.misatix.data.http.core.event.TabEvent;

public class OrderResultActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void initToolbar() {

    }

    @Override
    public void inject() {
        if (null == mPresenter) {
            // A plain BasePresenter is enough, since this screen makes no requests.
            mPresenter = new BasePresenter<>();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_sucess;
    }

    @Override
    public void initEventAndData() {
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.tv_back_home).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.tv_back_home) {
            PackageSchemeRouter.openMainTab(this, 1);
            // The TabEvent index 1 matches the tab passed to openMainTab, so both point
            // subscribers at the same tab.
            RxBus.getDefault().post(new UpdateOrderListEvent());
            RxBus.getDefault().post(new TabEvent(1));
            finish();
        }
    }
}
