package cn.misatix.data.chatrecoverlib.autoservice.utils;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.accessibility.AccessibilityNodeInfo;

import cn.misatix.data.chatrecoverlib.autoservice.AblConfig;
import cn.misatix.data.chatrecoverlib.autoservice.AblService;
import cn.misatix.data.chatrecoverlib.autoservice.callback.AnisCallBack;

import com.blankj.utilcode.util.Utils;

import java.util.List;

/**
 * What the steps do on the screen through AblService: open an app, find a view by its text and
 * press it.
 */
public class AblUtil {

    public static boolean isAccessibilityServiceOpen(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return services != null && services.contains(context.getPackageName() + "/" + AblService.class.getName());
    }

    public static void openAccessibilitySettings() {
        Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    public static void openApp(String packageName) {
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        }
    }

    public static AccessibilityNodeInfo findViewByText(String text) {
        AblService service = AblService.getInstance();
        AccessibilityNodeInfo root = service == null ? null : service.getRootInActiveWindow();
        if (root == null) {
            return null;
        }
        List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(text);
        return nodes == null || nodes.isEmpty() ? null : nodes.get(0);
    }

    /**
     * Presses the view or, when it takes no clicks, its nearest clickable parent.
     */
    public static boolean clickNode(AccessibilityNodeInfo node) {
        while (node != null && !node.isClickable()) {
            node = node.getParent();
        }
        return node != null && node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
    }

    /**
     * Looks for the text every findViewCountDownInterval until findViewMillisInFuture has passed.
     */
    public static void findAndClick(String text, AnisCallBack callBack) {
        AblConfig config = AblConfig.sConfig;
        new CountDownTimer(config.findViewMillisInFuture, config.findViewCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (clickNode(findViewByText(text))) {
                    cancel();
                    callBack.succ();
                }
            }

            @Override
            public void onFinish() {
                callBack.fail();
            }
        }.start();
    }
}
