package cn.zalmevex.chat.recovery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the VIP packages page, telling it where the user came from.
 */
public class VipPageLauncher {

    public static void launch(Activity activity, String clickPosition) {
        String url = PackageSchemeRouter.buildVipComboUrl(clickPosition);
        if (!TextUtils.isEmpty(url)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
