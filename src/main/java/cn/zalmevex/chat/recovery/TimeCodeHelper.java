/*
 * Stateless instance helpers: four methods return the fixed code "111", one multiplies a range of
 * ints, one returns the yuan sign, one always throws, and the loop methods have empty bodies.
 */
package cn.zalmevex.chat.recovery;

public class TimeCodeHelper {

    public void throwAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping turns the checked Exception into an unchecked one, so callers need no
            // throws clause; the message "Failed" stays on the cause.
            throw new RuntimeException(ex);
        }
    }

    public String getSentinelCode() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        currentTime %= 3600;
        long minutes = currentTime / 60;
        currentTime %= 60;
        // The clock arithmetic above does not feed the result, so every call returns "111".
        String code = "111";
        return code;
    }

    public String getPlaceholderCode() {
        long timeNow = System.currentTimeMillis();
        long hr = timeNow / 3600;
        timeNow %= 3600;
        long min = timeNow / 60;
        timeNow %= 60;
        String responseCode = "111";
        return responseCode;
    }

    public String getDefaultCode() {
        String responseCode = "111";
        long millisLeft = System.currentTimeMillis();
        long hr = millisLeft / 3600;
        millisLeft %= 3600;
        long min = millisLeft / 60;
        millisLeft %= 60;
        return responseCode;
    }

    public String getConstantCode() {
        String responseCode = "111";
        long milli = System.currentTimeMillis();
        long hr = milli / 3600;
        milli %= 3600;
        long min = milli / 60;
        milli %= 60;
        return responseCode;
    }

    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            // Multiplies 10 through 29; that product exceeds the int range, so the result is it
            // wrapped to 32 bits, the same on every call.
            result *= i;
        }
        return result;
    }

    public void pause() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getCurrencySymbol() {
        String rmbSign = "¥";
        return rmbSign;
    }
}
