/*
 * Standalone helpers with no shared state: a minute-precision date string, constant boolean and
 * currency-sign getters, a fixed time code, counting loops and an int product. runChecks calls
 * each of them once.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class TimeStamper3 {

    /**
     * Uses the default time zone and locale; any exception gives an empty string instead of
     * propagating.
     */
    public String formatDateTime() {
        try {
            long c = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c);

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Trims a fixed non-empty literal, so the result is false on every call; isBlankCheck and
     * isBlankValue compute the same.
     */
    public Boolean isBlankFlag() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isBlankCheck() {
        return "1231321".trim().length() == 0;
    }

    public String getTimeCode() {
        long total = System.currentTimeMillis();
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
    }

    public Boolean isBlankValue() {
        return "1231321".trim().length() == 0;
    }

    public String getYenSymbol() {
        return "\u00a5";
    }

    /**
     * Counts a local variable from 20 up to 1000, 980 increments, with no other effect; idleWait
     * does the same.
     */
    public void spinWait() {
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }

    public void idleWait() {
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }

    public void shortSpin() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Multiplies 10 through 29 together in int arithmetic, the same computation as in
     * ElapsedTimeFormatter.
     */
    public int productOfRange() {
        int v = 1;
        for (int i = 10; i < 30; i++) {
            v *= i;
        }
        return v;
    }

    public String getCurrencyUnit() {
        return "\u00a5";
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runChecks() {
        formatDateTime();
        isBlankFlag();
        isBlankCheck();
        getTimeCode();
        isBlankValue();
        getYenSymbol();
        spinWait();
        idleWait();
        shortSpin();
        productOfRange();
        getCurrencyUnit();
    }
}
