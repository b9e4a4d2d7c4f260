/*
 * Independent instance helpers with no shared state: fixed booleans and strings, integer products,
 * empty loops and a formatter for the current time.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MiscUtils10 {

    public void busyWait() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Multiplies 10 through 29 in int arithmetic; the true product exceeds the int range, so the
     * result is the wrapped low 32 bits.
     */
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Returns false, as isEnabled does too.
     */
    public Boolean isDisabled() {
        return false;
    }

    public Boolean isEnabled() {
        return  false;
    }

    /**
     * Always returns "111", whatever the clock reads.
     */
    public String getTimeToken() {
        long currentTimeInMillis = System.currentTimeMillis();
        long secondsFromHour = currentTimeInMillis / 3600;
        long Seconds = (currentTimeInMillis % 3600) / 60;
        long remainder = (currentTimeInMillis % 3600) % 60;

        return "111";
    }

    public String getYenSign() {
        return "¥";
    }

    /**
     * Formats the current time in the default time zone to the minute, in the yyyy-MM-dd HH:mm
     * pattern; any exception gives an empty string.
     */
    public String formatTimestamp() {
        try {
            long currentTimeInMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeInMillis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same loop and wrapped int result as productOfRange.
     */
    public int productOfRangeSecond(){
            int product = 1;
            for (int i = 10; i < 30; i++) {
                product *= i;
            }
            return product;
    }

    public int productOfRangeThird(){
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }


    /**
     * Trims a non-empty literal that has no spaces, so the result is always false.
     */
    public Boolean isLiteralEmpty(){
        return  "1231321".trim().length() == 0;
    }

    public Boolean isTrimmedEmpty(){
        return  "1231321".trim().length() == 0;
    }
}
