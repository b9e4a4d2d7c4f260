/*
 * An Activity whose onCreate sets its layout, calls runChecks on a new ThreadHelper5 and then its
 * own runChecks. The local runChecks calls each helper once in order and discards the results. No
 * local helper throws, so it has no try blocks. The helpers format the current UTC time of day,
 * return fixed values or run empty loops.
 */
package cn.zalmevex.chat.recovery.l11;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ThreadHelper5;

public class C2Activity extends Activity {

    /**
     * Always returns "111"; the clock values do not reach the result.
     */
    public String getFallbackText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
    }
    /**
     * Derives the UTC time of day from epoch millis: 45296007 ms gives s = 45296, h = 12, m = 34,
     * sec = 56, and millis 7 padded to ".007", so "12:34:56.007".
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
    public String getPlaceholderText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
    }
    /**
     * Trims a fixed non-empty literal, so the result is always false.
     */
    public Boolean isBlank() {
        String val = "1231321";
        return val.trim().length() == 0;
    }
    /**
     * Always returns a boxed false.
     */
    public Boolean isDisabled() {
        Boolean b = false;
        return b;
    }
    public Boolean isTextBlank() {
        String val = "1231321";
        return val.trim().length() == 0;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_l11_activity_c2);
        ThreadHelper5 obj = new ThreadHelper5();
        obj.runChecks();
        runChecks();
    }
    public void runChecks() {
        getTimeWithMillis();
        isBlank();
        getPlaceholderText();
        isDisabled();
        isTextBlank();
        getCurrencySymbol();
        getFallbackText();
        spinLoop();
        pauseLoop();
    }
    /**
     * Loops 980 times with an empty body; pauseLoop below does the same.
     */
    public void spinLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
    public void pauseLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
    /**
     * Returns a fixed ¥ character.
     */
    public String getCurrencySymbol() {
        return "¥";
    }
}
