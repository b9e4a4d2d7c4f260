/*
 * An Android activity whose onCreate inflates its layout, runs runAll on a new UploadHelper and
 * then runs its own runAll. runAll makes eleven calls. Two of those calls, failWithException and
 * failFast, always throw RuntimeException. runAll catches each throw so the calls after it still
 * run. The class keeps no state, and the other methods return constants or time strings that
 * runAll discards.
 */
package cn.zalmevex.chat.recovery.h7;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.UploadHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class E4Activity extends Activity {
    /**
     * Always returns Boolean.FALSE.
     */
    public Boolean isEnabled() { return false; }
    /**
     * Every call throws a RuntimeException wrapping an Exception("Failed").
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAll() {
        // This first call always throws; its exception is caught here, so the later calls in runAll
        // still run and nothing leaves runAll.
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        formatDateTime();
        formatElapsedTime();
        // The second throwing call gets its own catch, so pauseBriefly and the calls after it are
        // still reached.
        try {
            failFast();
        } catch (RuntimeException e) {
            // Expected: failFast always throws.
        }
        pauseBriefly();
        waitShortly();
        isEnabled();
        computeProduct();
        getPriceSymbol();
    }


    /**
     * Epoch time as HH:MM:SS.mmm, with hours wrapped at 24. Example: 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsedTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;

        // Hours since the epoch, wrapped into 0 to 23; 3723 s gives 1.
        long generatedValue = (seconds / 3600) % 24;
        long remainder = seconds % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", generatedValue, minutes, secs);

        // Adds two, one or no zeros, so the milliseconds part always has three digits; 45 gives
        // ".045".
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
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The formatter works in the default time zone and locale, to the minute, in 24-hour
            // form.
            return sdf.format(timestamp);
        } catch (Exception e) {
            // Any exception yields the empty string.
            return "";
        }
    }

    /**
     * Same as failWithException: every call throws a RuntimeException whose cause is
     * Exception("Failed").
     */
    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_h7_activity_e4);
        UploadHelper uploadHelper = new UploadHelper();
        // The helper's runAll completes before the local runAll starts.
        uploadHelper.runAll();
        runAll();
    }

    public void pauseBriefly() {
        // An empty loop of 980 passes with no input and no effect on state, the same as
        // waitShortly.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int computeProduct() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            // The int product of 10 through 29 wraps on overflow without an exception.
            result = result * i;
        }
        return result;
    }

    public void waitShortly() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Returns the literal "¥".
     */
    public String getPriceSymbol() { return "¥"; }
}
