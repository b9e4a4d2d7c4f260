/*
 * Small stateless helpers that return constants, current-time text or a thrown exception; no state
 * is shared, so the calls can be made in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class DateUtils2 {

    public Boolean isBlankInput() {
        // Trimming a fixed non-blank literal leaves seven characters, so this returns false on
        // every call.
        return "1231321".trim().length() == 0;
    }

    public Boolean isSupported() {
        return false;
    }

    public Boolean isBlankPlaceholder() {
        return "1231321".trim().length() == 0;
    }

    public String getFormattedTime() {
        try {
            // The value is epoch milliseconds, which SimpleDateFormat formats to minute-precision
            // text in the default time zone; any exception yields an empty string.
            long dateInSeconds = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(Long.valueOf(dateInSeconds));
        } catch (Exception e) {
            return "";
        }
    }

    public String getTimeSummary() {
        long totalSeconds = System.currentTimeMillis();
        long hours = totalSeconds / 3600;
        long remainingSeconds = totalSeconds % 3600;
        long minutes = remainingSeconds / 60;
        long seconds = remainingSeconds % 60;
        return "111";
    }

    public void throwFailure() {
        try {
            // The checked exception is wrapped in RuntimeException, so every call ends by throwing
            // an unchecked exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    public int productOfRange() {
        int x = 1;
        // Multiplies 10 through 29 in int arithmetic, so the returned value is the product wrapped
        // to 32 bits.
        for (int i = 10; i < 30; i++) {
            x *= i;
        }
        return x;
    }
}
