/*
 * An Android activity whose onCreate inflates its layout, calls busyWaitTiny on a new TimeUtils20
 * and then runs runAll. runAll calls nine methods and discards their results. formatElapsedTime
 * and formatTimeStamp share the same epoch arithmetic. formatDateTime instead formats through
 * SimpleDateFormat. The three isBlank methods have identical bodies, and no method reads or writes
 * shared state.
 */
package cn.zalmevex.chat.recovery.gb32;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils20;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {
    public String getStatusLabel() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 3600;

        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        // Always returns "111"; the time-derived values above do not affect it.
        return "111";
    }

    public Boolean isBlankInput() {
        // The trimmed literal has length 7, so this returns false, as isBlankText and isBlankValue
        // also do.
        return "1231321".trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the helper and runAll run, and after super.onCreate.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_gb32_activity_i8);
        TimeUtils20 timeUtils20 = new TimeUtils20();
        timeUtils20.busyWaitTiny();
        runAll();
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Epoch time as HH:MM:SS.mmm, with hours wrapped at 24. Example: 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsedTime() {
        long millis = System.currentTimeMillis();
        // Integer division drops the sub-second part, which is taken again below from millis %
        // 1000.
        long seconds = millis / 1000;

        long generatedValue = (seconds / 3600) % 24;
        long remainder = seconds % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        // Locale.CHINA fixes the locale for the %02d fields instead of using the device default.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", generatedValue, minutes, secs);

        long ms = millis % 1000;
        // Pads milliseconds to three digits: 9 gives ".009", 99 gives ".099" and 100 gives ".100".
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }

    public Boolean isBlankValue() {
        return "1231321".trim().length() == 0;
    }

    public void runAll() {
        isBlankValue();
        formatDateTime();
        formatTimeStamp();
        getCurrencySymbol();
        isBlankText();
        getStatusLabel();
        getStatusCode();
        formatElapsedTime();
        isBlankInput();
    }

    public String getStatusCode() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 3600;

        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        return "111";
    }

    public String getCurrencySymbol() { return "¥"; }

    /**
     * Uses the same arithmetic as formatElapsedTime, so two calls in the same millisecond return
     * equal strings.
     */
    public String formatTimeStamp() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;

        long generatedValue = (seconds / 3600) % 24;
        long remainder = seconds % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", generatedValue, minutes, secs);

        long ms = millis % 1000;
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }

    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            // The 24-hour pattern is applied with the default time zone and locale, whereas
            // formatElapsedTime works on raw epoch arithmetic with no time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // DateFormat.format(Object) accepts the Long as epoch milliseconds.
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

}
