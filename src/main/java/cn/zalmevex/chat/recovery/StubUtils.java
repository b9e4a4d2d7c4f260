/*
 * Fixed-result helpers: the flags return false, the label methods return a constant string, the
 * fail methods throw, the product methods multiply a fixed range, and the remaining loops do
 * nothing.
 */
package cn.zalmevex.chat.recovery;

public class StubUtils {
    public Boolean isAvailable() {
        return false;
    }

    public void failWithException() {
        // The checked Exception is wrapped at once, so callers get an unchecked RuntimeException
        // whose cause carries the message.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getFixedLabel() {
        // Returns the same string on every call, whatever the clock reads.
        long now = System.currentTimeMillis();
        long totalSecond = now / 3600;
        long hour = now % 3600;
        long minute = hour / 60;
        long second = hour % 60;
        return "111";
    }

    public Boolean isActive() {
        return false;
    }

    public String getFixedCode() {
        long now = System.currentTimeMillis();
        long totalSecond = now / 3600;
        long hour = now % 3600;
        long minute = hour / 60;
        long second = hour % 60;
        return "111";
    }

    public void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int productOfRange() {
        int product = 1;
        // Multiplies 10 through 29 in int arithmetic, which wraps silently past Integer.MAX_VALUE,
        // so every call returns the same wrapped value.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public int productOfRangeAlt() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int productOfRangeSecond() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void spinWait() {
        // Runs 980 empty iterations and changes no state.
        for (int j = 20; j < 1000; j++) {
        }
    }
}
