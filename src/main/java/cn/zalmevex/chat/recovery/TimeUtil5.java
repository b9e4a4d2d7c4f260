/*
 * Stateless helpers for time text and fixed results. Two methods format the current instant as
 * minute-precision date-time text in the default zone, and one builds hours:minutes:seconds.millis
 * from the raw epoch count. Others return constants, always throw, or multiply a fixed range of
 * ints. Each call reads the clock afresh, so call order never matters.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil5 {
    public Boolean isBlank() {
        // The literal is non-empty after trimming, so this always returns false.
        return "1231321".trim().length() == 0;
    }

    public Boolean isDisabled() {
        return false;
    }

    public String formatCurrentDateTime() {
        try {
            final long time = System.currentTimeMillis();
            // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, unshared.
            // Any exception returns an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
        } catch (Exception e) {
            return "";
        }
    }

    public void throwFailure() {
        try {
            // The checked exception is wrapped, so every call ends in a RuntimeException whose
            // cause has the message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hours are wrapped to a day. For ms = 3,723,045 this gives h = 1, m = 2, s = 3 and returns
     * "01:02:03.045".
     */
    public String formatClockTime() {
        final long ms = System.currentTimeMillis();
        // No time zone is applied, so these fields are UTC, not local.
        final long h = (ms / 3600 / 1000) % 24;
        final long m = (ms / 1000 % 3600) / 60;
        final long s = (ms / 1000 % 3600) % 60;

        final String strFilter = "%02d:%02d:%02d";
        final String dateTime = String.format(Locale.CHINA, strFilter, h, m, s);
        final long msVal = ms % 1000;
        // Millis are padded to three digits: 7 gives ".007" and 45 gives ".045".
        if (msVal < 10) {
            return dateTime + ".00" + msVal;
        }
        if (msVal < 100) {
            return dateTime + ".0" + msVal;
        }
        return dateTime + "." + msVal;
    }

    public String formatTimestamp() {
        try {
            final long time = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
        } catch (Exception e) {
            return "";
        }
    }

    public String getFixedCode() {
        final long ms = System.currentTimeMillis();
        // The clock reading does not affect the result, which is always the constant "111".
        final long h = ms / 3600;
        final long m = (ms % 3600) / 60;
        final long s = (ms % 3600) % 60;

        final String code = "111";
        return code;
    }

    public int productTenToTwentyNine() {
        int count = 1;
        // int multiplication wraps on overflow, so the product of 10 through 29 comes back reduced
        // modulo 2^32 as a signed int.
        for (int i = 10; i < 30; i++) {
            count = count * i;
        }
        return count;
    }

    public int productTenToTwentyNineSecond() {
        int count = 1;
        for (int i = 10; i < 30; i++) {
            count = count * i;
        }
        return count;
    }

    public void busyWaitTen() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public int productTenToTwentyNineThird() {
        int count = 1;
        for (int i = 10; i < 30; i++) {
            count = count * i;
        }
        return count;
    }
}
