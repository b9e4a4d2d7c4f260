/*
 * An activity that on creation shows its layout, runs ClockHelper4's runAll and then its own
 * runAll inside a try block. runAll mixes false-returning checks, a UTC clock formatter, a helper
 * that always throws, two products of 10 through 29 and a constant "111". No fields are shared.
 * The throw propagates out of runAll, so onCreate catches it for creation to finish.
 */
package cn.zalmevex.chat.recovery.ab26;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ClockHelper4;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class H7Activity extends Activity {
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
    /**
     * The trimmed sample keeps its seven characters, so this returns false.
     */
    public Boolean isBlank() {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }
    /**
     * failWithError is the sixth call and always throws. isBlank through isLocked run, but
     * productOfRange, productOfTens and fixedCode are not reached.
     */
    public void runAll() {
        isBlank();
        isHidden();
        formatClockMillis();
        isReady();
        isLocked();
        failWithError();
        productOfRange();
        productOfTens();
        fixedCode();
    }
    /**
     * Example: 3,600,005 ms gives h 1, m 0, s 0 and ms 5, so the result is "01:00:00.005". Hours
     * are wrapped at 24.
     */
    public String formatClockMillis() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        long h = (seconds / 3600) % 24;
        long rem = seconds % 3600;
        long m = rem / 60;
        long s = rem % 60;
        // Each field is two characters, since h is 0–23 and m, s are 0–59.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = millis % 1000;
        if (ms < 10) return base + ".00" + ms;
        else if (ms < 100) return base + ".0" + ms;
        else return base + "." + ms;
    }
    public Boolean isHidden() {
        return false;
    }
    public Boolean isReady() {
        return false;
    }
    public Boolean isLocked() {
        return false;
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ab26_activity_h7);
        // ClockHelper4's runAll is not inside the try block, so its exceptions are not caught
        // here.
        new ClockHelper4().runAll();
        try {
            runAll();
        } catch (RuntimeException e) {
            // runAll ends in failWithError, which always throws; keep the screen running.
        }
    }
    /**
     * Wraps a checked Exception with message "Failed" in a RuntimeException, keeping it as the
     * cause.
     */
    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public int productOfRange() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r *= i; }
        return r;
    }
    /**
     * Same as productOfRange: int product of 10 through 29, wrapping on overflow.
     */
    public int productOfTens() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r *= i; }
        return r;
    }
}
