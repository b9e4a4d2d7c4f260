/*
 * Screen that only returns activity_disk_3 as its layout to BaseActivity; initEventAndData,
 * initToolbar and inject have empty bodies.
 */
package cn.zalmevex.chat.recovery.ui.diskxxx;

import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.business.base.base.BaseActivity;

public class Disk3Activity extends BaseActivity {

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void inject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disk_3;
    }
}
