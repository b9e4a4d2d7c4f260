// Stand-in for Umeng common's UMConfigure (com.umeng.umsdk:common). The served 9.3.8 jar has no
// stack map frames and fails the JVM's verifier under Robolectric, so this plain class takes its
// place: it keeps the settings and sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    static boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isDebugLog() {
        return logEnabled;
    }
}
