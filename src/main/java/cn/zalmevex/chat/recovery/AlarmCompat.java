package cn.zalmevex.chat.recovery;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;
import androidx.annotation.NonNull;

/**
 * Each method uses the newest AlarmManager call the running API level offers and falls back to
 * older ones.
 */
public final class AlarmCompat {

    /**
     *
     * @see AlarmManager#setAlarmClock(AlarmManager.AlarmClockInfo, PendingIntent)
     *
     */
    public static void setAlarmClockCompat(@NonNull AlarmManager am,
                                                        long startTime,
                                                        @NonNull PendingIntent showIntent,
                                                        @NonNull PendingIntent operation) {
        // AlarmClockInfo and setAlarmClock need API 21. Earlier, this becomes an exact RTC_WAKEUP
        // alarm and showIntent is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AlarmManager.AlarmClockInfo info = new AlarmManager.AlarmClockInfo(startTime, showIntent);
            am.setAlarmClock(info, operation);
        } else {
            setExactCompat(am, AlarmManager.RTC_WAKEUP, startTime, operation);
        }
    }

    /**
     *
     * @see AlarmManager#setExactAndAllowWhileIdle(int, long, PendingIntent)
     *
     */
    public static void setExactAndAllowWhileIdleCompat(@NonNull AlarmManager am, int rtcWakeup,
                                                       long triggerAtMillis, @NonNull PendingIntent operation) {
        // The idle-exempt exact alarm exists from API 23, when Doze appeared. Earlier releases get
        // a plain exact alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setExactAndAllowWhileIdle(rtcWakeup, triggerAtMillis, operation);
        } else {
            setExactCompat(am, rtcWakeup, triggerAtMillis, operation);
        }
    }

    /**
     *
     * @see android.app.AlarmManager#setExact(int, long, android.app.PendingIntent)
     *
     * Falls back to {@link AlarmManager#set(int, long, PendingIntent)} before API 19.
     * @param type One of {@link AlarmManager#RTC},
     * {@link AlarmManager#RTC_WAKEUP},
     * {@link AlarmManager#ELAPSED_REALTIME}, or
     * {@link AlarmManager#ELAPSED_REALTIME_WAKEUP}.
     * @param triggerAtMillis time in milliseconds that the alarm should first
     * go off, using the appropriate clock (depending on the alarm type).
     * @param operation Action to perform when the alarm goes off.
     */
    public static void setExactCompat(@NonNull AlarmManager am, int type, long triggerAtMillis,
                                                   @NonNull PendingIntent operation) {
        // setExact exists from API 19. Before that, set() already fired at the exact time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(type, triggerAtMillis, operation);
        } else {
            am.set(type, triggerAtMillis, operation);
        }
    }

    /**
     * @see AlarmManager#setAndAllowWhileIdle(int, long, PendingIntent)
     */
    public static void setAndAllowWhileIdleCompat(@NonNull AlarmManager am, int type,
                                                  long triggerAtMillis, @NonNull PendingIntent operation) {
        // Below API 23, plain set() is used, with no exemption while idle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            am.setAndAllowWhileIdle(type, triggerAtMillis, operation);
        } else {
            am.set(type, triggerAtMillis, operation);
        }
    }
}
