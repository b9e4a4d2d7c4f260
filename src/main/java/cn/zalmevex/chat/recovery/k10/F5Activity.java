/*
 * An Android screen that, on creation, loads its layout, runs an idle loop on a helper from the
 * app package, then calls each of its own methods once through runAll. Three methods turn the
 * current epoch milliseconds into an hour-of-day clock string in UTC, and one formats a
 * minute-precision date in the default time zone. The remaining methods return fixed values or
 * count in a loop. One method always throws and is caught inside runAll, and every result is
 * dropped.
 */
package cn.zalmevex.chat.recovery.k10;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class F5Activity extends Activity {

    /**
     * Rethrows a checked Exception with the message "Failed" as the cause of a RuntimeException,
     * so no throws clause is needed.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatClock() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = currentTimeMillis / 1000L;
        // Hours count all hours since the epoch reduced modulo 24. %02d pads to two digits.
        long hours = (timestamp / 3600) % 24;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTimeMillis % 1000;
        // The two checks left-pad to three digits: 7 ms gives ".007", 62 ms gives ".062" and 250
        // ms gives ".250".
        if (milliseconds < 10) {
            return timeString + ".00" + milliseconds;
        }
        if (milliseconds < 100) {
            return timeString + ".0" + milliseconds;
        }
        return timeString + "." + milliseconds;
    }

    /**
     * failWithException is eighth and always throws; its exception is caught here, so idleLoop is
     * still reached. Each formatter reads the clock separately, so their outputs can differ by a
     * few milliseconds.
     */
    public void runAll(){
        formatClock();
        formatDate();
        formatClockMillis();
        formatClockTime();
        uptimeLabel();
        isUnavailable();
        currencySymbol();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        idleLoop();
    }

    /**
     * Same computation as formatClock and formatClockTime, with its own clock read. For example,
     * 86399999 ms gives 86399 s, so hours are 23, minutes 3599/60 = 59 and seconds 59, producing
     * "23:59:59.999". At 86400000 ms the result is "00:00:00.000".
     */
    public String formatClockMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = currentTimeMillis / 1000L;
        long hours = (timestamp / 3600) % 24;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTimeMillis % 1000;
        if (milliseconds < 10) {
            return timeString + ".00" + milliseconds;
        }
        if (milliseconds < 100) {
            return timeString + ".0" + milliseconds;
        }
        return timeString + "." + milliseconds;
    }

    /**
     * Uses the device's default time zone, so its hour can differ from the UTC hour of the clock
     * formatters. Any exception yields "".
     */
    public String formatDate() {
        try {
            long timestamp = System.currentTimeMillis();
            Date date = new Date(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Identical steps to formatClockMillis; only the moment of its clock read differs.
     */
    public String formatClockTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = currentTimeMillis / 1000L;
        long hours = (timestamp / 3600) % 24;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTimeMillis % 1000;
        if (milliseconds < 10) {
            return timeString + ".00" + milliseconds;
        }
        if (milliseconds < 100) {
            return timeString + ".0" + milliseconds;
        }
        return timeString + "." + milliseconds;
    }

    /**
     * Returns "111" regardless of the values computed from the clock.
     */
    public String uptimeLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run first. The helper's loop runs before runAll.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_k10_activity_f5);
        new TimeUtil().idleLoopTen();
        runAll();
    }

    /**
     * Returns false on every call, boxed as Boolean.
     */
    public Boolean isUnavailable() {
        return false;
    }

    public String currencySymbol() {
        return "¥";
    }

    public void idleLoop() {
        // Counts from 20 to 1000, 980 steps, with no result.
        int y = 20;
        while (y < 1000) {
            y++;
        }
    }

}
