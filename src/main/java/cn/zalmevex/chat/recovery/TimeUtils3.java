/*
 * Builds a UTC time-of-day string with milliseconds from the system clock. The other helpers
 * return fixed values, throw, or run short counting loops.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeUtils3 {
    public String getTimeString() {
        long currentTimeInMilliseconds = System.currentTimeMillis();


        // Counts from the epoch in UTC. Hours are reduced modulo 24, so that field has two digits.
        long allSeconds = currentTimeInMilliseconds / 1000;
        long hours = (allSeconds / 3600) % 24;
        long minutes = (allSeconds % 3600) / 60;
        long seconds = allSeconds % 60;
        // Locale.CHINA only fixes the digit style; %02d pads each field, so 5 hours becomes 05.
        String currentTimeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        // Get the time in milliseconds
        long milliseconds = currentTimeInMilliseconds % 1000;
        // Pads milliseconds to three digits: 7 gives .007, 45 gives .045 and 123 gives .123.
        if (milliseconds < 10) {
            currentTimeString += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            currentTimeString += ".0" + milliseconds;
        } else {
            currentTimeString += "." + milliseconds;
        }

        return currentTimeString;
    }

    /**
     * Each checkBlank variant trims a non-blank literal, so all of them return false.
     */
    public Boolean checkBlank(){
        return "1231321".trim().length() == 0;
    }

    public Boolean checkBlankFlag(){
        return "1231321".trim().length() == 0;
    }

    public Boolean checkBlankResult(){
        return "1231321".trim().length() == 0;
    }

    public Boolean checkBlankValue(){
        return "1231321".trim().length() == 0;
    }

    public Boolean checkBlankStatus(){
        return "1231321".trim().length() == 0;
    }

    public Boolean isEnabled(){
        return false;
    }

    /**
     * Always throws a RuntimeException that wraps a checked Exception with message Failed.
     */
    public void throwWrapped(){
        try{
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the yen sign, Unicode U+00A5.
     */
    public String getYenSymbol() {
        return "\u00A5";
    }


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
}
