package cn.zalmevex.chat.recovery;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the settings screen, where the personalised ad recommendation is switched on or off.
 */
public class AdSettingsHelper {

    public static void openAdSetting(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "cn.zalmevex.chat.recovery.ui.my.activity.AppSetActivity"));
    }
}
