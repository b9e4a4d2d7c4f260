/*
 * Holds independent helpers: clock formatting like ClockUtil's, string checks on a fixed literal,
 * a fixed code, an integer product and empty loops. No method depends on another or on shared
 * state, so they can be called in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeHelper5 {
    /**
     * Trims the fixed literal "1231321", which is non-empty, so this returns false on every call;
     * isTextEmpty and isTextVoid do the same.
     */
    public Boolean isTextBlank() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isTextEmpty() {
        return "1231321".trim().length() == 0;
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatCurrentDateTime() {
        try {
            long milliseconds = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long s = (milliseconds);
            String date = simpleDateFormat.format(s);
            return date;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hours count from the epoch and wrap at 24. For example, 3,723,045 ms gives 1 h, 2 min, 3 s
     * and 45 ms, so "01:02:03.045".
     */
    public String formatCurrentTime() {
        long milliseconds = System.currentTimeMillis();
        long s = milliseconds / 1000;
        long hour = (s / 3600) % 24;
        long minute = s % 3600 / 60;
        long second = s % 60;

        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        long ms = milliseconds % 1000;

        // Zero-pads the millisecond remainder to three digits, so 5 gives ".005" and 50 gives
        // ".050".
        if (ms < 10) {
            time += ".00" + ms;
        } else if (ms < 100) {
            time += ".0" + ms;
        } else {
            time += "." + ms;
        }
        return time;
    }

    public Boolean isTextVoid() {
        return "1231321".trim().length() == 0;
    }

    public String getFixedCode() {
        long milliseconds = System.currentTimeMillis();
        long s = milliseconds / 3600;
        long hour = milliseconds % 3600 / 60;
        long minute = milliseconds % 60;
        // The result is the constant "111" whatever the clock reads.
        return "111";
    }

    public void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int productTenToTwentyNine() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            // The product of 10 through 29 exceeds the int range, so the value returned is that
            // product wrapped to 32 bits by Java int arithmetic.
            product *= i;
        }
        return product;
    }

    public void spinTo1000() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }
}
