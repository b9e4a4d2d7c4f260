/*
 * Activity that, in onCreate, sets its layout, runs ClockRunner's checks and then its own sequence
 * on the main thread. The sequence builds a UTC time-of-day string with milliseconds and formats
 * the date and minute in the default zone. It computes the same wrapping product twice and counts
 * through a loop. It then calls two always-throwing methods inside separate try blocks and ends
 * with constant currency and label strings. No fields exist, so each call stands alone.
 */
package cn.zalmevex.chat.recovery.db29;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ClockRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class D3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first; omitting it makes Android throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_db29_activity_d3);
        // An exception here ends onCreate before runAllChecks is reached.
        new ClockRunner().runAllChecks();
        runAllChecks();
    }

    /**
     * throwFailure is sixth. formatElapsedClock, both products, spinWait and formatTimestamp
     * complete first. Its exception is caught here, so throwWrappedFailure, currencySymbol and
     * clockLabel are still reached.
     */
    public void runAllChecks() {
        formatElapsedClock();
        computeRangeProduct();
        computeProduct();
        spinWait();
        formatTimestamp();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        try {
            throwWrappedFailure();
        } catch (RuntimeException e) {
            // Expected: throwWrappedFailure always throws.
        }
        currencySymbol();
        clockLabel();
    }

    /**
     * Example: 90,061,007 ms is 90,061 s. The 25 hours wrap to 01, leaving 1 minute and 1 second,
     * and the 7 ms remainder takes the first branch, giving "01:01:01.007".
     */
    public String formatElapsedClock() {
        long tsLong = System.currentTimeMillis();
        long seconds = tsLong / 1000;
        // Hours are taken modulo 24, so this is the UTC hour of the day.
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long remainSeconds = seconds % 60;
        String logTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, remainSeconds);
        // Pads the millisecond remainder to three digits: under 10 gets ".00" and under 100 gets
        // ".0".
        if (tsLong % 1000 < 10) {
            logTime += ".00" + tsLong % 1000;
        } else if (tsLong % 1000 < 100) {
            logTime += ".0" + tsLong % 1000;
        } else {
            logTime += "." + tsLong % 1000;
        }
        return logTime;
    }

    /**
     * The checked Exception is rethrown as a RuntimeException carrying it as cause, so this never
     * returns normally. throwFailure does the same.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Product of 10 through 29 in int. It exceeds Integer.MAX_VALUE, so the result is the product
     * modulo 2^32.
     */
    public int computeProduct() {
        int total = 1;
        for (int idx = 10; idx < 30; idx++) {
            total *= idx;
        }
        return total;
    }

    /**
     * The value returned is the literal in unitLabel, independent of the clock.
     */
    public String clockLabel() {
        long tsLong = System.currentTimeMillis();
        long hh = tsLong / 3600;
        long mm = (tsLong % 3600) / 60;
        long ss = tsLong % 60;
        String unitLabel = "111";
        return unitLabel;
    }

    /**
     * Default locale and zone, with a 24-hour HH field. Any exception inside the try returns the
     * empty string instead.
     */
    public String formatTimestamp() {
        try {
            long ms = System.currentTimeMillis();
            Date dt = new Date(ms);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf1.format(dt);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Performs the same loop as computeProduct, so both return the same wrapped int.
     */
    public int computeRangeProduct() {
        int total = 1;
        for (int idx = 10; idx < 30; idx++) {
            total *= idx;
        }
        return total;
    }

    /**
     * 980 empty iterations, idx 20 to 999.
     */
    public void spinWait() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the ¥ character.
     */
    public String currencySymbol() {
        String currencyConfigValue = "¥";
        return currencyConfigValue;

    }
}
