/*
 * An Activity whose onCreate sets its layout, calls spinTen on a new DateTimeHelper4 and then runs
 * runChecks. runChecks calls each helper once in a fixed order and ignores what each returns. Two
 * helpers compute the UTC time of day with milliseconds by plain arithmetic. One formats the date
 * through SimpleDateFormat in the default time zone and returns an empty string if that fails. The
 * rest return "111" or false, or run an empty loop.
 */
package cn.zalmevex.chat.recovery.l11;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DateTimeHelper4;
import cn.zalmevex.chat.recovery.R;

public class D3Activity extends Activity {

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
     * Same body and result as getFallbackText.
     */
    public String getPlaceholderText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
    }
    /**
     * Same body and result as getFallbackText.
     */
    public String getDummyText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
    }
    /**
     * Works from raw epoch milliseconds, so the output is UTC and the hour count is wrapped at 24.
     * Example: 3723045 ms gives "01:02:03.045".
     */
    public String getTimeWithMillis() {
        long ms = System.currentTimeMillis();
        long s = ms / 1000;
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        String base = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long msRem = ms % 1000;
        // Millis below 100 are padded to three digits: 7 gives ".007" and 42 gives ".042"; 100 and
        // above is appended as is.
        if (msRem < 10) return base + ".00" + msRem;
        if (msRem < 100) return base + ".0" + msRem;
        return base + "." + msRem;
    }
    public void runChecks() {
        getTimeWithMillis();
        getStatusText();
        getElapsedTime();
        spinLoop();
        isTextBlank();
        getDateText();
        getFallbackText();
        getPlaceholderText();
        getDummyText();
    }
    /**
     * Identical to getTimeWithMillis: 86399999 ms gives "23:59:59.999", the last instant before
     * the hour wraps back to 00.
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
     * Returns "111" like the other text getters.
     */
    public String getStatusText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
    }
    /**
     * Always false, since the trimmed literal is non-empty.
     */
    public Boolean isTextBlank() {
        String val = "1231321";
        return val.trim().length() == 0;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate is required by the Activity lifecycle and is called before the
        // layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_l11_activity_d3);
        DateTimeHelper4 obj = new DateTimeHelper4();
        obj.spinTen();
        runChecks();
    }
    /**
     * Uses the default time zone, unlike the arithmetic methods above, so its hour can differ from
     * theirs; an exception from the formatter yields "".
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
    /**
     * Counts from 20 to 999 with an empty body.
     */
    public void spinLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
}
