/*
 * Builds time strings from System.currentTimeMillis. Three methods compute HH:mm:ss.SSS by
 * arithmetic on epoch seconds, which yields UTC time. Two others format the same instant as
 * yyyy-MM-dd HH:mm with SimpleDateFormat in the default time zone, and return an empty string on
 * any exception. The class holds no state and no method calls another; the rest return fixed
 * booleans, run empty loops or multiply a range of ints.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils28 {

    public Boolean isTextBlank() {
        // The literal has no surrounding whitespace, so trim leaves seven characters and this
        // returns false.
        return "1231321".trim().length() == 0;
    }

    public Boolean isFlagOff() {
        return false;
    }

    public void busyWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getTimeStampString() {
        long t = System.currentTimeMillis();
        long sec = t / 1000;
        // Hours are reduced modulo 24, so hh is the UTC hour of the day and prints with two digits.
        long hh = (sec / 60 / 60) % 24;
        // Example: sec 3725 gives mm 125/60 = 2 and ss 5, printed as 02 and 05.
        long mm = sec % 3600 / 60;
        long ss = sec % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        // Milliseconds are zero-padded to three digits by hand: 7 becomes .007 and 45 becomes
        // .045.
        long mss = t % 1000;
        if (mss < 10)
            time += ".00" + mss;
        else if (mss < 100)
            time += ".0" + mss;
        else
            time += "." + mss;
        return time;
    }

    public String getDateTimeMinute() {
        try {
            long t = System.currentTimeMillis();
            // DateFormat.format takes the boxed long as a Number of epoch milliseconds.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(t);
        } catch (Exception e) {
            return "";
        }
    }

    public int productOf10To29() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            // int multiplication wraps, so the result is only the low 32 bits of 10 times 11
            // through 29.
            product *= i;
        }
        return product;
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getClockTimeMillis() {
        long t = System.currentTimeMillis();
        long sec = t / 1000;
        long hh = (sec / 60 / 60) % 24;
        long mm = sec % 3600 / 60;
        long ss = sec % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long mss = t % 1000;
        if (mss < 10) {
            time += ".00" + mss;
        } else if (mss < 100) {
            time += ".0" + mss;
        } else {
            time += "." + mss;
        }
        return time;
    }

    public Boolean isEnabledFlag() {
        return false;
    }

    public String getCurrentTimeString() {
        long t = System.currentTimeMillis();
        long sec = t / 1000;
        long hh = (sec / 60 / 60) % 24;
        long mm = sec % 3600 / 60;
        long ss = sec % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long mss = t % 1000;
        if (mss < 10) {
            time += ".00" + mss;
        } else if (mss < 100) {
            time += ".0" + mss;
        } else {
            time += "." + mss;
        }
        return time;
    }

    public String getDateTimeString() {
        try {
            long t = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(t);
        } catch (Exception e) {
            return "";
        }
    }
}
