/*
 * Activity that, in onCreate, sets its layout, runs ReportRunner's checks and then its own
 * sequence on the main thread. The sequence formats the current time in two ways and returns
 * constant currency strings. It tests a fixed literal for blankness, counts through a loop and
 * multiplies a fixed range. It also calls two methods that always throw, each inside its own try,
 * so the sequence always reaches computeProduct. The class keeps no fields, and every result is
 * discarded.
 */
package cn.zalmevex.chat.recovery.db29;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ReportRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class B1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first; Android throws SuperNotCalledException when an Activity skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_db29_activity_b1);
        // An exception from ReportRunner would end onCreate before this class's sequence starts.
        new ReportRunner().runAllChecks();
        runAllChecks();
    }

    /**
     * throwFailure is third, after formatTimestamp and isTextBlank. Its RuntimeException is caught
     * here, so the rest are still reached and nothing escapes onCreate.
     */
    public void runAllChecks() {
        formatTimestamp();
        isTextBlank();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        currencySymbol();
        try {
            throwWrappedFailure();
        } catch (RuntimeException e) {
            // Expected: throwWrappedFailure always throws.
        }
        currencyLabel();
        formatElapsedClock();
        spinWait();
        computeProduct();
    }

    /**
     * The literal is not blank after trim, so this returns false.
     */
    public Boolean isTextBlank() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    /**
     * Returns the ¥ character; currencyLabel below returns the same character.
     */
    public String currencySymbol() {
        String currencyConfigValue = "¥";
        return currencyConfigValue;

    }

    public String currencyLabel() {
        String symbol5 = "¥";
        return symbol5;
    }

    /**
     * Uses the default locale and time zone with a 24-hour HH field. Any exception yields the
     * empty string instead of propagating.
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
     * Example: 3,600,250 ms is 3,600 s, which is 01 h, 00 min and 00 s. The 250 ms remainder is at
     * least 100, so it takes the last branch and gives "01:00:00.250".
     */
    public String formatElapsedClock() {
        long tsLong = System.currentTimeMillis();
        long seconds = tsLong / 1000;
        // Reduced modulo 24, so the hour of day is in UTC rather than the device zone.
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long remainSeconds = seconds % 60;
        String logTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, remainSeconds);
        // Zero-pads the millisecond remainder to three digits: under 10 adds two zeros and under
        // 100 adds one.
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
     * A checked Exception is caught and rethrown as a RuntimeException with it as cause, so this
     * never returns normally. throwFailure below is identical.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The product of 10 through 29 exceeds int range, so the result wraps modulo 2^32.
     */
    public int computeProduct() {
        int total = 1;
        for (int idx = 10; idx < 30; idx++) {
            total *= idx;
        }
        return total;
    }

    /**
     * 980 empty passes, idx 20 to 999.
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
}
