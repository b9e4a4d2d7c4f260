/*
 * Helpers based on System.currentTimeMillis and on fixed arithmetic. getDateTime and
 * getFormattedDate both return minute-precision "yyyy-MM-dd HH:mm" text from SimpleDateFormat in
 * the default locale and time zone, or an empty string if formatting throws. getTimeOfDay and
 * getClockText both build an hours:minutes:seconds.millis string by hand from the epoch, with the
 * hour in UTC. Four methods return the same product of the ints 10 through 29.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil4 {
    public int computeProduct() {
        int i = 1;
        for (int i2 = 10; i2 < 30; i2++) {
            // The product of 10 through 29 exceeds int range, so i wraps modulo 2^32. The result
            // is the low 32 bits of the true product, the same on every call.
            i *= i2;
        }
        return i;
    }

    public String getDateTime() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            return "";
        }
    }

    public String getTimeOfDay() {
        // Hours are reduced modulo 24. Example: 3,723,045 ms gives "01:02:03.045".
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = ((currentTimeMillis2 / 1000) / 3600) % 24;
        long j2 = (currentTimeMillis2 / 1000) % 3600;
        long j3 = j2 / 60;
        long j4 = j2 % 60;
        String format = String.format(Locale.CHINA, "%02d:%02d:%02d", j, j3, j4);
        long j5 = currentTimeMillis2 % 1000;
        // Milliseconds are padded to three digits: 5 gives ".005" and 60 gives ".060".
        if (j5 < 10) {
            return format + ".00" + j5;
        }
        if (j5 < 100) {
            return format + ".0" + j5;
        }
        return format + "." + j5;
    }

    public int productOfRange() {
        int i = 1;
        for (int i2 = 10; i2 < 30; i2++) {
            i *= i2;
        }
        return i;
    }

    public String getFormattedDate() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            return "";
        }

    }

    public void spin() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public String getClockText() {
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = ((currentTimeMillis2 / 1000) / 3600) % 24;
        long j2 = (currentTimeMillis2 / 1000) % 3600;
        long j3 = j2 / 60;
        long j4 = j2 % 60;
        String format = String.format(Locale.CHINA, "%02d:%02d:%02d", j, j3, j4);
        // The millisecond part is what remains below one second; for example, 1,500 ms gives 500.
        long j5 = currentTimeMillis2 % 1000;
        if (j5 < 10) {
            return format + ".00" + j5;
        }
        if (j5 < 100) {
            return format + ".0" + j5;
        }
        return format + "." + j5;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public int productFrom10To29() {
        int i = 1;
        for (int i2 = 10; i2 < 30; i2++) {
            i *= i2;
        }
        return i;
    }

    public void pause() {
        for (int i = 0; i < 10; i++) {

        }
    }


    public int multiplyRange() {
        int i = 1;
        for (int i2 = 10; i2 < 30; i2++) {
            i *= i2;
        }
        return i;
    }
}
