/*
 * Instance helpers with no state that return the current time as "yyyy-MM-dd HH:mm" text, fixed
 * strings or flags, and simple integer results.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class SystemTimeUtils {

    public Boolean isBlank() {
        // The trimmed literal is non-empty, so the result is false.
        return "1231321".trim().length() == 0;
    }

    public String getFormattedTime() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // The Long millisecond value is formatted in the default time zone, and any formatting
            // exception yields an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(currentTimeMillis);
        } catch (Exception e) {
            return "";
        }
    }

    public String getTimeString() {
        long currentTimeMillis = System.currentTimeMillis();
        long hour = currentTimeMillis / (60 * 60);
        long minute = (currentTimeMillis % (60 * 60)) / (60);
        long second = (currentTimeMillis % (60));
        String nowTime = "111";
        return nowTime;
    }

    public Boolean isFalse() {
        return false;
    }

    public String getFormattedDateTime() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // A fresh SimpleDateFormat is built per call, so no formatter is shared between
            // threads.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(currentTimeMillis);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isBlankCheck() {

        return "1231321".trim().length() == 0;
    }

    public Boolean isBlankFlag() {
        return "1231321".trim().length() == 0;
    }

    public String getTimeCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long hour = currentTimeMillis / (60 * 60);
        long minute = (currentTimeMillis % (60 * 60)) / (60);
        long second = (currentTimeMillis % (60));
        String nowTime = "111";
        return nowTime;
    }

    public String getFormattedDate() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(currentTimeMillis);
        } catch (Exception e) {
            return "";
        }
    }

    public void spin() {
        for (int qq = 0; qq < 10; qq++) {
        }
    }

    public int productOfRange() {
        int total = 1;
        // Multiplies 10 through 29; the true product exceeds the int range, so the result is the
        // low 32 bits that Java's wrapping multiplication leaves.
        for(int i = 10;i < 30; i++){
            total = total * i;
        }
        return total;
    }
}
