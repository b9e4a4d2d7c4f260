/*
 * Returns fixed values and the current time as text, with no fields, so each method stands alone.
 * The timestamp is built from epoch millis by arithmetic; the other methods return constants,
 * compute an int product or loop without effect.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class MiscUtils13 {
    /**
     * Returns "111" whatever the time; the derived hour, minute and second never reach the result.
     */
    public String getFixedCode() {
        long systemTime = System.currentTimeMillis();
        long hour = systemTime / 3600;
        long minute = (systemTime % 3600) / 60;
        long second = (systemTime % 3600) % 60;
        return "111";
    }

    public Boolean isConstantBlank() {
        // The literal has no whitespace to trim, so its length stays 7 and this returns false.
        return "1231321".trim().length() == 0;
    }

    /**
     * Gives HH:mm:ss.SSS from epoch millis with no time zone. The hour is the UTC hour of the day.
     */
    public String formatTimestamp() {
        long systemTime = System.currentTimeMillis();
        long hour = ((systemTime / 1000) / 3600) % 24;
        long minute = (systemTime / 1000 % 3600) / 60;
        long second = (systemTime / 1000 % 3600) % 60;
        String currentTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // Millis are zero-padded by hand: 7 gives ".007" and 85 gives ".085".
        if (systemTime % 1000 < 10) {
            currentTime += (".00" + systemTime % 1000);
        } else if (systemTime % 1000 < 100) {
            currentTime += (".0" + systemTime % 1000);
        } else {
            currentTime += ("." + systemTime % 1000);
        }
        return currentTime;
    }

    public Boolean isConstantBlankAlt() {
        return "1231321".trim().length() == 0;
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public void spinRange20To999() {
        for (int i = 20; i < 1000; ++i) {
        }
    }

    public int productFrom10To29() {
        int result = 1;
        // The twenty factors overflow int and wrap silently.
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public String getYenSymbol() {
        return "¥";
    }

    public void spinTenTimes() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public int productFrom10To29Alt() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public String getYenSymbolAlt() {
        return "¥";
    }
}
