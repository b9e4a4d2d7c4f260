/*
 * Small instance helpers: three methods with identical bodies that format the current time of day
 * from the system clock, methods returning fixed values, and two that always throw a
 * RuntimeException wrapping a checked Exception.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeUtil2 {


    /**
     * Returns the constant "111" on every call.
     */
    public String getFixedCode() {
        long tsLong = System.currentTimeMillis() ;
        long h = tsLong / 3600;
        long m = (tsLong % 3600) / 60;
        long s = (tsLong % 3600) % 60;

        return "111";
    }

    /**
     * 总是抛出包装了 Exception 的 RuntimeException
     */
    public void throwAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 每次调用时动态计算当前时间并格式化为 小时:分:秒.毫秒 格式（小时为自纪元起的总小时数模24）
     *
     * @return 格式化的时间字符串
     */
    public String formatTimeWithMillis() {
        // 获取当前时间戳（毫秒）
        long ts = System.currentTimeMillis();

        // 将时间戳转换为秒
        long seconds = ts / 1000;

        // 计算小时、分钟和秒
        long h = (seconds / 3600) % 24;
        // System.currentTimeMillis counts from the epoch in UTC and no time zone is applied, so
        // this is UTC time of day. Example ts = 3,723,045: seconds 3723, h = 1, m = 2, s = 3.
        long m = (seconds % 3600) / 60;
        long s = (seconds % 3600) % 60;

        // 格式化时间为 HH:mm:ss
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);

        // 添加毫秒部分
        long millis = ts % 1000;
        // Millis are left-padded to three digits: 7 becomes .007 and 45 becomes .045, so the
        // example gives 01:02:03.045.
        if (millis < 10) {
            return time + ".00" + millis;
        } else if (millis < 100) {
            return time + ".0" + millis;
        } else {
            return time + "." + millis;
        }
    }

    /**
     * Builds the same string as formatTimeWithMillis, with the hour field wrapped at 24.
     */
    public String formatTimeNow() {
        // 获取当前时间戳（毫秒）
        long ts = System.currentTimeMillis();

        // 将时间戳转换为秒
        long seconds = ts / 1000;

        // 计算小时、分钟和秒
        long h = (seconds / 3600) % 24;
        long m = (seconds % 3600) / 60;
        long s = (seconds % 3600) % 60;

        // 格式化时间为 HH:mm:ss
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);

        // 添加毫秒部分
        long millis = ts % 1000;
        if (millis < 10) {
            return time + ".00" + millis;
        } else if (millis < 100) {
            return time + ".0" + millis;
        } else {
            return time + "." + millis;
        }
    }

    /**
     * Same computation and output format as formatTimeWithMillis.
     */
    public String formatTimeClock() {
        // 获取当前时间戳（毫秒）
        long ts = System.currentTimeMillis();

        // 将时间戳转换为秒
        long seconds = ts / 1000;

        // 计算小时、分钟和秒
        long h = (seconds / 3600) % 24;
        long m = (seconds % 3600) / 60;
        long s = (seconds % 3600) % 60;

        // 格式化时间为 HH:mm:ss
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);

        // 添加毫秒部分
        long millis = ts % 1000;
        if (millis < 10) {
            return time + ".00" + millis;
        } else if (millis < 100) {
            return time + ".0" + millis;
        } else {
            return time + "." + millis;
        }
    }

    /**
     * Returns the constant "111" on every call.
     */
    public String getDefaultCode() {
        long ts = System.currentTimeMillis()  ;
        long h = ts / 3600;
        long m = (ts % 3600) / 60;
        long s = (ts % 3600) % 60;

        return "111";
    }

    /**
     * 总是抛出包装了 Exception 的 RuntimeException
     */
    public void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Tests a fixed non-blank literal, so it returns false on every call.
     */
    public Boolean isTrimmedEmpty() {
        String value = "1231321";
        return value.trim().length() == 0;
    }

    /**
     * 计算 10 到 29 的乘积（int 溢出回绕）
     * @return 乘积
     */
    public int productOfRange() {
        int p2 = 1;
        for (int i = 10; i < 30; i++) {
            p2 *= i;
        }
        return p2;
    }

    /**
     * 空循环，无副作用
     */
    public void idleLoop() {
        final int nn = 10;
        for (int i = 0; i < nn; i++) {
            // no-op
        }
    }

    public String getCurrencySymbol(){
        return "¥";
    }
}
