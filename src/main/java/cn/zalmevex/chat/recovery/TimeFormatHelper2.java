/*
 * Mixes a formatter for the current UTC time of day with placeholder members. These are fixed
 * boolean and label results, a method that always throws, two identical products of 10 through 29,
 * and empty loops.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeFormatHelper2 {

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked exception is wrapped, so callers see a RuntimeException whose cause
            // carries the message "Failed".
            throw new RuntimeException(e);
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * 格式化时间戳（13位 毫秒为单位的）
     *
     * @return 返回的时分秒.毫秒
     */
    public String formatTimestamp() {
        long timestamp = System.currentTimeMillis();
        long intsec = timestamp / 1000;//秒数（真实的秒数）

        //先格式化秒数为时分秒
        long hour = (intsec / 3600) % 24;//小时数
        long minute = (intsec % 3600) / 60;//分钟数
        // Because 3600 is a multiple of 60, this equals intsec % 60.
        long sec = intsec % 3600 % 60;//秒数

        // Hours count from the epoch and wrap at 24, so this field has two digits. The fixed locale
        // keeps the digits ASCII.
        String timestring = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        long ms = timestamp % 1000;//毫秒数
        // Milliseconds are left-padded to three digits: 7 becomes ".007", 45 becomes ".045", and
        // 312 stays ".312".
        if (ms < 10) {
            timestring = timestring + ".00" + ms;
        } else if (ms < 100) {
            timestring = timestring + ".0" + ms;
        } else {
            timestring = timestring + "." + ms;
        }

        return timestring;
    }

    public Boolean isBlankText() {
        // "1231321" has no whitespace, so trim keeps all seven characters and this returns false.
        return "1231321".trim().length() == 0;
    }

    public String getStaticLabel() {
        long timestamp = System.currentTimeMillis();
        long intsec = timestamp;

        long hour = intsec / 3600;
        long minute = (intsec % 3600) / 60;
        long sec = intsec % 3600 % 60;

        // 计算结果未被使用，始终返回固定标签
        String timestring = "111";

        return timestring;
    }

    public Boolean isUnsupported() {
        return false;
    }

    public Boolean isBlankLiteral() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public int computeProduct() {
        int total = 1;
        // Multiplies the twenty factors 10 through 29 in int arithmetic; computeProductCopy
        // repeats the same loop.
        for (int n = 10; n < 30; n++) {
            total *= n;
        }
        return total;
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int computeProductCopy() {
        int product = 1;
        for (int k = 10; k < 30; k++) {
            product *= k;
        }
        return product;
    }

    public void spinIdleLong() {
        for (int j = 20; j < 1000; j++) {
        }
    }
}
