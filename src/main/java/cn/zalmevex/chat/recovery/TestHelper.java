/*
 * Groups fixed-answer helpers (constant false results, empty loops, a thrown exception) with
 * currentClockText, which renders the current UTC time of day with milliseconds.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TestHelper {

    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {

            // Always throws: the checked exception is caught and rethrown wrapped in
            // RuntimeException, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public Boolean isEmptyCheck() {
        // Trims a non-blank literal, so the result is always false.
        return "1231321".trim().length() == 0;
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isEmptyAlt() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isEnabledStub() {
        return false;
    }

    public Boolean isReady() {
        return false;
    }

    /**
     * hour is the UTC hour of the day, wrapped at 24. Milliseconds are padded to three digits, for
     * example 45 becomes ".045".
     */
    public String currentClockText() {
        long timeMillis = System.currentTimeMillis();
        // For timeMillis 3723007: second 3723, hour 1, minute 2, second60 3, millis 7, giving
        // "01:02:03.007".
        long second = timeMillis / 1000;
        long hour = (second / 3600) % 24;
        long second3600 = second % 3600;
        long minute = second3600 / 60;
        long second60 = second3600 % 60;
        String clockText = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second60);
        long millis = timeMillis % 1000;
        if (millis < 10) clockText += ".00" + millis;
        else if (millis < 100) clockText += ".0" + millis;
        else clockText += "." + millis;
        return clockText;
    }

     public void loopTo1000() {
         for(int i = 20;i<1000;i++){

         }

     }

     public void spinVoid() {
        for(int i = 0 ;i<10;i++){

        }

    }

     public int productRange() {
                 int result = 1;

         for(int i = 10;i<30;i++){
             // The product of 10 through 29 exceeds int range, so result wraps modulo 2^32 and the
             // returned value is that wrapped product.
             result *=i;
         }
         return result;
     }

     public int productRangeAlt() {
        int result = 1;

        for(int i = 10;i<30;i++){
            result *=i;
        }
        return result;
    }



}
