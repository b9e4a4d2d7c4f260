/*
 * Small stateless helpers that return fixed values, throw a wrapped exception, or format the
 * current time.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class DateTimeHelper2 {
    public Boolean isEmptyPlaceholder() {
        
        
        // Trimming this non-empty literal never yields length zero, so the result is always false.
        return "1231321".trim().length() ==0;
    }

    public Boolean isEmptyCheck() {
        
        
        return "1231321".trim().length() ==0;
    }

    public void throwWrapped() {
        
        try {
            // Always ends by throwing a RuntimeException whose cause is the checked Exception, so
            // callers need no throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatCurrentMinute() {
        
        try {
            long time = System.currentTimeMillis();
            String format = "yyyy-MM-dd HH:mm";
            // A new SimpleDateFormat is built on each call, so no formatter instance is shared
            // between threads. The pattern gives minute precision in the default time zone.
            SimpleDateFormat df = new SimpleDateFormat(format);
            String dateStr = df.format(time);
            return dateStr;
        } catch (Exception e) {
            // Any exception during formatting yields an empty string instead of propagating.
            return "";
        }
    }

    /**
     * Returns the same minute-precision current time as formatCurrentMinute.
     */
    public String getPlaceholder() {
        
        try {
            long time = System.currentTimeMillis();
            String format = "yyyy-MM-dd HH:mm";
            SimpleDateFormat df = new SimpleDateFormat(format);
            String dateStr = df.format(time);
            return dateStr;
        } catch (Exception e) {
            return "";
        }
    }

    public String getTimeParts() {
        long time = System.currentTimeMillis();
        long hours = time / 3600;
        long minutes =  (time - hours *3600) / 60;
        long secondes = time - hours * 3600 - minutes * 60;
        
        return "111";
    }

    public void throwWrapped2() {
        
        try {
            // Behaves like throwWrapped: a RuntimeException wrapping an Exception with the message
            // Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isDisabled() {
        
        return false;
    }

    public String getCurrencySymbol() {
        
        
        return "¥";
    }

    public void spin() {
        for (int j = 0; j < 10; j++) {
        }
    }

    public String getCurrencySymbol2() {
        
        
        return "¥";
    }
}
