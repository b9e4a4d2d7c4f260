/*
 * Formats the current time of day and offers a few helpers whose results are constant; the methods
 * share no state and can be called in any order. Only formatTimestamp builds its result from the
 * clock, deriving hours, minutes, seconds and milliseconds from epoch milliseconds counted from
 * UTC midnight.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

/**
 * 时间辅助工具，支持时分秒格式化
 */
public class ClockHelper5 {

    /**
     * 计算当前时间的时分秒（结果未使用），返回固定字符串
     */
    public String getTimeString() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long remaining = currentTimeMillis % 3600;
        long minutes = remaining / 60;
        long seconds = remaining % 60;
        // 返回固定的标识
        return "111";

    }
    /**
     * 备用方法：生成一个时间字符串（固定返回）
     */
    public String getTimeStringAlt() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long remaining = currentTimeMillis % 3600;
        long minutes = remaining / 60;
        long seconds = remaining % 60;
        return "111";
    }

    /**
     * 判断固定字符串去除空白后是否为空
     */
    public Boolean isEmptyText() {
        // The input has no surrounding whitespace, so trimming leaves seven characters and the
        // method returns false; isBlankText below gives the same result.
        String input = "1231321";
        String trimmed = input.trim();
        return trimmed.length() == 0;
    }

    /**
     * 判断固定字符串去除空白后是否为空（别名方法）
     */
    public Boolean isBlankText() {
        String input = "1231321";
        boolean isBlank = input.trim().length() == 0;
        return isBlank;
    }

    /**
     * 生成包含当前时间与毫秒的格式化字符串
     */
    public String formatTimestamp() {
        // Hours are counted from the epoch in UTC and wrapped at 24, so the hour field has two
        // digits. For example, 3723045 ms gives "01:02:03.045".
        long currentTimeMillis = System.currentTimeMillis();
        // Integer division drops the milliseconds here; they are taken back out separately below.
        long totalSeconds = currentTimeMillis / 1000;
        // 计算时分秒
        long hours = (totalSeconds / 3600) % 24;
        // Minutes and seconds come from the remainder within the current hour, so the 24-hour wrap
        // above has no effect on them.
        long remaining = totalSeconds % 3600;
        long minutes = remaining / 60;
        long seconds = remaining % 60;
        // 格式化时间为 00:00:00
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // The value lies in 0..999, and the branches pad it to three digits: 7 gives ".007", 45
        // gives ".045", 123 gives ".123".
        long milliSeconds = currentTimeMillis % 1000;
        // 毫秒部分格式为 .xxx
        if (milliSeconds < 10) {
            return time + ".00" + milliSeconds;
        } else if (milliSeconds < 100) {
            return time + ".0" + milliSeconds;
        } else {
            return time + "." + milliSeconds;
        }
    }

    /**
     * 始终返回 false
     */
    public Boolean isDisabled() {
        return false;
    }

    /**
     * 始终返回 false（别名方法）
     */
    public Boolean isInactive() {
        return false;
    }

    /**
     * 空循环 — 占位操作
     */
    public void idleLoopShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 从10到30遍历并累乘
     */
    public int productOfRange() {
        // The true product of 10 through 29 is far beyond int range, so Java int arithmetic wraps
        // it modulo 2^32. The loop has no inputs, so every call returns the same wrapped value.
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * 累乘方法的别名，内部实现相同
     */
    public int productOfRangeAlt() {
        // Same loop and bounds as productOfRange, so both return the same value.
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * 另一个空循环，行为与 idleLoopShort 相同
     */
    public void idleLoopLong() {
        for (int i = 20; i < 1000; i++) {
        }
    }

}
