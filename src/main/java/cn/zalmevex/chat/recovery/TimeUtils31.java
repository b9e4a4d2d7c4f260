/*
 * Small helpers returning fixed strings and the current time formatted as text, plus a method that
 * always throws.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class TimeUtils31 {

    /**
     * Each of the three yen getters returns the same one-character string.
     */
    public String getYenSymbol() {
        return "¥";
    }

    public String getYenMark() {
        return "¥";
    }

    public String getYenText() {
        return "¥";
    }

    public Boolean checkLiteral() {
        // The literal trims to seven characters, so this returns false.
        String s = "1231321".trim();
        if (s.length() == 0) {
            return true;
        } else {return false;}
    }

    public String getHourMinuteLabel() {
        long s = System.currentTimeMillis();
        long h = (s) / 3600;
        long mm = (s) % 3600;
        long m = mm / 60;
        long ss = mm % 60;
        return "111";
    }

    /**
     * Formats the current time with the pattern yyyy-MM-dd HH:mm in the default time zone and
     * locale; any exception yields an empty string.
     */
    public String formatNow() {
        try {
            Long lo = System.currentTimeMillis();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String stringDate = sf.format(lo);
            return stringDate;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same pattern and fallback as formatNow, with a new formatter built on each call.
     */
    public String formatCurrentTime() {
        try {
            Long lo = System.currentTimeMillis();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String stringDate = sf.format(lo);
            return stringDate;
        } catch (Exception e) {
            return "";
        }
    }

    public void spinShort() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public String formatTimestamp() {
        try {
            Long lo = System.currentTimeMillis();
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String stringDate = sf.format(lo);
            return stringDate;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with message "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinDelay() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }
}
