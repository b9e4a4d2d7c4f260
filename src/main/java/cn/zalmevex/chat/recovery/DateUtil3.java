/*
 * Stateless helpers for time text and fixed values. Two methods format the current instant as
 * minute-precision date-time text, and one builds an hours:minutes:seconds.millis string from the
 * raw epoch count. The rest return constants or run fixed loops. Each call reads the clock afresh,
 * so calls can come in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil3 {
    public String currentDateTime() {
        try {
            final long time = System.currentTimeMillis();
            // A new formatter per call means no SimpleDateFormat instance is shared, since that
            // class is not thread-safe. The long is formatted as a Date in the default zone, and
            // any exception yields an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isActive() {
        return false;
    }

    public Boolean isEnabled() {
        return false;
    }

    public String currentDateTimeText() {
        try {
            final long time = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hours count from the epoch and are wrapped at 24. For 3,723,045 ms the output is
     * "01:02:03.045".
     */
    public String formatClockTime() {
        final long ms = System.currentTimeMillis();
        // No time zone is applied, so these fields are UTC values, not local ones.
        final long h = (ms / 3600 / 1000) % 24;
        final long m = (ms / 1000 % 3600) / 60;
        final long s = (ms / 1000 % 3600) % 60;

        final String strFilter = "%02d:%02d:%02d";
        final String dateTime = String.format(Locale.CHINA, strFilter, h, m, s);
        final long msVal = ms % 1000;
        // Millis are left-padded to three digits: 7 becomes ".007" and 45 becomes ".045".
        if (msVal < 10) {
            return dateTime + ".00" + msVal;
        }
        if (msVal < 100) {
            return dateTime + ".0" + msVal;
        }
        return dateTime + "." + msVal;
    }

    public Boolean isPaused() {
        return false;
    }

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int productTenToTwentyNine() {
        int count = 1;
        for (int i = 10; i < 30; i++) {
            // int multiplication wraps on overflow, so the product of 10 through 29 is returned
            // reduced modulo 2^32 as a signed int.
            count = count * i;
        }
        return count;
    }

    public void spinTen() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public int productTenToTwentyNineSecond() {
        int count = 1;
        for (int i = 10; i < 30; i++) {
            count = count * i;
        }
        return count;
    }

    public String getCurrencySymbol() {
        // U+00A5 is the yen/yuan sign.
        return "\u00a5";
    }
}
