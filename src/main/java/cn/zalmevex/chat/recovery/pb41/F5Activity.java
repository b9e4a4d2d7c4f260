/*
 * Sets the layout on creation, calls idleLoop on a new StubUtils, then runs runAll, which invokes
 * nine helpers in a fixed order and discards their results. The helpers format the current time,
 * return constants, multiply a fixed int range or spin an empty loop. No fields exist, so calls
 * share no state.
 */
package cn.zalmevex.chat.recovery.pb41;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StubUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class F5Activity extends Activity {

    public void runAll() {
        formatElapsedTime();
        isHidden();
        formatDateTime();
        spinWait();
        computeProductRange();
        getStatusText();
        computeProduct();
        getStatusCode();
        getCurrencySymbol();
    }

    /**
     * Multiplies 10 through 29 as ints. From the factor 18 on, the product exceeds
     * Integer.MAX_VALUE and wraps silently, leaving the low 32 bits of the true product.
     * computeProductRange runs the same loop.
     */
    public int computeProduct() {
        int value = 1;
        for (int i = 10; i < 30; i++) {
            value = value * i;
        }
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires the superclass onCreate call, and the layout is set before any
        // helper runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_pb41_activity_f5);
        StubUtils stubUtils = new StubUtils();
        stubUtils.idleLoop();
        this.runAll();
    }

    public String formatDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            // Uses the default locale and time zone, so the text is local time to the minute.
            // format treats the long as epoch milliseconds, and any exception yields an empty
            // string.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(currentTime);
        } catch (Exception e) {
            return "";
        }
    }

    public int computeProductRange() {
        int value = 1;
        for (int i = 10; i < 30; i++) {
            value = value * i;
        }
        return value;
    }

    /**
     * Hours count from the epoch and wrap at 24. Example: 45296007 ms is 45296 s, which gives
     * "12:34:56.007".
     */
    public String formatElapsedTime() {
        long currentInstant = System.currentTimeMillis();
        // No time zone is applied to epoch milliseconds, so the fields give the UTC time of day.
        long totalSeconds = currentInstant / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long remainingSecondsAfterHours = totalSeconds % 3600;
        long minutes = remainingSecondsAfterHours / 60;
        long seconds = remainingSecondsAfterHours % 60;
        String formatTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentInstant % 1000;
        // Pads milliseconds to three digits: 45 gives ".045" and 123 gives ".123".
        if (milliseconds < 10) {
            formatTime = formatTime + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formatTime = formatTime + ".0" + milliseconds;
        } else {
            formatTime = formatTime + "." + milliseconds;
        }
        return formatTime;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public String getStatusCode() {
        // Returns "111" whatever the clock reads. getStatusText does the same.
        long currentInstant = System.currentTimeMillis();
        long totalSeconds = currentInstant / 3600;
        long timeComponent = currentInstant % 3600;
        long minutes = timeComponent / 60;
        long seconds = timeComponent % 60;
        return "111";
    }

    public Boolean isHidden() {
        return false;
    }

    public void spinWait() {
        // Runs 980 empty iterations, i from 20 to 999, and has no other effect.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getStatusText() {
        long currentTime = System.currentTimeMillis();
        long totalSeconds = currentTime / 3600;
        long timeComponent = currentTime % 3600;
        long minutes = timeComponent / 60;
        long seconds = timeComponent % 60;
        return "111";
    }
}
