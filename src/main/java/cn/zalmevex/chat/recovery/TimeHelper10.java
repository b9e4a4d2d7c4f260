/*
 * Time text helpers built on System.currentTimeMillis. Three methods return the same
 * minute-precision "yyyy-MM-dd HH:mm" text, formatted with SimpleDateFormat in the default locale
 * and time zone, and give an empty string if formatting throws. Two others build an
 * hours:minutes:seconds.millis clock by hand from the epoch, so the hour is UTC rather than local.
 * The others return constants or nothing, and runAllChecks calls them in turn.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeHelper10 {
    public String getDateTimeString() {
        try {
            // Each call builds its own SimpleDateFormat, so no instance of that class is shared
            // between calls.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            return "";
        }

    }

    public String getCurrentDateTime() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            return "";
        }
    }

    public String getTimeOfDay() {
        // Hours are reduced modulo 24, so the first field is the UTC hour of the day. Example:
        // 3,723,045 ms gives "01:02:03.045".
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = ((currentTimeMillis2 / 1000) / 3600) % 24;
        // Seconds elapsed within the current hour, split below into minutes and seconds: 3,723 s
        // gives 123, which is 2 minutes and 3 seconds.
        long j2 = (currentTimeMillis2 / 1000) % 3600;
        long j3 = j2 / 60;
        long j4 = j2 % 60;
        // Locale.CHINA fixes the locale, so the digits do not follow the device default.
        String format = String.format(Locale.CHINA, "%02d:%02d:%02d", j, j3, j4);
        long j5 = currentTimeMillis2 % 1000;
        // Milliseconds are zero-padded to three digits: 7 gives ".007" and 450 gives ".450".
        if (j5 < 10) {
            return format + ".00" + j5;
        }
        if (j5 < 100) {
            return format + ".0" + j5;
        }
        return format + "." + j5;

    }

    public void pause() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public String getCode() {
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 / 3600;
        long j2 = currentTimeMillis2 % 3600;
        long j3 = j2 / 60;
        long j4 = j2 % 60;
        return "111";
    }

    public void spin() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public String getTimestampText() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            return "";
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public Boolean isBlank() {
        // The literal trims to seven characters, so this always returns false.
        return 0 == "1231321".trim().length();
    }

    public Boolean isDisabled() {
        return false;
    }

    public String getClockText() {
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = ((currentTimeMillis2 / 1000) / 3600) % 24;
        long j2 = (currentTimeMillis2 / 1000) % 3600;
        long j3 = j2 / 60;
        long j4 = j2 % 60;
        String format = String.format(Locale.CHINA, "%02d:%02d:%02d", j, j3, j4);
        long j5 = currentTimeMillis2 % 1000;
        if (j5 < 10) {
            return format + ".00" + j5;
        }
        if (j5 < 100) {
            return format + ".0" + j5;
        }
        return format + "." + j5;
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        getDateTimeString();
        getCurrentDateTime();
        getTimeOfDay();
        pause();
        getCode();
        spin();
        getTimestampText();
        getCurrencySymbol();
        isBlank();
        isDisabled();
        getClockText();
    }
}
