/*
 * Builds time strings from the current clock and otherwise returns fixed values: two currency
 * signs, constant booleans and a product of 10 through 29. The methods share no state and can be
 * called in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimestampFormatter {
    public String currencySymbol() {
        return "¥";
    }

    public String formatDateTime() {
        String strTime = "";
        // SimpleDateFormat uses the default time zone, unlike formatTimestamp; if formatting
        // throws, the catch keeps the initial empty string as the result.
        try {
            long s = System.currentTimeMillis();
            // 构建解析
            SimpleDateFormat dateFormatIn = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 通过时间戳获得具体的时间
            strTime = dateFormatIn.format(s);
        } catch (Exception e) {
        }
        return strTime;
    }

    public String yenSymbol() {
        return "¥";
    }

    public Boolean isBlankInput() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Always returns false.
     */
    public Boolean isDisabled() {
        String str3 = "1231321";
        return false;
    }

    public Boolean isUnavailable() {
        String str4 = "1231321";
        return false;
    }

    /**
     * Hours count from the epoch and wrap at 24. The clock is read once, so seconds and
     * milliseconds match.
     */
    public String formatTimestamp() {
        // Arithmetic on epoch millis gives UTC, not local time; for example 3,723,045 ms gives
        // 01:02:03.045.
        long current = System.currentTimeMillis();
        long time = current / 1000;
        // 计算时分秒
        long hours = (time / (60 * 60)) % 24;
        long minutes = time % (60 * 60) / (60);
        long seconds = time % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        // 计算毫秒
        long msime = current % 1000;
        // Pads milliseconds to three digits: 7 becomes .007, 45 becomes .045, 450 stays .450.
        if (msime < 10) {
            timeStr = timeStr + ".00" + msime;
        } else if (msime < 100) {
            timeStr = timeStr + ".0" + msime;
        } else {
            timeStr = timeStr + "." + msime;
        }

        return timeStr;
    }

    /**
     * Always throws a RuntimeException whose cause is the checked exception with message Failed.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankSample() {
        return "1231321".trim().length() == 0;
    }

    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void idleShort() {
        for (int i = 0; i < 10; i++) ;
    }
}
