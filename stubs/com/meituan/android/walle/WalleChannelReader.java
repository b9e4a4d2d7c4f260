// Stand-in for Walle (com.meituan.android.walle:library, not served): the channel written into the APK's
// signing block. Builds made here carry no such block, so the caller's default channel is returned.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
