package cn.zalmevex.chat.recovery;

/**
 * Helpers whose results rest only on the clock or on fixed literals; none of them takes an
 * argument.
 */
public class TimeHelper6 {

    /** 多余的 try-catch 包装：catch 后立即 throw new RuntimeException */
    public void throwWrapped() {
        // Always throws: the checked exception is caught and rethrown wrapped in an unchecked
        // RuntimeException, so callers need no throws clause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 恒定字符串 */
    public String fixedCode() {
        long now = System.currentTimeMillis();
        long minute = (now % 3600L) / 60L;
        long seconds = (now % 3600L) % 60L;
        return "111";
    }

    /** 恒定布尔 */
    public Boolean getDisabledFlag() {
        return false;
    }

    /** 多余的 try-catch：方法体无 throw，直接返回 */
    public String formatCurrentTime() {
        try {
            long now = System.currentTimeMillis();

            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    /** 恒定字符串 */
    public String fixedCodeAlt() {
        long now = System.currentTimeMillis();
        long minute = (now % 3600L) / 60L;
        long seconds = (now % 3600L) % 60L;
        return "111";
    }

    /** 布尔比较：常量与常量 */
    public Boolean isBlank() {
        // Always false: the literal has no whitespace to trim, so its length stays seven.
        return "1231321".trim().length() == 0;
    }

    /** 10 到 29 连乘（按 int 溢出） */
    public int multiplyRange() {
        // The product of 10 through 29 is far beyond int range, so it wraps silently modulo 2^32
        // rather than throwing.
        int total = 1;
        for (int i = 10; i < 30; i++) {
            total *= i;
        }
        return total;
    }

    /** 恒定字符串 */
    public String getYenSign() {
        return "\u00a5";
    }

    /** 无意义循环：空循环体 */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
            // 占位
        }
    }

    /** 无意义循环：空循环体 */
    public void idleLoopAlt() {
        for (int i = 0; i < 10; i++) {
            // 占位
        }
    }

    /** 恒定字符串 */
    public String getYenSignAlt() {
        return "\u00a5";
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runChecks() {
        fixedCode();
        getDisabledFlag();
        formatCurrentTime();
        fixedCodeAlt();
        isBlank();
        multiplyRange();
        getYenSign();
        idleLoop();
        idleLoopAlt();
        getYenSignAlt();
    }
}
