/*
 * Assorted helpers with no shared state; most return fixed values, and three always throw a
 * RuntimeException wrapping a checked Exception. formatTimestamp is the one result that depends on
 * input, giving the current UTC time of day with milliseconds.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class MiscHelper {
    public String getYenSign() {
        return "¥";
    }

    public void throwWrapped() {
        try {
            // The checked exception is wrapped, so callers see an unchecked RuntimeException whose
            // cause is the original.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isOff() {
        return false;
    }

    public String getStubCode() {
        long curTimeMillis = System.currentTimeMillis();

        long h = curTimeMillis / 3600;
        long m = (curTimeMillis % 3600) / 60;
        long s = (curTimeMillis % 3600) % 60;
        return "111";
    }

    public String formatTimestamp() {
        String time = "";

        long curTimeMillis = System.currentTimeMillis();

        // Whole epoch seconds with hours taken mod 24 give the UTC time of day, not local time;
        // 3,725,042 ms becomes 3725 s, so 01:02:05.
        long time1 = curTimeMillis / 1000;
        long h = (time1 / 3600) % 24;
        long m = (time1 % 3600) / 60;
        long s = (time1 % 3600) % 60;

        // Locale.CHINA with %02d still yields ASCII digits, each field padded to two.
        time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);

        long millis = curTimeMillis % 1000;
        // Pads milliseconds to three digits: 7 gives .007, 42 gives .042, 123 gives .123.
        if (millis < 10) {
            time += ".00" + millis;
        } else if (millis >= 10 && millis < 100) {
            time += ".0" + millis;
        } else {
            time += "." + millis;
        }
        return time;
    }

    public void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    public void throwWrappedOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankSample() {
        // The literal is non-blank, so this always returns false.
        final int length = "1231321".trim().length();
        if (length == 0)
            return true; // 空白字符串
        return false;
    }

    public int productRange() {
        int product = 1;
        // Multiplies 10 through 29 in int arithmetic; the product exceeds the int range, so it
        // wraps and keeps only the low 32 bits.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        getYenSign();
        isOff();
        getStubCode();
        formatTimestamp();
        isDisabled();
        isBlankSample();
        productRange();
        spinWait();
    }
}
