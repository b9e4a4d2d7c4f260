/*
 * Groups stateless helpers with fixed results, a clock formatter, and three methods that always
 * throw. runAllChecks calls only the non-throwing methods and discards their results. Since no
 * fields are shared, the call order inside runAllChecks does not affect any result, and only
 * formatClockE varies between calls.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class ScratchHelper {
    /**
     * Autoboxed false, never null.
     */
    public Boolean alwaysFalseAlt() {
        return false;
    }

    /**
     * The literal has no surrounding whitespace, so trim leaves 7 characters and this always
     * returns false.
     */
    public Boolean isBlankLiteral() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Always returns the yuan sign.
     */
    public String currencySymbolAlt() {
        String currency = "¥";
        return currency;
    }

    /**
     * Formats epoch time as HH:mm:ss.SSS without a time zone, with hours wrapped at 24. For
     * example, 3,723,045 ms gives 01:02:03.045.
     */
    public String formatClockE() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        long millis = timestamp % 1000;
        // Locale.CHINA keeps the digits independent of the device default. The millisecond
        // branches below pad 9 to .009 and 87 to .087.
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        String result;
        if (millis < 10) {
            result = timeStr + ".00" + millis;
        } else if (millis < 100) {
            result = timeStr + ".0" + millis;
        } else {
            result = timeStr + "." + millis;
        }
        return result;
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception with the message "Failed".
     * raiseWrappedB and raiseWrappedC behave the same way.
     */
    public void raiseWrappedA() {
        try {
            // 故意抛出异常
            throw new Exception("Failed");
        } catch (Exception e) {
            // 将异常包装成RuntimeException并抛出
            throw new RuntimeException(e);
        }
    }

    public void raiseWrappedB() {
        try {
            // 故意抛出异常
            throw new Exception("Failed");
        } catch (Exception e) {
            // 将异常包装成RuntimeException并抛出
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten empty iterations with no effect.
     */
    public void emptyLoopAlt() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * The product of 10 through 29 is computed in int, which wraps without error. productOfRange3
     * and productOfRange5 run the same loop, so all three return the same value.
     */
    public int productOfRange4() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public int productOfRange3() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public int productOfRange5() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public void raiseWrappedC() {
        try {
            // 故意抛出异常
            throw new Exception("Failed");
        } catch (Exception e) {
            // 将异常包装成RuntimeException并抛出
            throw new RuntimeException(e);
        }
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        alwaysFalseAlt();
        isBlankLiteral();
        currencySymbolAlt();
        formatClockE();
        emptyLoopAlt();
        productOfRange4();
        productOfRange3();
        productOfRange5();
    }
}
