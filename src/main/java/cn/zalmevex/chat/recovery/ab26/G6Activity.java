/*
 * An activity that on creation shows its layout, runs TimeUtils27's runAll and then its own runAll
 * inside a try block. runAll lists nine helpers: date and UTC clock formatters, and two that wrap
 * a checked exception in a RuntimeException. The others are a product of 10 through 29, a constant
 * "111", false-returning checks and an empty loop. Only formatDateNow runs before failWithError
 * throws, so the catch in onCreate is what lets creation complete.
 */
package cn.zalmevex.chat.recovery.ab26;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils27;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class G6Activity extends Activity {
    /**
     * The trimmed sample is never empty, so this returns false on every call.
     */
    public Boolean isBlank() {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }
    /**
     * Hours are wrapped at 24. Example: 86,400,000 ms gives seconds 86400, h 0 and rem 0, so the
     * result is "00:00:00.000".
     */
    public String formatClockMillis() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        long h = (seconds / 3600) % 24;
        long rem = seconds % 3600;
        long m = rem / 60;
        long s = rem % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // Padded below to three digits. For example, 50 becomes ".050".
        long ms = millis % 1000;
        if (ms < 10) return base + ".00" + ms;
        else if (ms < 100) return base + ".0" + ms;
        else return base + "." + ms;
    }
    /**
     * Formats now as year-month-day hour:minute in the default locale and zone. Any exception
     * yields an empty string.
     */
    public String formatDateNow() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(Long.valueOf(millis));
        } catch (Exception e) { return ""; }
    }
    /**
     * Execution stops at failWithError, the second call. productOfRange through formatClockMillis
     * come after it and are not reached.
     */
    public void runAll() {
        formatDateNow();
        failWithError();
        productOfRange();
        raiseFailure();
        isDisabled();
        fixedCode();
        idleLoop();
        isBlank();
        formatClockMillis();
    }
    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Wraps a checked Exception with message "Failed" in a RuntimeException, so no throws clause
     * is needed.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Boolean isDisabled() {
        return false;
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ab26_activity_g6);
        // TimeUtils27's runAll is outside the try block, so its exceptions propagate out of
        // onCreate.
        new TimeUtils27().runAll();
        try {
            runAll();
        } catch (RuntimeException e) {
            // runAll always throws through failWithError; the screen stays open.
        }
    }
    public String fixedCode() {
        long millis = System.currentTimeMillis();
        long h = millis / 3600;
        long rem = millis % 3600;
        long m = rem / 60;
        long s = rem % 60;
        return "111";
    }
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
    /**
     * Int product of 10 through 29, which wraps on overflow to 32 signed bits.
     */
    public int productOfRange() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r *= i; }
        return r;
    }
}
