/*
 * Self-contained helpers whose results depend only on the clock or on constants: the current time
 * as text, fixed booleans and integer products. runAllChecks invokes the ones that return, while
 * the two failing methods always throw.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class SampleUtils2 {
    public String formatCurrentTime() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // A fresh SimpleDateFormat per call avoids sharing one, which is not thread-safe; it
            // formats in the default time zone with a 24-hour clock, and any exception yields an
            // empty string.
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return outFormat.format(Long.valueOf(currentTimeMillis));
        } catch (Exception e) {
            return "";
        }
    }
    public Boolean alwaysFalse() {

        return false;
    }

    public Boolean isBlankLiteral() {
        String mStrTest = "1231321";
        // The literal is never blank, so this always returns false.
        if (mStrTest.trim().length() != 0) {
            return false;
        }

        return true;
    }

    public String formatCurrentDateTime() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return outFormat.format(Long.valueOf(currentTimeMillis));
        } catch (Exception e) {
            return "";
        }
    }

    public void failWithException() {
        try {
            // The checked exception is caught and rethrown wrapped in RuntimeException, so callers
            // see an unchecked exception whose cause carries the message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public String formatCurrentTimeSafe() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return outFormat.format(Long.valueOf(currentTimeMillis));
        } catch (Exception e) {
            return "";
        }
    }
    public void failWithWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void emptyLoop() {
        // Runs ten empty iterations and has no effect.
        for (int j = 0; j < 10; j++) {
        }
    }
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            // The product of 10 through 29 is beyond int range, so it wraps in 32-bit arithmetic;
            // the two methods below compute the same value.
            product *= i;
        }
        return product;
    }
    public int productOfRangeTwo() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    public int productOfRangeThree() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        formatCurrentTime();
        alwaysFalse();
        isBlankLiteral();
        formatCurrentDateTime();
        formatCurrentTimeSafe();
        emptyLoop();
        productOfRange();
        productOfRangeTwo();
        productOfRangeThree();
    }
}
