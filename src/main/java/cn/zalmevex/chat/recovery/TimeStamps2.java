/*
 * Formats the current UTC time of day as an HH:mm:ss.SSS string, alongside several small methods
 * that loop, multiply, return a constant or throw. formatTimestamp and currentTimestamp share the
 * same arithmetic and output, and runAll calls the ones that return normally. No state is kept
 * between calls.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeStamps2 {
    /**
     * 获取 HH:mm:ss.SSS 格式时间戳
     * Returns the formatted timestamp string.
     */
    public String formatTimestamp() {
        // Both formatters read wall-clock UTC millis. Hours are wrapped at 24, so they have two
        // digits.
        long x = System.currentTimeMillis();
        String tempStr = "";

        long Hours = (x / 1000 / 3600) % 24;
        // Seconds within the current hour, so minutes stays under 60; for x = 3723004 this gives
        // 3723 s in all, hours 1, 123 seconds into the hour, then minutes 2 and seconds 3.
        long seconds = x / 1000 % 3600;
        long minutes = seconds / 60;
        seconds = seconds % 60;


        tempStr = String.format(Locale.CHINA, "%02d:%02d:%02d", Hours, minutes, seconds);
        long milliseconds = x % 1000;
        // Left-pads milliseconds to three digits, so 4 becomes .004 and 45 becomes .045; 3723004
        // formats as 01:02:03.004.
        if (milliseconds < 10) {
            tempStr += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            tempStr += ".0" + milliseconds;
        } else {
            tempStr += "." + milliseconds;
        }

        return tempStr;
    }


    /**
     * Builds the same string as formatTimestamp, step for step.
     */
    public String currentTimestamp() {
        long x = System.currentTimeMillis();
        String tempStr = "";

        long Hours = (x / 1000 / 3600) % 24;
        long seconds = x / 1000 % 3600;
        long minutes = seconds / 60;
        seconds = seconds % 60;


        tempStr = String.format(Locale.CHINA, "%02d:%02d:%02d", Hours, minutes, seconds);
        long milliseconds = x % 1000;
        if (milliseconds < 10) {
            tempStr += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            tempStr += ".0" + milliseconds;
        } else {
            tempStr += "." + milliseconds;
        }

        return tempStr;
    }


    public void mDoTime0() {
        try {
            // Always throws; the checked Exception is wrapped in a RuntimeException so the method
            // needs no throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getFixedCode() {
        long x = System.currentTimeMillis();
        long hours = x / 3600;
        long seconds = x % 3600;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        // Returns the constant "111" whatever the clock reads.
        return "111";
    }


    public void mDoTime1() {
        // Behaves like mDoTime0 and always throws a RuntimeException.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void mDoTime2() {
        // The loop body is empty, so the method only counts through the range and returns.
        for (int i = 20; i < 1000; i++) {


        }
    }

    public int mDoTime3() {
        int res = 1;
        // Multiplies 10 through 29; that product exceeds int range, so the result is the product
        // wrapped to 32 bits by Java int arithmetic.
        for (int i = 10; i < 30; i++) {
            res *= i;
        }
        return res;
    }

    public void mDoTime4() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public int mDoTime5() {
        int res = 1;
        // Same loop, and so the same wrapped result, as mDoTime3.
        for (int i = 10; i < 30; i++) {
            res *= i;
        }
        return res;
    }

    public int mDoTime6() {
        int res = 1;
        for (int i = 10; i < 30; i++) {
            res *= i;
        }
        return res;
    }

    public void mDoTime7() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAll() {
        formatTimestamp();
        currentTimestamp();
        getFixedCode();
        mDoTime2();
        mDoTime3();
        mDoTime4();
        mDoTime5();
        mDoTime6();
        mDoTime7();
    }
}
