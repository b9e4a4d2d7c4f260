/*
 * An Activity that sets its layout in onCreate, calls idleLoop on a new TimeUtils24 and then calls
 * runChecks. runChecks calls each local helper once in a fixed order and ignores what it returns.
 * The helpers read the system clock to build date or time strings, or return fixed values; the
 * class holds no fields, so no call depends on an earlier one. throwError's exception is caught
 * inside runChecks, so onCreate returns normally.
 */
package cn.zalmevex.chat.recovery.l11;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils24;

public class A0Activity extends Activity {

    /**
     * Formats the current instant as year-month-day hour:minute in the device's default time zone,
     * so its hour can differ from the UTC arithmetic in getTimeWithMillis; any exception from the
     * formatter yields an empty string instead of reaching the caller.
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
     * Always returns "111"; the clock reading does not change the result.
     */
    public String getDummyText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
    }
    /**
     * Splits epoch milliseconds with plain arithmetic, so the result is UTC and hours are wrapped
     * at 24. Example: 3723045 ms gives "01:02:03.045".
     */
    public String getTimeWithMillis() {
        long ms = System.currentTimeMillis();
        long s = ms / 1000;
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        String base = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long msRem = ms % 1000;
        // Pads the millisecond part to three digits: 5 becomes ".005", 45 becomes ".045", and 450
        // is appended as ".450".
        if (msRem < 10) return base + ".00" + msRem;
        if (msRem < 100) return base + ".0" + msRem;
        return base + "." + msRem;
    }
    public void runChecks() {
        getTimeWithMillis();
        // throwError always throws a RuntimeException; it is caught here, so the calls after it in
        // this method are still reached and nothing leaves onCreate.
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        isBlank();
        isTextEmpty();
        isTextBlank();
        getElapsedTime();
        getCurrencySymbol();
        getDateText();
        getDummyText();
    }
    /**
     * Trims a fixed non-empty literal, so the result is always false.
     */
    public Boolean isBlank() {
        String val = "1231321";
        return val.trim().length() == 0;
    }
    /**
     * Always throws: the checked Exception is wrapped in a RuntimeException, so callers need no
     * throws clause but must catch it to continue.
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same fixed literal as isBlank, so this is always false too.
     */
    public Boolean isTextEmpty() {
        String val = "1231321";
        return val.trim().length() == 0;
    }
    public Boolean isTextBlank() {
        String val = "1231321";
        return val.trim().length() == 0;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate is required by the Activity lifecycle and runs first; the layout
        // is set before the helper and the checks run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_l11_activity_a0);
        TimeUtils24 obj = new TimeUtils24();
        obj.idleLoop();
        runChecks();
    }
    /**
     * Same arithmetic as getTimeWithMillis, so the result is UTC with hours wrapped at 24:
     * 90061500 ms gives s = 90061, h = 25 % 24 = 1, m = 1, sec = 1, giving "01:01:01.500".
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
     * Returns a fixed ¥ character whatever the device locale.
     */
    public String getCurrencySymbol() {
        return "¥";
    }
}
