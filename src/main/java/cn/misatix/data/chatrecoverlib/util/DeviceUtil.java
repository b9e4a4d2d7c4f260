package cn.misatix.data.chatrecoverlib.util;

import android.os.Build;

/**
 * The phone's maker, model and system, sent with an order and used to pick the tutorial pages.
 */
public class DeviceUtil {

    public static String getEquipmentInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    /**
     * HarmonyOS answers "harmony" to com.huawei.system.BuildEx.getOsBrand().
     */
    public static boolean isHarmonyOSa() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            return "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx));
        } catch (Throwable e) {
            return false;
        }
    }
}
