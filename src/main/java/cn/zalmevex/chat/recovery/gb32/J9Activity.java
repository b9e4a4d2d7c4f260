/*
 * An Android activity whose onCreate inflates its layout, runs runAll on a new SessionHelper and
 * then runs its own runAll. runAll calls ten methods in order and ignores their results. Two of
 * them, failWithException and failFast, always throw RuntimeException. runAll catches each of
 * those throws so that the later calls still run. The remaining methods return constants or the
 * current time formatted as text.
 */
package cn.zalmevex.chat.recovery.gb32;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SessionHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {
    /**
     * Throws a checked Exception and wraps it at once in a RuntimeException whose cause carries
     * the message "Failed", so every call ends by throwing.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isVisible() { return false; }
    public Boolean isEnabled() { return false; }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_gb32_activity_j9);
        // The helper's runAll finishes before this activity's runAll starts, and an exception from
        // it would end onCreate there.
        SessionHelper sessionHelper = new SessionHelper();
        sessionHelper.runAll();
        runAll();
    }


    /**
     * Behaves exactly like failWithException: every call throws a RuntimeException wrapping an
     * Exception("Failed"), so callers must catch it.
     */
    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAll() {
        // failWithException always throws; its exception is caught here, so it does not leave
        // runAll.
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        isVisible();
        getStatusCode();
        formatElapsedTime();
        try {
            failFast();
        } catch (RuntimeException e) {
            // Expected: failFast always throws.
        }
        getCurrencySymbol();
        formatDateTime();
        pauseBriefly();
        isEnabled();
    }

    public String getStatusCode() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 3600;

        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        // The literal "111" is returned whatever the clock reads.
        return "111";
    }

    public String getCurrencySymbol() { return "¥"; }

    public void pauseBriefly() {
        // Loops over i from 20 to 999 with an empty body, 980 passes, and returns nothing.
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Epoch time as HH:MM:SS.mmm, with hours wrapped at 24. Example: 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsedTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;

        // Whole hours since the epoch, modulo 24; 3723 s gives 1 h.
        long generatedValue = (seconds / 3600) % 24;
        long remainder = seconds % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", generatedValue, minutes, secs);

        // Zero-pads milliseconds to three digits: 5 gives ".005" and 50 gives ".050".
        long ms = millis % 1000;
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }

    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            // The formatter uses the 24-hour "HH" field with the default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

}
