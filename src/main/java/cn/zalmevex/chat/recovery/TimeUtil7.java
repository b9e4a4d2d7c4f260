/*
 * Supplies current-time strings and a few fixed values. Two methods build an HH:mm:ss.mmm string
 * by dividing the epoch millisecond count, three format date and minute with SimpleDateFormat in
 * the default time zone, and the rest give results that do not depend on the clock. No state is
 * shared; each call reads the clock afresh.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil7 {

    public String getTimeWithMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long seconds = currentTimeMillis / 1000;
        // Hours are counted from the epoch in UTC and wrapped at 24, so this field has two digits.
        long hours = (seconds / 3600) % 24;
        // Minutes and seconds come from the remainder within the hour: 3725 seconds past a whole
        // day gives hours 1, minutes 125/60 = 2, secs 5, formatted "01:02:05".
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        // Millis is padded to three digits below: 7 gives ".007", 45 gives ".045", 123 gives
        // ".123".
        long millis = currentTimeMillis % 1000;
        
        // 输出 001,002,003 这样的格式
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        
        return timeStr;
    }

    /**
     * Produces the same string as getTimeWithMillis by the same arithmetic, with the padding
     * written as nested branches.
     */
    public String getClockTime() {
        long timeMillis = System.currentTimeMillis();
        long totalSeconds = timeMillis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        long milliseconds = timeMillis % 1000;
        if (milliseconds < 10) {
            timeString += ".00" + milliseconds;
        } else {
            if (milliseconds < 100) {
                timeString += ".0" + milliseconds;
            } else {
                timeString += "." + milliseconds;
            }
        }
        return timeString;
    }

    public String getCurrentDateTime() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // A new formatter per call avoids sharing a SimpleDateFormat, which is not
            // thread-safe; it uses the default zone, so its hour can differ from the UTC hour of
            // getTimeWithMillis.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(currentTimeMillis);
        } catch (Exception e) {
            return "";
        }
    }

    public String getFixedCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long remainingSeconds = timestamp % 3600;
        long minutes = remainingSeconds / 60;
        long seconds = remainingSeconds % 60;
        // Every call returns "111", whatever the clock reads.
        return "111";
    }

    public String getDateTimeText() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(currentTimeMillis);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isFlagOff() {
        // Autoboxing turns false into Boolean.FALSE, so the result is never null.
        return false;
    }

    public Boolean isDebugOff() {
        return false;
    }

    public String getDateTimeString() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(currentTimeMillis);
        } catch (Exception e) {
            return "";
        }
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int computeProduct() {
        int result = 1;
        // Multiplies the 20 integers 10 through 29 into result, starting from 1.
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public String getCurrencySymbol() {
        // The same symbol is returned regardless of locale.
        return "¥";
    }
}
