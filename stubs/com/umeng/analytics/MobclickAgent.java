// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common; its jar fails the JVM's
// verifier under Robolectric). Events are only written to the log when UMConfigure's log is on;
// nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode {AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL}

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
        log(eventId, null);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        log(eventId, map);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        log(eventId, map);
    }

    private static void log(String eventId, Map<String, ?> map) {
        if (UMConfigure.isDebugLog()) {
            Log.d("MobclickAgent", eventId + (map == null ? "" : " " + map));
        }
    }
}
