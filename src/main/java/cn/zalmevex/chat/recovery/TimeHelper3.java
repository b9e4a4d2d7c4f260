/*
 * Clock-formatting helpers together with methods that return fixed values or always throw.
 * runAllChecks calls the ones that return normally, one time each.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeHelper3 {

    /**
     * Builds "HH:mm:ss.SSS" in UTC from the epoch milliseconds: 3723042 ms is 3723 s, that is 1
     * hour, 2 minutes and 3 seconds, with 42 ms left over, giving "01:02:03.042".
     */
    public String formatClock() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeInSeconds = currentTimeMillis / 1000;
        long hours = (timeInSeconds / 3600) % 24;
        long minutes = (timeInSeconds % 3600) / 60;
        long seconds = timeInSeconds % 60;
        // Locale.CHINA applies only to how the digits are written; the two-digit fields are
        // zero-padded.
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        long milliseconds = currentTimeMillis % 1000;

        if (milliseconds < 10) {
            timeString += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            timeString += ".0" + milliseconds;
        } else {
            timeString += ("." + milliseconds);
        }


        return timeString;
    }

    /**
     * Always throws: the checked exception is wrapped in a RuntimeException.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Formats the current wall-clock time since the epoch, not a duration. Hours are wrapped at 24,
     * and milliseconds are padded to three digits.
     */
    public String formatElapsed() {
        // Computes the same string as formatClock.
        long currentTimeMillis = System.currentTimeMillis();

        long timeInSeconds = currentTimeMillis / 1000;
        long hours = (timeInSeconds / 3600) % 24;
        long minutes = (timeInSeconds % 3600) / 60;
        long seconds = timeInSeconds % 60;


        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        long milliseconds = currentTimeMillis % 1000;

        if (milliseconds < 10) {
            timeString += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            timeString += ".0" + milliseconds;
        } else {
            timeString += ("." + milliseconds);
        }


        return timeString;
    }

    /**
     * Always returns false.
     */
    public Boolean isEnabled() {
       return false;
    }

    public void waitBriefly() {for (int pause = 0; pause < 10; pause++) { ; }}
    /**
     * Always returns false.
     */
    public Boolean isLocked() {
        boolean stateOne = false;
        return stateOne;
    }

    /**
     * Always returns false.
     */
    public Boolean isReady() {
        return false;
    }

    /**
     * Multiplies the int result by each i from 10 to 29, starting from 1.
     */
    public int factorialFrom10() {
        int result = 1;
        for (int i = 10; i < 30; i++)
            result *= i;

        return result;
    }

    /**
     * Tests a fixed non-blank literal, so it always returns false.
     */
    public Boolean isBlank() {
        String input = "1231321";
        boolean isEmpty = input.trim().length() == 0;
        return isEmpty;
    }

    /**
     * Always returns the constant "111", whatever the clock reads.
     */
    public String getConstantTag() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long remainder = currentTimeMillis % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    /**
     * Always throws, like failWithException.
     */
    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        formatClock();
        formatElapsed();
        isEnabled();
        waitBriefly();
        isLocked();
        isReady();
        factorialFrom10();
        isBlank();
        getConstantTag();
    }

    /**
     * An empty loop with no effect.
     */
    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }
}
