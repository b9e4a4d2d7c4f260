package cn.misatix.data.http.core.utils;

import android.content.Context;

/**
 * The app's distribution channel, as given at start-up; every request reports it.
 */
public class HttpDataChannelUtil {

    private static String channel = "";

    public static void setChannel(String appChannel) {
        channel = appChannel == null ? "" : appChannel;
    }

    public static String getChannel(Context context) {
        return channel;
    }
}
