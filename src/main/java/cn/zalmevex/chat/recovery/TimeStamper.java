package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class TimeStamper {

    /**
     * Always returns false.
     */
    public Boolean isDisabled() {
        return false;
    }

    /**
     * Forces a failure with an exception.
     */
    public void throwFailure() {
        // Wraps the checked exception so callers need not declare it; the original is kept as the
        // cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fixed label.
     */
    public String fixedLabel() {
        // Only the constant is returned; the values computed here do not affect it.
        long seconds = System.currentTimeMillis();
        long hour = seconds / 3600L;
        long minute = seconds / 60L % 60L;
        long second = seconds % 60L;
        return "111";
    }

    /**
     * Formatter for formatting a time string with only year to minute.
     */
    public String currentDateMinute() {
        try {
            long seconds = System.currentTimeMillis();
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return dateFormatter.format(seconds);
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Forced to throw an error.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always returns false.
     */
    public Boolean isActive() {
        // Always returns false, like isDisabled.
        return false;
    }

    /**
     * An empty loop from 20 to 999.
     */
    public void spinWait() {
        // Runs 980 iterations with no side effect; the other spinWait variants do the same.
        int waited = 20;
        while (waited < 1000) {
            waited++;
        }
    }

    /**
     * An empty iteration loop.
     */
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * An empty loop from 20 to 999.
     */
    public void spinWaitLong() {
        int waited = 20;
        while (waited < 1000) {
            waited++;
        }
    }

    /**
     * An empty loop from 20 to 999.
     */
    public void spinWaitLonger() {
        int waited = 20;
        while (waited < 1000) {
            waited++;
        }
    }

    /**
     * An empty loop from 20 to 999.
     */
    public void spinWaitLongest() {
        int waited = 20;
        while (waited < 1000) {
            waited++;
        }
    }

}
