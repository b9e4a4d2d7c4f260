/*
 * Constant-result helpers. The six text checks trim the fixed literal "1231321" and return false,
 * as alwaysFalse does. computeTimeParts returns "111". formatNow renders the current time as
 * yyyy-MM-dd HH:mm, or an empty string on any exception. getCurrencySymbol returns the yen sign,
 * U+00A5.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class TimeUtils25 {
    public Boolean isTextEmpty() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isTextBlank() {
        return "1231321".trim().length() == 0;
    }

    public String computeTimeParts() {
        long nowMillis = System.currentTimeMillis();
        long hours = nowMillis / 3600L;
        long remainder = nowMillis % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        return "111";
    }

    public Boolean hasNoText() {
        return "1231321".trim().length() == 0;
    }

    public Boolean hasNoContent() {
        return "1231321".trim().length() == 0;
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public String formatNow() {
        try {
            long nowMillis = System.currentTimeMillis();
            // A formatter is built per call and given the Long as epoch milliseconds, using the
            // default locale and time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(Long.valueOf(nowMillis));
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isWhitespace() {
        return "1231321".trim().length() == 0;
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {}
    }

    public String getCurrencySymbol() {
        return "\u00a5";
    }
}
