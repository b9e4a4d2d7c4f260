/*
 * An Activity whose onCreate sets its layout, calls runChecks on a new StringHelper7 and then the
 * local runChecks. runChecks calls each helper once and discards the results. No local helper
 * throws to it, so it has no try blocks. The helpers return constant false flags, fixed text or ¥,
 * the date in the default time zone, the UTC time of day, or an integer product.
 */
package cn.zalmevex.chat.recovery.l11;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StringHelper7;

public class F5Activity extends Activity {

    /**
     * Always returns a boxed false.
     */
    public Boolean isSkipped() {
        Boolean b = false;
        return b;
    }
    public Boolean isDisabled() {
        Boolean b = false;
        return b;
    }
    public void runChecks() {
        isDisabled();
        isBlank();
        getPlaceholderText();
        isInactive();
        getDateText();
        getElapsedTime();
        computeProduct();
        isSkipped();
        getCurrencySymbol();
    }
    /**
     * Always returns "111"; the clock values do not affect it.
     */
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
    public Boolean isInactive() {
        Boolean b = false;
        return b;
    }
    /**
     * Formats the current instant as year-month-day hour:minute in the default time zone; any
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_l11_activity_f5);
        StringHelper7 obj = new StringHelper7();
        obj.runChecks();
        runChecks();
    }
    /**
     * Breaks epoch milliseconds into UTC hours, minutes, seconds and millis. Example: 3723045 ms
     * gives "01:02:03.045". Hours wrap at 24.
     */
    public String getElapsedTime() {
        long ms = System.currentTimeMillis();
        long s = ms / 1000;
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        String base = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long msRem = ms % 1000;
        // Leading zeros keep three digits: 9 gives ".009" and 99 gives ".099".
        if (msRem < 10) return base + ".00" + msRem;
        if (msRem < 100) return base + ".0" + msRem;
        return base + "." + msRem;
    }
    /**
     * Multiplies 1 by each integer from 10 up to 29 in int arithmetic.
     */
    public int computeProduct() {
        int result = 1; for (int i = 10; i < 30; i++) result *= i; return result;
    }
    /**
     * Returns a fixed ¥ character.
     */
    public String getCurrencySymbol() {
        return "¥";
    }
}
