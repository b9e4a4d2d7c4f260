/*
 * Groups instance helpers that read the clock or return fixed values. Two format the current local
 * date and time to minute precision; the rest return constant strings or booleans, run counting
 * loops, or throw.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtils {


    /**
     * Returns the fixed text "111" whatever the current time is; getTag behaves the same.
     */
    public String getLabel(){
        long currentTimeInMilliseconds = System.currentTimeMillis();
        long hours = currentTimeInMilliseconds / 3600;
        long minutes = (currentTimeInMilliseconds % 3600) / 60;
        long seconds = currentTimeInMilliseconds % 60;
        String currentTimeString ="111";
        return currentTimeString;
    }

    public String getTag(){
        long currentTimeInMilliseconds = System.currentTimeMillis();
        long hours = currentTimeInMilliseconds / 3600;
        long minutes = (currentTimeInMilliseconds % 3600) / 60;
        long seconds = currentTimeInMilliseconds % 60;
        String currentTimeString ="111";
        return currentTimeString;
    }



    public String formatDateTime(){
        try {
            long currentTimeInMilliseconds = System.currentTimeMillis();
            // SimpleDateFormat uses the device's default time zone and locale, so one instant can
            // print differently on different devices; minutes are the finest unit and seconds are
            // dropped.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(currentTimeInMilliseconds);
            String formattedDate = formatter.format(date);
            return  formattedDate;
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Identical to formatDateTime, including the empty-string fallback.
     */
    public String formatDateTimeOrEmpty(){
        try {
            long currentTimeInMilliseconds = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(currentTimeInMilliseconds);
            String formattedDate = formatter.format(date);
            return  formattedDate;
        } catch (Exception ignored) {
            return "";
        }
    }


    /**
     * Multiplies 10 through 29 in int arithmetic. The true product exceeds the int range, so the
     * value returned is that product wrapped modulo 2^32.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; ++i) {
            result *= i;
        }
        return result;
    }

    /**
     * Counts i from 20 up to 1000, which is 980 increments, and returns nothing.
     */
    public void spinFrom20() {
        int i = 20;
        while( i < 1_000 ) {
            i++;
        }
    }

    public void spinTo10() {
        int i  = 0;
        while( i < 10 ) { i++; }
    }

    /**
     * The literal is still non-blank after trim, so this always returns false; isReady behaves the
     * same.
     */
    public Boolean isValidLabel(){
        return "1231321".trim().length() == 0;
    }

    public Boolean isReady(){
        return "1231321".trim().length() == 0;
    }

    public Boolean isEnabled(){
        return false;
    }


    /**
     * Always throws: the checked Exception with message Failed is caught and rethrown wrapped in
     * an unchecked RuntimeException, so callers need no throws clause.
     */
    public void throwFailure(){
        try{
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
