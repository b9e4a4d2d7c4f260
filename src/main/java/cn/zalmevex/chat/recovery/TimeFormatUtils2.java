/*
 * Instance helpers with no state: a UTC clock string with milliseconds, the current date-time
 * text, fixed strings, a thrown exception, and int products of 10 through 29.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatUtils2 {

    public String formatClockTime() {
        long ms = System.currentTimeMillis();
        // h is the hour of the day (hours since the epoch modulo 24), so it has two digits.
        long totalSec = ms / 1000;
        // The day is taken from the epoch, not the local zone; e.g. ms = 3723045 gives totalSec
        // 3723, h 1, rem 123, m 2, s 3.
        long h = (totalSec / 3600) % 24;
        long rem = totalSec % 3600;
        long m = rem / 60;
        long s = rem % 60;
        // Locale.CHINA fixes the digit symbols used by %02d.
        String rand = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long msOnly = ms % 1000;
        // Milliseconds are padded to three digits by hand: 45 falls in the middle branch, so the
        // example ends "01:02:03.045".
        if (msOnly < 10) {
            return rand + ".00" + msOnly;
        } else if (msOnly < 100) {
            return rand + ".0" + msOnly;
        } else {
            return rand + "." + msOnly;
        }
    }

    public String getFormattedDateTimeAlt() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // Formatting uses the default time zone; any exception gives an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(currentTimeMillis);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isBlankString() {
        return "1231321".trim().length() == 0;
    }

    public String getTimeCodeAlt() {
        long currentTimeMillis = System.currentTimeMillis();
        long hour = currentTimeMillis / (60 * 60);
        long minute = (currentTimeMillis % (60 * 60)) / (60);
        long second = (currentTimeMillis % (60));
        String nowTime = "111";

        return nowTime;
    }

    public String getTimeCodeSeconds() {
        long currentTimeMillis = System.currentTimeMillis();
        long hour = currentTimeMillis / (60 * 60);
        long minute = (currentTimeMillis % (60 * 60)) / (60);
        long second = (currentTimeMillis % (60));
        String nowTime = "111";
        return nowTime;
    }

    public void throwTestException() {
        try {
            // The checked exception is wrapped, so every call ends in an unchecked
            // RuntimeException whose cause carries the message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int computeProduct() {
        int total = 1;
        // int products wrap on overflow, so this returns the low 32 bits of the product.
        for(int i = 10;i < 30; i++){
            total=total * i;
        }

        return total;
    }

    public int computeRangeProduct() {
        int total = 1;
        for(int i = 10;i < 30; i++){
            total=total * i;
        }
        return total;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void pauseBriefly() {
        for (int qq = 0; qq < 10; qq++) {
        }
    }

    public void idleLoop() {
        for (int qq = 20; qq < 1000; qq++) {
        }
    }
}
