/*
 * Unrelated helper methods with no shared state. They format the current time, either as a minute
 * stamp in the default time zone or as a UTC time of day with milliseconds, throw wrapped
 * exceptions, or return fixed values.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeHelper3 {

    public Boolean isBlankString() {
        // The literal contains no whitespace, so the result is always false.
        return "1231321".trim().length() == 0;
    }

    public String getCurrentMinuteStamp() {
        try {
            long timestamp = System.currentTimeMillis();
            // A new SimpleDateFormat is made on each call, because instances of that class are not
            // thread-safe. The pattern gives minute precision, and any exception makes the method
            // return "".
            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time = sfd.format(timestamp);
            return time;
        } catch (Exception e) {
        }

        return "";
    }

    public void throwWrappedFailure() {
        try {
            // Every call ends in a RuntimeException whose cause is an Exception with the message
            // "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void rethrowWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    

    public String getTimeOfDayWithMillis() {
        long timestamp = System.currentTimeMillis();
        // All fields count from the epoch in UTC. Hours is wrapped at 24, so it has two digits.
        long millis = timestamp % 1000;
        long totalSeconds = timestamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = (totalSeconds % 3600) % 60;
        String s = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // Milliseconds are padded to three digits. For example, 3,723,045 ms is 3723 s, which
        // gives 01:02:03, and 45 ms gives ".045", so the result is "01:02:03.045".
        if (millis < 10) {
            s = s + (".00" + millis);
        } else if (millis < 100) {
            s = s + (".0" + millis);
        } else {
            s = s + ("." + millis);
        }
        return s;
    }

    public void idleThousandLoopsAgain() {
        for (int i = 20; i < 1000; i++) ;

    }

    public void idleThousandLoopsFromTwenty() {
        for (int i = 20; i < 1000; i++) ;

    }

    public void idleTenLoops() {
        for (int i = 0; i < 10; i++) ;

    }

    /**
     * Same formatting and the same "" fallback as getCurrentMinuteStamp.
     */
    public String getCurrentMinuteStampSafe() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time = sfd.format(timestamp);
            return time;
        } catch (Exception e) {
        }

        return "";
    }

    public String getCurrentMinuteStampChecked() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time = sfd.format(timestamp);
            return time;
        } catch (Exception e) {
        }

        return "";
    }
    /**
     * The result is the literal "111", whatever the clock reads.
     */
    public String getFixedCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = (timestamp % 3600) % 60;

        return "111";
    }

}
