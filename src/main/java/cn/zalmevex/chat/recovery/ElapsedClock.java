/*
 * Measures time since boot, in nanoseconds on API 17 and later and in uptime milliseconds before
 * that; millisPerNano converts either unit to milliseconds.
 */
package cn.zalmevex.chat.recovery;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.SystemClock;

public final class ElapsedClock {

    public final static double millisPerNano;
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            millisPerNano = 1. / Math.pow(10., 6.);
        } else {
            millisPerNano = 1;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static long elapsedRealtime() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return SystemClock.elapsedRealtimeNanos();
        } else {
            return SystemClock.uptimeMillis();
        }
    }

    /**
     * startNanos must come from elapsedRealtime on the same device, because the unit depends on
     * the API level.
     */
    public static double elapsedMillisSince(long startNanos) {
        return (elapsedRealtime() - startNanos) * millisPerNano;
    }
}
