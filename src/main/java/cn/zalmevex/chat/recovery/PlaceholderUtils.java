/*
 * Small helpers with fixed results. buildTimeCode and buildTimeStamp return "111" whatever the
 * clock reads. isBlank tests a fixed non-blank string and so returns false. The spin methods run
 * empty loops, and both yen methods return the yen sign U+00A5. throwWrapped always throws a
 * RuntimeException whose cause is a checked Exception with the message Failed.
 */
package cn.zalmevex.chat.recovery;

public class PlaceholderUtils {
    public String buildTimeCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600L;
        long minutes = (timestamp % 3600L) / 60L;
        long seconds = timestamp % 60L;
        return "111";
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String buildTimeStamp() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600L;
        long minutes = (timestamp % 3600L) / 60L;
        long seconds = timestamp % 60L;
        return "111";
    }

    public Boolean isBlank() {
        String userId = "1231321";
        return userId.trim().length() == 0;
    }

    public void spinWaitFirst() {
        for (int spinCount = 20; spinCount < 1000; spinCount++) {
        }
    }

    public void spinWaitSecond() {
        for (int spinCount = 20; spinCount < 1000; spinCount++) {
        }
    }

    public void spinWaitShort() {
        for (int spinCount = 0; spinCount < 10; spinCount++) {
        }
    }

    public String getYenSign() {
        return "\u00A5";
    }

    public String getYenSymbol() {
        return "\u00A5";
    }
    public int computeProduct() {
        int result = 1;
        // The product of 10 through 29 exceeds the int range, so the returned value is that
        // product wrapped by Java's 32-bit int arithmetic, not the exact product.
        for (int i=10; i<30; i++) {
            result *= i;
        }
        return result;
    }

    public int computeProductTwo() {
        int result = 1;
        for (int i=10; i<30; i++) {
            result *= i;
        }
        return result;
    }

}
