package cn.misatix.data.http.core.utils;

import android.content.Context;
import android.os.Build;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends analytics events; the arguments after the event id are key, value pairs.
 */
public class ZldMobclickAgent {

    public static void onEvent(Context context, String eventId, String... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        MobclickAgent.onEventObject(context, eventId, map);
    }

    /**
     * The same, with the user id added under "Um_Key_UserID".
     */
    public static void onEventOfNeesUserId(Context context, String eventId, String... keyValues) {
        String[] all = new String[keyValues.length + 2];
        System.arraycopy(keyValues, 0, all, 0, keyValues.length);
        all[keyValues.length] = "Um_Key_UserID";
        all[keyValues.length + 1] = SimplifyUtil.getUserId();
        onEvent(context, eventId, all);
    }

    public static String getDeviceInfo() {
        return "factory=" + Build.MANUFACTURER + "|model=" + Build.MODEL
                + "|android_version=" + Build.VERSION.RELEASE + "|android_sdk=" + Build.VERSION.SDK_INT;
    }
}
