/*
 * An Android activity whose onCreate inflates its layout, runs runAll on a new ReportHelper and
 * then runs its own runAll. runAll first catches the RuntimeException that failWithException
 * always throws. It then calls eight more methods and discards their results. formatClockTime and
 * formatElapsedTime share one body, as do the two busy loops and the two product methods. No
 * method reads or writes shared state.
 */
package cn.zalmevex.chat.recovery.h7;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ReportHelper;

import java.util.Locale;

public class F5Activity extends Activity {
    /**
     * Same computation as formatElapsedTime. Epoch time as HH:MM:SS.mmm with hours wrapped at 24,
     * so 3723045 ms gives "01:02:03.045".
     */
    public String formatClockTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;

        // Hours since the epoch, modulo 24; for example 3600 s gives 1 and 90000 s gives 1 again.
        long generatedValue = (seconds / 3600) % 24;
        long remainder = seconds % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", generatedValue, minutes, secs);

        // Zero-pads milliseconds to three digits: 7 gives ".007" and 70 gives ".070".
        long ms = millis % 1000;
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }

    public Boolean isVisible() { return false; }
    /**
     * Both isVisible and isEnabled always return Boolean.FALSE.
     */
    public Boolean isEnabled() { return false; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_h7_activity_f5);
        ReportHelper reportHelper = new ReportHelper();
        // ReportHelper's runAll finishes before the local runAll, and an exception from it would
        // end onCreate early.
        reportHelper.runAll();
        runAll();
    }


    public int computeProduct() {
        int result = 1;
        // Multiplies 10 through 29 as ints, and the product wraps past 32 bits without an
        // exception.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    /**
     * Always throws a RuntimeException whose cause is an Exception with the message "Failed".
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAll() {
        // This first call always throws; its exception is caught here, so the other eight calls are
        // still reached and nothing leaves runAll.
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        // formatClockTime and formatElapsedTime each read the clock themselves, so their strings
        // can differ if time advances between the two calls.
        formatClockTime();
        pauseBriefly();
        waitShortly();
        isEnabled();
        formatElapsedTime();
        computeProduct();
        computeRangeProduct();
        isVisible();
    }

    /**
     * Epoch time as HH:MM:SS.mmm with hours wrapped at 24, computed exactly as formatClockTime
     * does; 3723045 ms gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;

        long generatedValue = (seconds / 3600) % 24;
        long remainder = seconds % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        // Locale.CHINA fixes the locale for the two-digit fields, independent of the device
        // default.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", generatedValue, minutes, secs);

        // The milliseconds part is padded to three digits, so 5 becomes ".005".
        long ms = millis % 1000;
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }

    public void waitShortly() {
        // Runs 980 empty iterations, the same loop as pauseBriefly.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int computeRangeProduct() {
        int result = 1;
        // Same int loop as computeProduct, so both return the same value.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }
}
