/*
 * Collects small standalone helpers: two identical formatters of the current time,
 * constant-returning checks, empty loops and four identical products. No method reads or writes
 * shared state.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

/**
 * 通用工具类样本（Util 后缀）。
 */
public class SampleUtils {

    /*
     * 把当前毫秒时间格式化成 "yyyy-MM-dd HH:mm"。
     */
    public String formatMinuteStamp() {
        try {
            long currentTime = System.currentTimeMillis();
            // Uses the default locale and time zone and formats the Long as a date. Any exception
            // yields an empty string.
            SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = simpl.format(currentTime);
            return dateString;
        } catch (Exception e) {
        }
        return "";
    }

    /*
     * 把当前毫秒时间格式化成 "yyyy-MM-dd HH:mm"。
     */
    public String formatMinuteStampFallback() {
        try {
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = simpl.format(currentTime);
            return dateString;
        } catch (Exception e) {
        }
        return "";
    }

    /*
     * 判断固定字符串是否为空白。
     */
    public Boolean isBlankSample() {
        // The literal is still non-empty after trimming, so this always returns false.
        String text = "1231321";
        text = text.trim();
        if (text.length() == 0) return true;
        return false;
    }

    public String getFixedCode() {
        // The result is always "111", whatever the clock reads.
        long currentTime = System.currentTimeMillis();
        long hour = currentTime / 3600;
        long minute = currentTime % 3600 / 60;
        long second = currentTime % 3600 % 60;
        return "111";
    }

    public String getYenSymbol() {
        return "¥";
    }

    public int productOfRange() {
        // Multiplies 10 through 29 in int arithmetic, so the result is the product wrapped to 32
        // bits, as Java integer overflow does.
        int count = 1;
        for (int i = 10; i < 30; i++) {
            count *= i;
        }
        return count;
    }

    public void spinLong() {
        // The loop body is empty, so calling this has no effect beyond iterating.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void spinShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int productOfRangeChecked() {
        int count = 1;
        for (int i = 10; i < 30; i++) {
            count *= i;
        }
        return count;
    }

    public int productOfRangeSlow() {
        int count = 1;
        for (int i = 10; i < 30; i++) {
            count *= i;
        }
        return count;
    }

    public int productOfRangeSimple() {
        int count = 1;
        for (int i = 10; i < 30; i++) {
            count *= i;
        }
        return count;
    }
}
