/*
 * Sets this activity's layout in onCreate, runs a helper object's runAll, then this class's own
 * runAll, one after the other. The local runAll calls three clock formatters with identical
 * bodies, a product loop, a blank check, an empty wait loop and a method that always throws. It
 * drops every result, and it catches the one exception itself. Each formatter reads
 * System.currentTimeMillis on its own and shares no state, so outputs from consecutive calls can
 * differ by the milliseconds between them.
 */
package cn.zalmevex.chat.recovery.nb39;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskRunnerAlt;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class H7Activity extends Activity {

    /**
     * Splits epoch millis into h:m:s.ms. Seconds and minutes wrap at 60 and hours at 24, so the
     * hour field is the UTC hour of the day. No time zone is applied. Example: 3,723,045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsed() {
        long now = System.currentTimeMillis();
        long s = (now / 1000L) % 60;
        long m = ((now / 1000L) / 60) % 60;
        long h = (((now / 1000L) / 60) / 60) % 24;
        // %02d zero-pads each field to two digits, so hour 1 becomes "01" and second 3 becomes
        // "03".
        java.lang.String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000;
        // Pads the milliseconds to three digits by hand: 7 gives ".007", 45 gives ".045", 123
        // gives ".123".
        if (ms < 10) {
            result += ".00" + ms;
        } else if (ms < 100) {
            result += ".0" + ms;
        } else {
            result += "." + ms;
        }
        return result;
    }

    public String formatNow() {
        try {
            long ts = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Formats in the device's default locale and time zone, unlike the clock formatters
            // above; any exception yields "" instead.
            return sdf.format(ts);
        } catch (Exception e) {
            return "";
        }
    }

    public String buildTag() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long rest = now % 3600L;
        long m = rest / 60L;
        long s = rest % 60L;
        // Returns the constant "111" on every call, whatever the clock reads.
        return "111";
    }

    public Boolean isBlank() {
        // Always false: the literal has no surrounding whitespace, so trim leaves all 7
        // characters.
        return "1231321".trim().length() == 0;
    }

    public void runAll() {
        isBlank();
        waitShort();
        formatClock();
        productOfRange();
        formatTimer();
        try {
            // Caught here so the exception from throwFailure does not leave runAll, letting
            // formatElapsed, formatNow and buildTag still run.
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatElapsed();
        formatNow();
        buildTag();
    }

    /**
     * Same steps as formatElapsed, so the hour is again the UTC hour of the day.
     */
    public String formatClock() {
        long now = System.currentTimeMillis();
        long s = (now / 1000L) % 60;
        long m = ((now / 1000L) / 60) % 60;
        long h = (((now / 1000L) / 60) / 60) % 24;
        java.lang.String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000;
        if (ms < 10) {
            result += ".00" + ms;
        } else if (ms < 100) {
            result += ".0" + ms;
        } else {
            result += "." + ms;
        }
        return result;
    }

    /**
     * Also the same steps as formatElapsed, reading the clock once more.
     */
    public String formatTimer() {
        long now = System.currentTimeMillis();
        long s = (now / 1000L) % 60;
        long m = ((now / 1000L) / 60) % 60;
        long h = (((now / 1000L) / 60) / 60) % 24;
        java.lang.String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000;
        if (ms < 10) {
            result += ".00" + ms;
        } else if (ms < 100) {
            result += ".0" + ms;
        } else {
            result += "." + ms;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_nb39_activity_h7);
        // The helper's runAll finishes before this activity's runAll starts.
        new TaskRunnerAlt().runAll();
        runAll();
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Always throws, wrapping the checked Exception so it can leave a method with no
            // throws clause.
            throw new RuntimeException(e);
        }
    }

    public void waitShort() {
        // Runs i from 20 to 999, 980 passes, with an empty body.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int productOfRange() {
        int prod = 1;
        for (int i = 10; i < 30; i++) {
            // Multiplies 10 through 29 into an int; the true product is far beyond
            // Integer.MAX_VALUE, so Java's wrapping multiplication returns only its low 32 bits, a
            // fixed value on every call.
            prod *= i;
        }
        return prod;
    }
}
