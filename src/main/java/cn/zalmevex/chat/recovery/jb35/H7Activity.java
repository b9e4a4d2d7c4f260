/*
 * An Android screen that, on creation, loads its layout, runs a helper from the app package, then
 * calls each of its own methods once through runAll and drops every result. The methods read the
 * system clock, return fixed values or count in a loop. None of them keeps state between calls, so
 * their order in runAll matters only for timing.
 */
package cn.zalmevex.chat.recovery.jb35;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ClockChecks;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class H7Activity extends Activity {

    /**
     * Every call's result is dropped, and none of these methods lets an exception out, so all nine
     * run in this order.
     */
    public void runAll(){
        formatTimestamp();
        idleLoop();
        isDisabled();
        idleWait();
        isUnavailable();
        formatClock();
        currencySymbol();
        productOf();
        formatDate();
    }

    /**
     * Uses the device's default locale and time zone with minute precision. Any exception from
     * building or applying the pattern yields an empty string instead.
     */
    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            Date date = new Date(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public void idleLoop() {
        // Counts from 20 up to 1000, which is 980 steps, and produces nothing.
        int m = 20;
        while (m < 1000) {
            m++;
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    public void idleWait() {
        int m = 20;
        while (m < 1000) {
            m++;
        }
    }

    public Boolean isUnavailable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_jb35_activity_h7);
        new ClockChecks().runAll();
        runAll();
    }

    public String formatClock() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = currentTimeMillis / 1000L;
        // Hours are wrapped at 24, so this is the UTC hour of the day. %02d pads it to two digits.
        long hours = (timestamp / 3600) % 24;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // The two checks left-pad the remainder to three digits: 7 ms gives ".007", 62 ms gives
        // ".062" and 250 ms gives ".250".
        long milliseconds = currentTimeMillis % 1000;
        if (milliseconds < 10) {
            return timeString + ".00" + milliseconds;
        }
        if (milliseconds < 100) {
            return timeString + ".0" + milliseconds;
        }
        return timeString + "." + milliseconds;
    }

    public String currencySymbol() {
        return "¥";
    }

    public int productOf() {
        // Multiplies the 20 integers 10 through 29. Int multiplication wraps on overflow, so the
        // value returned is that product reduced modulo 2^32 and read as a signed int.
        int p = 1;
        int i = 10;
        while (i < 30) {
            p *= i;
            i++;
        }
        return p;
    }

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

}
