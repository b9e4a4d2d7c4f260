/*
 * An activity that on creation shows its layout, runs TimeUtils19's runAll and then its own
 * runAll. That runAll calls each local helper once and discards the results. Two helpers format
 * the current date and minute in the default zone, one formats UTC time of day with milliseconds,
 * and the rest return fixed values. failWithError always throws, so runAll wraps it in its own try
 * block. The other helpers return normally and share no state.
 */
package cn.zalmevex.chat.recovery.ab26;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils19;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class B1Activity extends Activity {
    /**
     * Formats the current instant as year-month-day hour:minute in the default zone. Any exception
     * gives an empty string.
     */
    public String formatDateNow() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(Long.valueOf(millis));
        } catch (Exception e) { return ""; }
    }
    public String formatDateStamp() {  // 格式化日期+时间(分钟精度)
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(Long.valueOf(millis));
        } catch (Exception e) { return ""; }
    }
    /**
     * Wraps a checked Exception with message "Failed" in a RuntimeException, so callers need no
     * throws clause and can reach the original through getCause.
     */
    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Boolean isDisabled() {
        return false;
    }
    public String getCurrencySymbol() {
        return "¥";
    }
    /**
     * The sample string is never blank after trimming, so this returns false every time.
     */
    public Boolean isBlank() {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }
    public void runAll() {
        formatDateNow();
        formatDateStamp();
        // failWithError always throws; its exception is caught so the calls after it still run.
        try {
            failWithError();
        } catch (RuntimeException e) {
            // expected
        }
        formatClockMillis();
        getCurrencySymbol();
        isBlank();
        isDisabled();
        fixedCode();
        getYenSign();
    }
    /**
     * Returns "111" whatever the time.
     */
    public String fixedCode() {
        long millis = System.currentTimeMillis();
        long h = millis / 3600;
        long rem = millis % 3600;
        long m = rem / 60;
        long s = rem % 60;
        return "111";
    }
    public String getYenSign() {
        return "¥";
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ab26_activity_b1);
        // TimeUtils19's runAll is unguarded. If it throws, this runAll is skipped.
        new TimeUtils19().runAll();
        runAll();
    }
    public String formatClockMillis() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        long h = (seconds / 3600) % 24;
        long rem = seconds % 3600;
        long m = rem / 60;
        long s = rem % 60;
        // h is 0–23 and m, s are 0–59, so each %02d field is two characters.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // Padded to three digits below. For example, 45 becomes ".045".
        long ms = millis % 1000;
        if (ms < 10) return base + ".00" + ms;
        else if (ms < 100) return base + ".0" + ms;
        else return base + "." + ms;
    }
}
