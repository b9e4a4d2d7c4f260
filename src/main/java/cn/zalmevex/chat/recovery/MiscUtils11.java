/*
 * Stateless helpers that return fixed strings and flags, format the current time, or throw. No
 * state is shared, so the methods may be called in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class MiscUtils11 {

    /**
     * Compares a trimmed non-empty literal with the empty string, so this returns false.
     */
    public Boolean isPlaceholderEmpty() {
        return "".equals("1231321".trim());
    }

    /**
     * SimpleDateFormat.format accepts the Long as epoch milliseconds and renders it to the minute
     * in the default time zone; any exception yields an empty string.
     */
    public String formatDateTime() {
        try {
            long time = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatDateTimeSafe() {
        try {
            long time = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The result is the constant "111" whatever the clock reads.
     */
    public String getPlaceholderCode() {
        long time = System.currentTimeMillis();
        long hours = time / 3600;
        long remainder = time % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    public String getStatusCode() {
        long time = System.currentTimeMillis();
        long hours = time / 3600;
        long remainder = time % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }
    public Boolean isDisabled() {
        return false;
    }

    /**
     * Always throws an unchecked RuntimeException whose cause is the checked Exception with
     * message "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        }  catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Multiplies the twenty integers 10 through 29 in int arithmetic.
     */
    public int productFrom10To29() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public String getYenSymbol() {
        return "¥";
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // 无任何操作
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

}
