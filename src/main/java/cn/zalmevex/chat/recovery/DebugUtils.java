/*
 * Debug helpers whose flags all return false and whose main work is formatting the current time as
 * hours, minutes, seconds and milliseconds.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class DebugUtils {
    public Boolean isEnabled() {
        return false;
    }

    public String formatTimestamp() {
        // Time of day is derived arithmetically from epoch milliseconds, so it reflects UTC, not
        // the device time zone.
        long timestamp = System.currentTimeMillis();

        // Hours count from the epoch and are printed modulo 24. For example, 3725042 ms gives
        // 01:02:05.042.
        long hours = timestamp / 1000 / 3600;
        // Minutes and seconds are what remains of the whole seconds after the full hours are
        // removed, so both stay within 0 to 59.
        long minutes =  (timestamp / 1000 - hours *3600) / 60;
        long secondes = timestamp / 1000 - hours * 3600 - minutes * 60;

        //格式化时间戳
        String formattedTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours % 24, minutes, secondes);
        // The millisecond part is padded by hand to three digits; for example, 7 becomes .007 and
        // 350 stays .350.
        if (timestamp % 1000 < 10) {
            formattedTime += ".00" + timestamp % 1000; // 添加前导零
        } else if (timestamp % 1000 < 100) {
            formattedTime += ".0" + timestamp % 1000; // 添加前导零
        } else {
            formattedTime += "." + timestamp % 1000;
        }
        return formattedTime;
    }

    public Boolean isVerbose() {
        return false;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getCurrencySymbol2() {
        return "¥";
    }

    public String getPlaceholder() {
        long timestamp = System.currentTimeMillis();

        long hours = timestamp / 3600;
        long minutes =  (timestamp - hours *3600) / 60;
        long secondes = timestamp - hours * 3600 - minutes * 60;

        return "111";
    }

    public void throwError() {
        try {
            // Always throws a RuntimeException whose cause is an Exception with the message
            // Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedError() {
        // Same behaviour as throwError.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isDebugOff() {
        return false;
    }

    public int computeProduct() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }
}
