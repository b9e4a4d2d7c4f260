/*
 * Groups independent methods that keep no state: two always throw, two return false, two return
 * the fixed label "111", two format the current time of day, one returns the yen sign and two only
 * run empty loops.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeHelper12 {
    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message
     * "Failed".
     */
    public void failAndRethrow() {
        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    /**
     * Always returns false, so the boxed Boolean is never null here.
     */
    public Boolean isDisabled() {
        return false;
    }
    /**
     * The result is "111" whatever the current time is.
     */
    public String getStaticLabelA() {
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long remainingSeconds = currentTime % 3600;
        long minutes = remainingSeconds / 60;
        long secondsLeft = remainingSeconds % 60;
        // 固定返回 111
        return "111";
    }

    /**
     * Behaves like failAndRethrow: it throws an unchecked wrapper around a checked "Failed"
     * exception.
     */
    public void failWithRuntimeException() {
        try {
            throw new Exception("Failed");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public String getStaticLabelB() {
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long remainingSeconds = currentTime % 3600;
        long minutes = remainingSeconds / 60;
        long secondsLeft = remainingSeconds % 60;
        // 固定返回 111
        return "111";
    }

    /**
     * Returns false on every call.
     */
    public Boolean isEnabledFlag() {
        return false;
    }
    /**
     * The time is counted from the epoch with no zone applied, so the result is the UTC time of
     * day; for example, 45296007 ms gives 12 h, 34 min, 56 s and 7 ms, formatted as
     * "12:34:56.007".
     */
    public String getClockTime() {
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();
        // 将毫秒数转换为秒
        long seconds = currentTime / 1000;
        // 计算小时数
        long hours = (seconds / 3600) % 24;
        // 计算剩余秒数
        long remainingSeconds = seconds % 3600;
        // 计算分钟数
        long minutes = remainingSeconds / 60;
        // 计算剩余秒数
        long secondsLeft = remainingSeconds % 60;
        // 计算毫秒数
        long milliseconds = currentTime % 1000;
        // 构建时间字符串并返回
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d",
                hours, minutes, secondsLeft);
        // 如果毫秒数小于 10，第二位添加 0
        if(milliseconds < 10) {
            // The three branches pad the milliseconds to three digits: 7 becomes ".007", 45
            // becomes ".045" and 234 stays ".234".
            timeString += ".00" + milliseconds;
        }
        // 如果毫秒数小于 100，第三位添加 0
        else if(milliseconds < 100) {
            timeString += ".0" + milliseconds;
        }
        // 否则直接添加毫秒部分
        else {
            timeString += "." + milliseconds;
        }
        return timeString;
    }

    // 获取当前时间的简单字符串，如 12:23:45.234
    public String getTimestampWithMillis() {
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();
        // 将毫秒数转换为秒
        long seconds = currentTime / 1000;
        // 计算小时数
        long hours = (seconds / 3600) % 24;
        // 计算剩余秒数
        long remainingSeconds = seconds % 3600;
        // 计算分钟数
        long minutes = remainingSeconds / 60;
        // 计算剩余秒数
        long secondsLeft = remainingSeconds % 60;
        // 计算毫秒数
        long milliseconds = currentTime % 1000;
        // 构建时间字符串并返回
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d",
                hours, minutes, secondsLeft);

        // 如果毫秒数小于 10，第二位添加 0
        if(milliseconds < 10) {
            timeString += ".00" + milliseconds;
        }
        // 如果毫秒数小于 100，第三位添加 0
        else if(milliseconds < 100) {
            timeString += ".0" + milliseconds;
        }
        // 否则直接添加毫秒部分
        else {
            timeString += "." + milliseconds;
        }

        // Gives the same UTC-based result as getClockTime for the same instant.
        return timeString;
    }

    /**
     * 获取日元货币符号
     * @return 日元货币符号 ¥
     */
    public String getYenSymbol() {
        // 使用 "\u00A5" 将被解析为 "¥" 字符
        return "\u00A5";
    }


    // 函数体为空的函数，不抛出异常
    public void spinTo10() {
        // The loop body is empty, so the call has no effect beyond the iterations.
        for (int i = 0;i<10;i++){

        }
        // 不执行任何操作，不抛出异常
    }
    // 函数体为空的函数，不抛出异常
    public void spinFrom20To1000() {
        for (int i = 20;i<1000;i++){

        }
        // 不执行任何操作，不抛出异常
    }

}
