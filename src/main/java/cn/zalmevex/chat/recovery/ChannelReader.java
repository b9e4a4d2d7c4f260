/*
 * Finds the app's distribution channel name and caches it in a static field. It first scans the
 * installed APK's zip entries for a name containing "META-INF/channel_" and keeps the rest of that
 * name. If that yields nothing, it asks WalleChannelReader with a fixed default name.
 */
package cn.zalmevex.chat.recovery;

import android.content.Context;

import com.meituan.android.walle.WalleChannelReader;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 读取渠道号.
 */
public class ChannelReader {

    /**
     * Shared cache. Once it is non-null, getChannel returns it without reopening the APK.
     */
    public static String channelName;

    /**
     * 从apk中获取多渠道打包的渠道名.
     *
     * @param context 上下文
     * @return 渠道名称
     */
    public static String getChannel(Context context) {
        if (channelName != null) {
            return channelName;
        }

        // sourceDir is the path of the installed APK file, which ZipFile opens directly.
        String apkPath = context.getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                if (entryName.contains("META-INF/channel_")) {
                    // For example, an entry "META-INF/channel_abc" gives the channel "abc". Only
                    // the first matching entry is used.
                    channelName = entryName.replace("META-INF/channel_", "");
                    break;
                }
            }
        } catch (IOException e) {
            // A read failure leaves channelName unset, so the fallback below still runs.
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Also catches an entry named exactly "META-INF/channel_", which would leave an empty
        // string.
        if (channelName == null || channelName.length() <= 0) {
            channelName = WalleChannelReader.getChannel(context.getApplicationContext(), "huawei");
        }

        return channelName;
    }
}
