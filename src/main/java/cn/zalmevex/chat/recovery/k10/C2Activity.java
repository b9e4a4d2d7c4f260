/*
 * An Android screen that, on creation, loads its layout, runs an empty loop on a helper from the
 * app package, then calls each of its own methods once through runAll. Its formatters read the
 * system clock separately, so each sees a slightly later instant. The label methods return fixed
 * text, and every result is dropped. No method here throws, and nothing is stored on the instance.
 */
package cn.zalmevex.chat.recovery.k10;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MiscHelper9;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class C2Activity extends Activity {

    /**
     * Returns "111" whatever the clock reads; uptimeLabel does the same.
     */
    public String elapsedLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    /**
     * Minute-precision text in the device's default time zone, so its hour can differ from
     * formatClock's UTC-based hour. An exception yields "".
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

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Same pattern and fallback as formatDate, with its own clock read.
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

    /**
     * The nine calls run in order; none throws, and every returned value is discarded.
     */
    public void runAll(){
        formatTimestamp();
        uptimeLabel();
        formatClock();
        isBlank();
        currencyLabel();
        isUnavailable();
        elapsedLabel();
        formatDate();
        isDisabled();
    }

    public String formatClock() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = currentTimeMillis / 1000L;
        // Example: 90061250 ms is 90061 s. That is 25 hours, wrapped to 1, then 61 s, which is 1
        // min 1 s, giving "01:01:01" before the milliseconds.
        long hours = (timestamp / 3600) % 24;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        // Hours are the hour of the day, hours since the epoch modulo 24. Locale.CHINA fixes the
        // digits as ASCII.
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // The checks left-pad to three digits: 7 ms gives ".007", 62 ms ".062" and 250 ms ".250".
        long milliseconds = currentTimeMillis % 1000;
        if (milliseconds < 10) {
            return timeString + ".00" + milliseconds;
        }
        if (milliseconds < 100) {
            return timeString + ".0" + milliseconds;
        }
        return timeString + "." + milliseconds;
    }

    public String uptimeLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    /**
     * "1231321" has no whitespace to trim, so the length is 7 and the answer is false.
     */
    public Boolean isBlank() {
        String s = "1231321";
        String trimmed = s.trim();
        return trimmed.length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first, as Android requires; the helper's loop then runs before
        // runAll.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_k10_activity_c2);
        new MiscHelper9().emptyLoop();
        runAll();
    }

    public Boolean isUnavailable() {
        return false;
    }

    public String currencyLabel() {
        return "¥";
    }

}
