/*
 * Stateless helpers that format the current time or return fixed values. formatDateTime uses the
 * device default zone through SimpleDateFormat, while getTimestamp derives an hour of day directly
 * from epoch milliseconds without applying any zone.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DiagnosticHelper2 {

    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // DateFormat.format(Object) takes the boxed long as epoch milliseconds; any exception
            // yields an empty string.
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public void throwFailure() {
        try {
            // The checked exception is wrapped, so callers receive an unchecked RuntimeException
            // whose cause carries the message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isPlaceholderEmpty() {
        // The trimmed literal is non-empty, so this method returns false.
        String token = "1231321".trim();
        return token.length() == 0;
    }

    public String getTimestamp() {
        // Hours since the epoch are reduced modulo 24; milliseconds are zero-padded to three
        // digits, so 45 becomes .045.
        long timestamp = System.currentTimeMillis();
        long fullSeconds = timestamp / 1000;
        long hours = (fullSeconds / 3600) % 24;
        long remainder = fullSeconds % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        // Worked example: 3,723,045 ms gives 3723 s, which is hour 1 with remainder 123, giving
        // minute 2 and second 3; the 45 ms pad to .045, so the result is 01:02:03.045.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = timestamp % 1000L;
        if (milliseconds < 10) {
            return base + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            return base + ".0" + milliseconds;
        }
        return base + "." + milliseconds;
    }

    public Boolean isDisabled() {
        return false;
    }

    public int productRange() {
        int product = 1;
        // Multiplies the twenty factors 10 through 29 in int arithmetic, which keeps only the low
        // 32 bits of the product.
        for (int index = 10; index < 30; index++) {
            product = product * index;
        }
        return product;
    }

    public void spinWait() {
        for (int index = 20; index < 1000; index++) {
        }
    }

    public void spinWaitShort() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public int productRangeCopy() {
        int product = 1;
        for (int index = 10; index < 30; index++) {
            product = product * index;
        }
        return product;
    }

    public int productRangeCopy2() {
        int product = 1;
        for (int index = 10; index < 30; index++) {
            product = product * index;
        }
        return product;
    }

    public String getCurrencySymbol() {
        return "¥";
    }
}
