/*
 * Time and constant helpers. Two identical methods format the current UTC time of day as
 * HH:mm:ss.mmm from epoch milliseconds; for example, 3,723,045 ms gives 01:02:03.045. Other
 * methods return false flags, the label "111" or the yen sign, or always throw.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeHelper9 {
    
    public Boolean isNotSupported() {
        return false;
    }
    
    public String formatClockWithMillis() {
        long now = System.currentTimeMillis();
        // Hours are wrapped at 24, so they give the UTC hour of the day.
        long totalSeconds = now / 1000;
        
        long hours = (totalSeconds / 3600) % 24;
        long rest = totalSeconds % 3600;
        long minutes = rest / 60;
        long seconds = rest % 60;
        
        // Locale.CHINA fixes the digit formatting instead of leaving it to the device locale.
        String base = String.format(
            Locale.CHINA,
            "%02d:%02d:%02d",
            hours, minutes, seconds
        );
        
        long ms = now % 1000;
        // Pads milliseconds to three digits: 7 becomes ".007", 45 becomes ".045".
        if(ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }
    
    /**
     * Returns "111" regardless of the time.
     */
    public String getDefaultLabel() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long rest = now % 3600;
        long m = rest / 60;
        long s = rest % 60;
        return "111";
    }
    
    public Boolean isDisabled() {
        return false;
    }
    
    public void throwFailure() {
        try {
            // Always ends in a RuntimeException whose cause is an Exception with the message
            // "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Same result as formatClockWithMillis: hours wrap at 24, so it is the UTC hour.
     */
    public String formatTimeStamp() {
        long full = System.currentTimeMillis();
        long sec = full / 1000;
        
        long hr = (sec / 3600) % 24;
        long rest = sec % 3600;
        long min = rest / 60;
        long s = rest % 60;
        
        String head = String.format(
            Locale.CHINA,
            "%02d:%02d:%02d",
            hr, min, s
        );
        
        long z = full % 1000;
        // Same three-digit millisecond padding as formatClockWithMillis.
        if(z < 10) {
            return head + ".00" + z;
        } else if (z < 100) {
            return head + ".0" + z;
        } else {
            return head + "." + z;
        }
    }
    
    public Boolean isHidden() {
        return false;
    }
    
    /**
     * Counts from 20 up to 1000 and returns nothing.
     */
    public void spinLong() {
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }
    
    public String getCurrencySymbol() {
        return "¥";
    }

    public void spinShort() {
        int k = 0;
        while (k < 10) {
            k++;
        }
    }

    public String getYenSymbol() {
        return "¥";
    }
}
