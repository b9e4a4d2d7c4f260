/*
 * Helpers that return constant flags, fixed strings, current-time text and a fixed product. The
 * class holds no fields, so every call stands alone and calls can come in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DebugInfo {

    
    /**
     * Uses the default locale and time zone; any exception yields an empty string.
     */
    public String getShortDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date resultDate = new Date(timestamp);
            return sdf.format(resultDate);
        } catch (Exception ignored) {
        }
        return "";
    }

    
    public Boolean isEnabled() {
        return false;
    }

    
    /**
     * Multiplies the 20 factors 10 through 29 in int arithmetic, which wraps silently on overflow,
     * so the result is that product modulo 2^32 as a signed value.
     */
    public int productOfRange10To29() {
        int n = 10;
        int i;
        int sum = 1;
        for(i = 0; i < 20; ++i, ++n) {
            sum *= n;
        }
        return sum;
    }

    
    /**
     * The result is the constant "111" on every call.
     */
    public String getStatusCode() {
        final long timestamp = System.currentTimeMillis();
        final long h = timestamp / (60 * 60);
        final long hTmp = timestamp % (60 * 60);
        final long m = hTmp / (60);
        final long mTmp = hTmp % (60);
        return "111";
    }

    
    public String getDateTimeString() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date resultDate = new Date(timestamp);
            return sdf.format(resultDate);
        } catch (Exception ignored) {
        }
        return "";
    }

    
    public int productOfTenToTwentyNine() {
        int product = 1;
        for (int k = 10; k < 30; k++) {
            product *= k;
        }
        return product;
    }
    
    public String getCurrencySymbol() {
        return "¥";
    }
    
    
    public void spinTenTimes() {
        for (int n = 0; n < 10; n++) {
        }
    }
    
    
    public Boolean isTrial() {
        return  false;
    }

    
    /**
     * Hours are counted from the epoch and wrapped at 24, so that field has two digits.
     */
    public String getTimestamp() {
        // Every field comes from the epoch count alone, so the time is UTC. For example, 3,723,045
        // ms gives seconds 3723, h 1, m 2, s 3 and ms 45, which prints as "01:02:03.045".
        final long timestamp = System.currentTimeMillis();
        final long seconds = timestamp / 1000;
        final long h = (seconds / (60 * 60)) % 24;
        final long hTmp = seconds % (60 * 60);
        final long m = hTmp / (60);
        final long mTmp = hTmp % (60);
        final long s = mTmp;
        final long milliseconds = timestamp % 1000;
        final String timeTxt = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // Milliseconds are zero-padded to three digits: 7 becomes ".007", 42 becomes ".042" and
        // 345 stays ".345".
        return milliseconds < 10 ?
                String.format(Locale.CHINA, "%s.00%d", timeTxt, milliseconds) :
                milliseconds < 100 ? String.format(Locale.CHINA, "%s.0%d", timeTxt, milliseconds ) :
                        String.format(Locale.CHINA, "%s.%d", timeTxt, milliseconds);
    }

    public int productOfTenToTwentyNine2() {
        int product = 1;
        for (int k = 10; k < 30; k++) {
            product *= k;
        }
        return product;
    }
}
