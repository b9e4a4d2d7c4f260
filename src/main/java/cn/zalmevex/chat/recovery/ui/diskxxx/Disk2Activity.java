/*
 * Shows the activity_disk_2 layout and, in initToolbar, styles the tv_1 view through TextStyler;
 * the other BaseActivity hooks have empty bodies.
 */
package cn.zalmevex.chat.recovery.ui.diskxxx;

import android.widget.TextView;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TextStyle;
import cn.zalmevex.chat.recovery.TextStyler;
import cn.misatix.data.business.base.base.BaseActivity;

public class Disk2Activity extends BaseActivity {

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initToolbar() {
        // The cast requires tv_1 to be a TextView in activity_disk_2; both colors come from
        // resources, giving white text on the bg_gray_e5e5e5 background.
        TextStyler.applyStyle((TextView) findViewById(R.id.tv_1), new TextStyle.Builder()
                .setTextColor(getResources().getColor(R.color.white))
                .setBackgroundColor(getResources().getColor(R.color.bg_gray_e5e5e5)));

    }

    @Override
    public void inject() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_disk_2;
    }
}
