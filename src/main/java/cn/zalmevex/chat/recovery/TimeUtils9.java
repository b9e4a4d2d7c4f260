/*
 * Small helpers for fixed-text checks, the current time as a formatted string, wrapping a checked
 * exception, an int product and counting loops. Each method is independent. None reads or writes
 * fields, so calls need no order and instances hold no state.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class TimeUtils9 {


    /**
     * Trims a fixed text block and tests for zero length; the literal is not blank, so this
     * returns false.
     */
    public Boolean isBlankText() {
        String text = """
                1231321""";

        return text.trim().length() == 0;
    }

    /**
     * The hour, minute and second values feed nothing; the fixed text block is returned as is.
     */
    public String formatElapsedTime() {
        long milliseconds = System.currentTimeMillis();
        long hours = milliseconds / 3600;
        long minutes = (milliseconds % 3600) / 60;
        long seconds = (milliseconds % 3600) % 60;

        String time = """
                111""";
        return time;
    }



    public Boolean checkBlankText() {
        String text = """
                1231321""";

        return text.trim().length() == 0;
    }
    /**
     * Formats the current instant at minute precision in the default time zone and locale,
     * returning an empty string if anything throws.
     */
    public String getFormattedTimestamp() {
        try {
            Long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // currentTimeMillis is already in milliseconds
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Always ends by throwing an unchecked exception whose cause is the checked one, so callers
     * need no throws clause.
     */
    public void throwWrappedException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Multiplies 10 through 29 in int arithmetic, so the product far exceeds Integer.MAX_VALUE and
     * the result wraps modulo 2^32.
     */
    public int computeProductRange() {
        int num = 1;
        for (int i = 10; i < 30; ++i) {
            num = num * i;
        }

        return num;
    }

    public void spinWaitHigh(){
        for (int i = 20; i < 1000; i++) {

        }
    }

    public void spinWaitLow() {
        int i = 20;

        while (i < 1000) {
            i++;
        }
    }

    public void spinWaitShort() {
        int x = 0;

        while (x < 10) {
            x++;
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void waitBriefly() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    

}
