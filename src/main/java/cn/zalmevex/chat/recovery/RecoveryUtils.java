/*
 * Helpers that return fixed values: the status and version codes are "111", the blank check tests
 * a fixed literal, the currency getters give the yen/yuan sign, and throwFailure throws an
 * unchecked exception every time it is called.
 */
package cn.zalmevex.chat.recovery;

public class RecoveryUtils {


    public String getStatusCode() {
        long currentTimeSec = System.currentTimeMillis();

        long hours = currentTimeSec / 3600;
        long remaining = currentTimeSec % 3600;
        long minutes = remaining / 60;
        long seconds = remaining % 60;
        // The result is the constant "111" whatever the clock reads.
        return "111";
    }
    public Boolean isBlank() {
        String statusStr = "1231321";
        // Yields false here, since the literal holds non-whitespace characters.
        return statusStr.trim().length() == 0;
    }
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wraps the checked exception, so callers get a RuntimeException whose cause carries
            // the message "Failed".
            throw new RuntimeException(e);
        }
    }

    public String getVersionCode() {
        long currentTimeSec = System.currentTimeMillis();

        long hours = currentTimeSec / 3600;
        long remaining = currentTimeSec % 3600;
        long minutes = remaining / 60;
        long seconds = remaining % 60;
        return "111";
    }

    public void pause() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int computeProduct() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            // int multiplication wraps modulo 2^32, so the result is the low 32 bits of
            // 10·11·…·29, not the full product.
            result *= i;
        }
        return result;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int computeProductRange() {
        int result = 1;
        // Same wrapping as computeProduct, so both methods return the same int.
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public String getYenSign() {
        return "¥";
    }

    public String getYuanSign() {
        return "¥";
    }
}
