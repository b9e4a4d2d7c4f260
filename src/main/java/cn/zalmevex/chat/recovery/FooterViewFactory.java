package cn.zalmevex.chat.recovery;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.misatix.inlandlib.ui.CommonWebviewActivity;

import java.util.Calendar;
import java.util.Date;

import cn.misatix.data.http.core.config.HttpConstants;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

/**
 * Small helpers the screens share: the list footer, the web page addresses of the config, the
 * app store, the exit hint, Android/data paths and day bounds of a picked date.
 */
public class FooterViewFactory {

    private static long lastExitHintTime;

    /**
     * The footer under a finished list.
     */
    public static View createFooterView(Context context) {
        TextView footer = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(context.getResources().getColor(R.color.flatui_text_hint));
        footer.setText(R.string.flatui_footer_no_more);
        return footer;
    }

    /**
     * Adds the user id as the first custom field (c1) of a customer service page, so callers can
     * append further "&cN=" fields.
     */
    public static String formatServiceUrl(String url) {
        return url + (url.contains("?") ? "&" : "?") + "c1=" + SimplifyUtil.getUserId();
    }

    public static String getServiceUrl() {
        return formatServiceUrl((String) SPCommonUtil.get("service_url", ""));
    }

    public static String getHelpUrl() {
        return (String) SPCommonUtil.get("help_url", "");
    }

    public static String getAppealUrl() {
        return (String) SPCommonUtil.get("appeal_url", "");
    }

    public static String getRefoundUrl() {
        return (String) SPCommonUtil.get("refound_url", "");
    }

    public static void openPrivacyPolicy(Activity activity) {
        activity.startActivity(new Intent(activity, CommonWebviewActivity.class)
                .putExtras(CommonWebviewActivity.setParms((String) SPCommonUtil.get("privacy_url", HttpConstants.BASE_URL + "page/privacy"), "隐私政策")));
    }

    public static void openUserAgreement(Activity activity) {
        activity.startActivity(new Intent(activity, CommonWebviewActivity.class)
                .putExtras(CommonWebviewActivity.setParms((String) SPCommonUtil.get("agreement_url", HttpConstants.BASE_URL + "page/agreement"), "用户协议")));
    }

    /**
     * Opens this app's page in the phone's app store (rating it, updating it).
     */
    public static void goToAppStore(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("未找到应用市场");
        }
    }

    /**
     * The first back press shows the hint; a second one within two seconds closes the screen.
     */
    public static void showExitHint(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - lastExitHintTime > 2000) {
            lastExitHintTime = now;
            ToastUtil.show("再按一次退出程序");
        } else {
            activity.finish();
        }
    }

    /**
     * From Android 11 on, files under Android/data are reached only through the document tree.
     */
    public static boolean isDocumentPath(String path) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && path.contains("Android/data");
    }

    public static long startOfDayMillis(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The last millisecond of the date's day.
     */
    public static long endOfDayMillis(Date date) {
        return startOfDayMillis(date) + 24 * 60 * 60 * 1000L - 1;
    }

    public static CharSequence toText(String html) {
        return Html.fromHtml(html);
    }
}
