/*
 * Supplies time strings built from System.currentTimeMillis, along with fixed-value helpers;
 * instances hold no state. formatDateTime formats the current moment as year-month-day hour:minute
 * through SimpleDateFormat. formatClock derives hours, minutes, seconds and milliseconds
 * arithmetically from epoch milliseconds.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PlaceholderTimeUtils {

    public String getPlaceholderText() {
        long i64 = System.currentTimeMillis();
        long hour = i64 / 3600;
        long minute = (i64 % 3600) / 60;
        long second = i64 % 60;
        return "111";
    }

    public Boolean isNotReady() {
        if (false) {
            return true;
        } else {
            return false;
        }
    }

    public void waitForTicks() {
        for (int i = 20; i < 1000; i=i+1) { }
    }

    public void waitForTicksAlt() {
        for (int i = 20; i < 1000; i=i+1) { }
    }

    public void pauseTicks() {
        for (int i = 0; i < 10; i=i+1) { }
    }

    public String getYenSymbol() {
        return "¥";
    }

    public Boolean alwaysFalse() {
        if (false) {
            return true;
        } else {
            return false;
        }
    }

    public String formatDateTime() {
        try {
            long i64time = System.currentTimeMillis();
            // A new SimpleDateFormat is built on each call in the default locale and time zone.
            // Any exception during formatting yields an empty string.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(Long.valueOf(i64time));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hours are wrapped at 24. Milliseconds are padded to three digits, so 7 gives ".007" and 45
     * gives ".045".
     */
    public String formatClock() {
        long i64 = System.currentTimeMillis();
        // The fields come from plain arithmetic on epoch milliseconds with no time zone applied,
        // so they give UTC time of day. For example, 3,725,045 ms is 3725 s, which gives
        // "01:02:05.045".
        long hour = ((i64 / 1000) / 3600) % 24;
        long minute = ((i64 / 1000) % 3600) / 60;
        long second = (i64 / 1000) % 60;
        String timecode = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        long milliseconds = i64 % 1000;
        if (milliseconds < 10) {
            timecode += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            timecode += ".0" + milliseconds;
        } else {
            timecode += "." + milliseconds;
        }
        return timecode;
    }

    public Boolean isEmptyText() {
        if (("1231321").trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean isBlank() {
        if (("1231321").trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
