/*
 * Shows activity_disk_9 and, in initToolbar, hands itself to the shared ActivityHelper.instance to
 * apply a status bar color; the other hooks are empty.
 */
package cn.zalmevex.chat.recovery.ui.diskxxx;

import cn.zalmevex.chat.recovery.ActivityHelper;
import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.business.base.base.BaseActivity;

public class Disk9Activity extends BaseActivity {

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initToolbar() {
        ActivityHelper.instance.applyStatusBarColor(this);

    }

    @Override
    public void inject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disk_9;
    }
}
