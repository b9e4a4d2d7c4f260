/*
 * Sets its layout, runs ClockDemo's runAllDemos, then runs its own runAllDemos, which calls nine
 * sample methods and discards the results. Three of them each read the current time separately and
 * build the same wrapped hours:minutes:seconds.millis string, so two calls a moment apart can
 * differ. The rest return a date-time stamp, fixed values or nothing.
 */
package cn.zalmevex.chat.recovery.b1;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ClockDemo;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity {

    /**
     * Formats epoch milliseconds as hours:minutes:seconds.millis. Hours are wrapped at 24. Example:
     * t = 3723045 gives "01:02:03.045".
     */
    public String formatElapsedClock() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        // Hours since the epoch modulo 24 give a value from 0 to 23. Minutes and seconds come from
        // the remainder within the hour and within the minute.
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        // %02d gives the hour two digits.
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        // The branches pad the millisecond remainder to three digits: 5 gives ".005", 60 gives
        // ".060", 999 gives ".999".
        long millis = t % 1000;
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the default locale and zone, and any
     * exception yields an empty string.
     */
    public String formatMinuteStamp() {
        try {
            long nowSeconds =System.currentTimeMillis() ;
            SimpleDateFormat dFor = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return dFor.format(nowSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    public void runAllDemos() {
        getCurrencySymbol();
        isDisabled();
        formatElapsedClockB();
        isBlankSample();
        formatElapsedClockC();
        placeholderCode();
        formatElapsedClock();
        waitLoop();
        formatMinuteStamp();
    }

    /**
     * Same computation as formatElapsedClock. For example, t = 86399999 gives "23:59:59.999", and
     * t = 86400000 wraps to "00:00:00.000".
     */
    public String formatElapsedClockB() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long millis = t % 1000;
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Returns false, since "1231321" trims to seven characters.
     */
    public Boolean isBlankSample() {
        String sSample = "1231321";
        return sSample.trim().length() == 0;
    }

    public String formatElapsedClockC() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long millis = t % 1000;
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_b1_activity_c2);
        // Runs to completion before this activity's own samples, with both on the thread calling
        // onCreate.
        new ClockDemo().runAllDemos();
        runAllDemos();
    }

    public String placeholderCode() {
        long time = System.currentTimeMillis();
        final long hour= time / 3600;
        final long minute = time % 3600 / 60;
        final long second = time % 3600 % 60;
        return "111";
    }

    public void waitLoop() {
        for (int counter = 20; counter < 1000; counter++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }
}
