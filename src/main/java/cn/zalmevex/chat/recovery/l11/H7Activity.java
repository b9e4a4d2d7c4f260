/*
 * An Activity whose onCreate sets its layout, calls runChecks on a new WaitHelper9 and then the
 * local runChecks. runChecks first runs two empty loops and two identical UTC time-of-day methods,
 * then gets the ¥ label. Next comes throwError, whose exception is caught so that the remaining
 * calls (fixed text, default-zone date formatting and the ¥ symbol) still run. No local state is
 * kept between calls.
 */
package cn.zalmevex.chat.recovery.l11;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.WaitHelper9;

public class H7Activity extends Activity {

    public void runChecks() {
        spinLoop();
        pauseLoop();
        getTimeWithMillis();
        getCurrencyLabel();
        getElapsedTime();
        // throwError always throws; its exception is caught here, so getFallbackText, getDateText
        // and getCurrencySymbol are still reached and nothing leaves onCreate.
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        getFallbackText();
        getDateText();
        getCurrencySymbol();
    }
    /**
     * Takes the UTC time of day from epoch millis; an exact hour shows the zero case: 3600000 ms
     * gives millis 0, padded as ".00" + 0, so "01:00:00.000".
     */
    public String getElapsedTime() {
        long ms = System.currentTimeMillis();
        long s = ms / 1000;
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        String base = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long msRem = ms % 1000;
        if (msRem < 10) return base + ".00" + msRem;
        if (msRem < 100) return base + ".0" + msRem;
        return base + "." + msRem;
    }
    /**
     * Always returns "111"; the clock reading does not change it.
     */
    public String getFallbackText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
    }
    /**
     * Formats the current instant as year-month-day hour:minute in the default time zone; a
     * formatter exception yields "".
     */
    public String getDateText() {
        try {
            long timestamp = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = sdf.format(timestamp);
            return date;
        } catch (Exception e) {
            return "";
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate is required by the Activity lifecycle and runs first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_l11_activity_h7);
        WaitHelper9 obj = new WaitHelper9();
        obj.runChecks();
        runChecks();
    }
    /**
     * Always throws a RuntimeException wrapping a checked Exception "Failed".
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Returns a fixed ¥; getCurrencyLabel returns the same character.
     */
    public String getCurrencySymbol() {
        return "¥";
    }
    /**
     * Counts from 20 to 999 with an empty body; pauseLoop does the same.
     */
    public void spinLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
    public void pauseLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
    /**
     * Same arithmetic as getElapsedTime: 59999 ms gives s = 59, h = 0, m = 0, sec = 59 and millis
     * 999, so "00:00:59.999".
     */
    public String getTimeWithMillis() {
        long ms = System.currentTimeMillis();
        long s = ms / 1000;
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        String base = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long msRem = ms % 1000;
        if (msRem < 10) return base + ".00" + msRem;
        if (msRem < 100) return base + ".0" + msRem;
        return base + "." + msRem;
    }
    public String getCurrencyLabel() {
        return "¥";
    }
}
