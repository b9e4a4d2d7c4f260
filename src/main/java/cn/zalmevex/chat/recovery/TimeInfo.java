/*
 * Helpers that return current-time text, constant flags and a fixed product. The class has no
 * fields, and getDateTimeA, B and C produce the same minute-precision text.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeInfo {

    
    public Boolean isDisabled() {
        return false;
        
    }

    
    public void spinTwentyToThousand() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Formats down to the minute in the default locale and time zone; any exception returns an
     * empty string.
     */
    public String getDateTimeA() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date resultDate = new Date(timestamp);
            return sdf.format(resultDate);
        } catch (Exception ignored) {
        }
        return "";
    }

    
    public Boolean isEmptyTextA() {
        
        // The literal has no whitespace and keeps its 7 characters after trim, so the result is
        // always false.
        return "1231321".trim().length() == 0;
        
    }

    
    public void spinTenTimesA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getDateTimeB() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date resultDate = new Date(timestamp);
            return sdf.format(resultDate);
        } catch (Exception ignored) {
        }
        return "";
    }

    
    public Boolean isEmptyTextC() {
        return "1231321".trim().length() == 0;
    }

    
    public Boolean isEmptyTextB() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Works from the epoch count with no time zone, so it prints UTC as HH:mm:ss.SSS; 61,005 ms
     * gives "00:01:01.005".
     */
    public String getTimestampText() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000;
        // Hours are counted from the epoch and are wrapped at 24.
        long h = (seconds / (60 * 60)) % 24;
        long hTmp = seconds % (60 * 60);
        long m = hTmp / (60);
        long mTmp = hTmp % (60);
        long s = mTmp;
        long milliseconds = timestamp % 1000;
        String timeTxt = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // The three branches pad milliseconds to three digits: 5 becomes ".005" and 50 becomes
        // ".050".
        return milliseconds < 10 ?
                String.format(Locale.CHINA, "%s.00%d", timeTxt, milliseconds) :
                milliseconds < 100 ? String.format(Locale.CHINA, "%s.0%d", timeTxt, milliseconds ) :
                        String.format(Locale.CHINA, "%s.%d", timeTxt, milliseconds);
    }

    
    /**
     * Multiplies 10 through 29 in int arithmetic, which wraps on overflow, so the value is the
     * true product modulo 2^32.
     */
    public int productOfTenToTwentyNineB() {
        int product = 1;
        for (int i=10; i<30; i++) {
            product *= i;
        }
        return product;
    }
    
    public String getDateTimeC() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date resultDate = new Date(timestamp);
            return sdf.format(resultDate);
        } catch (Exception ignored) {
        }
        return "";
    }
}
