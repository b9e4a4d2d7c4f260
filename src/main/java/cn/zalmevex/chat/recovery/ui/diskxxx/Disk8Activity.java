/*
 * Shows activity_disk_8; initToolbar creates a QBadgeView showing the number 5, bound to a
 * TextView built in code that this code never adds to the layout.
 */
package cn.zalmevex.chat.recovery.ui.diskxxx;

import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.business.base.base.BaseActivity;

import q.rorbin.badgeview.QBadgeView;

public class Disk8Activity extends BaseActivity {


    @Override
    public void initEventAndData() {

    }

    @Override
    public void initToolbar() {
        new QBadgeView(this).bindTarget(new TextView(this))
                .setBadgeNumber(5);

    }

    @Override
    public void inject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disk_8;
    }
}
