/*
 * An Android screen that, on creation, loads its layout, runs a helper from the app package, then
 * calls each of its own methods once through runAll. Each method either reads the clock and
 * formats it, returns a fixed value, or counts in a loop, and every result is dropped. No method
 * here throws, and no state is kept between calls.
 */
package cn.zalmevex.chat.recovery.k10;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ElapsedChecks;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class B1Activity extends Activity {

    /**
     * Returns false on every call, boxed as Boolean.
     */
    public Boolean isDisabled() {
        return false;
    }

    /**
     * Total seconds since the epoch are split into hours, minutes and seconds. For example, 3723045
     * ms gives "01:02:03.045". Hours wrap at 24.
     */
    public String formatClock() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = currentTimeMillis / 1000L;
        // Another trace: 90061250 ms is 90061 s. That is 25 hours, which wraps to 1, with 61 s
        // left over, giving "01:01:01.250".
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
     * No method called here throws, so all nine run in order, and each result is discarded.
     */
    public void runAll(){
        idleLoop();
        formatDate();
        elapsedLabel();
        isBlank();
        currencyLabel();
        isUnavailable();
        isDisabled();
        formatClock();
        currencySymbol();
    }

    /**
     * Returns the fixed text "111" whatever the clock reads.
     */
    public String elapsedLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    /**
     * Default time zone and locale, minute precision; any exception returns "".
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
     * Trimming "1231321" leaves all 7 characters, so the result is false.
     */
    public Boolean isBlank() {
        String s = "1231321";
        String trimmed = s.trim();
        return trimmed.length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate first; the helper runs before runAll.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_k10_activity_b1);
        new ElapsedChecks().runAll();
        runAll();
    }

    public Boolean isUnavailable() {
        return false;
    }

    public String currencySymbol() {
        return "¥";
    }

    public void idleLoop() {
        int y = 20;
        while (y < 1000) {
            y++;
        }
    }

    public String currencyLabel() {
        return "¥";
    }

}
