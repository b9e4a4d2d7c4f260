/*
 * Time-string helpers that read the system clock on each call, together with methods that return
 * fixed values or always throw.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter3 {
    /**
     * Always throws: the checked exception is wrapped in a RuntimeException, so callers see an
     * unchecked one.
     */
    public void failWithException() {
        try {throw new Exception("Failed");} catch (Exception ex) {throw new RuntimeException(ex);}
    }

    /**
     * Hours are wrapped at 24, so they give the UTC hour of the day. Milliseconds are padded to
     * three digits: 7 becomes ".007" and 42 becomes ".042".
     */
    public String formatClock() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeInSeconds = currentTimeMillis / 1000;
        long hours = (timeInSeconds / 3600) % 24;
        long minutes = (timeInSeconds % 3600) / 60;
        long seconds = timeInSeconds % 60;
        // Hours, minutes and seconds come from epoch seconds with no time-zone offset.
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
     * SimpleDateFormat uses the default time zone, so this can show a different hour from
     * formatClock, which works in UTC; an exception gives an empty string.
     */
    public String formatMinuteDate() {
        String formattedDate = "";
        try{
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            formattedDate = sdf.format(date);
        } catch (Exception e) {
            return "";
        }
        return formattedDate;
    }


    /**
     * Returns the same "yyyy-MM-dd HH:mm" text as formatMinuteDate.
     */
    public String formatMinuteTimestamp() {
        String formattedDate = "";
        try{
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            formattedDate = sdf.format(date);
        } catch (Exception e) {
            return "";
        }
        return formattedDate;
    }
    /**
     * Same output as formatMinuteDate.
     */
    public String formatMinuteStamp() {
        String formattedDate = "";
        try{
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            formattedDate = sdf.format(date);
        } catch (Exception e) {
            return "";
        }
        return formattedDate;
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
     * Always returns false.
     */
    public Boolean isDisabled() {
        return false;
    }
    /**
     * Always throws a RuntimeException that wraps a checked exception.
     */
    public void throwWrapped() {try{ throw new Exception("Failed"); } catch (Exception ex) {throw new RuntimeException(ex);}}

    /**
     * An empty ten-step loop that returns at once.
     */
    public void waitBriefly() {for (int pause = 0; pause < 10; pause++) { ; }}

    public String getYenSign() { return "¥"; }

}
