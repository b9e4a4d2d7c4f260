/*
 * onCreate inflates a layout, runs a DevHelper's spinTenTimes, then runs runAllChecks.
 * runAllChecks calls every formatter, the spin loop, factorialProduct and both throwing methods
 * once, discarding all results. formatClockTime, currentClockText and formatClockMillis produce
 * the same HH:mm:ss.SSS string from the UTC epoch. formatDateNow and formatDateNowSafe produce a
 * local "yyyy-MM-dd HH:mm" string, or "" on any exception. No state is shared; each method reads
 * System.currentTimeMillis itself.
 */
package cn.zalmevex.chat.recovery.x23;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DevHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity {

    /**
     * SimpleDateFormat uses the default locale and time zone, so these hours are local, unlike the
     * UTC-based clock formatters. DateFormat.format(Object) takes the Long as epoch milliseconds.
     */
    public String formatDateNow() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Formats the epoch time as HH:mm:ss.SSS with no time-zone offset. Hours are wrapped at 24. For
     * example, millis 3723045 gives "01:02:03.045".
     */
    public String formatClockTime() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // remainMillis is 0 to 999, so the three branches cover every case: 7 gives ".007" and 123
        // gives ".123".
        long remainMillis = millis % 1000;
        if (remainMillis < 10L) result = result + ".00" + remainMillis;
        else if (remainMillis < 100L) result = result + ".0" + remainMillis;
        else result = result + "." + remainMillis;
        return result;
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception with message "Failed".
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same steps as formatClockTime. Millis 86399999 gives "23:59:59.999", and one millisecond
     * later the hours wrap to "00:00:00.000".
     */
    public String currentClockText() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainMillis = millis % 1000;
        if (remainMillis < 10L) result = result + ".00" + remainMillis;
        else if (remainMillis < 100L) result = result + ".0" + remainMillis;
        else result = result + "." + remainMillis;
        return result;
    }

    /**
     * raiseFailureAlt and raiseFailure are each caught separately, so the formatters between them
     * still run.
     */
    public void runAllChecks() {
        currentClockText();
        formatDateNowSafe();
        spinWait();
        factorialProduct();
        try {
            raiseFailureAlt();
        } catch (RuntimeException e) {
            // Expected: raiseFailureAlt always throws.
        }
        formatClockMillis();
        formatDateNow();
        formatClockTime();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
    }

    @SuppressWarnings("unused")
    public void spinWait() {
        // Runs 980 empty iterations (i from 20 to 999) with no side effect.
        for (int i = 20; i < 1000; i++) {
        }
    }

    @SuppressWarnings("unused")
    public String formatDateNowSafe() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressWarnings("unused")
    public void raiseFailureAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_x23_activity_a0);

        // DevHelper.spinTenTimes runs before runAllChecks, and neither keeps a result.
        DevHelper devHelper = new DevHelper();
        devHelper.spinTenTimes();

        runAllChecks();
    }

    @SuppressWarnings("unused")
    public String formatClockMillis() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainMillis = millis % 1000;
        if (remainMillis < 10L) result = result + ".00" + remainMillis;
        else if (remainMillis < 100L) result = result + ".0" + remainMillis;
        else result = result + "." + remainMillis;
        return result;
    }

    @SuppressWarnings("unused")
    public int factorialProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

}
