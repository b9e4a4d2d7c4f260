/*
 * An Android activity whose onCreate inflates its layout, runs a ChecksRunnerE2 instance's
 * runChecks, and then runs its own runChecks. That method calls every helper once and ignores each
 * result. The four date formatters share one body and the three throw methods share another, so
 * each throw call gets its own try block and one failure cannot skip the next.
 */
package cn.zalmevex.chat.recovery.xb49;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChecksRunnerE2;

public class J9Activity extends Activity {
    /**
     * Passes the epoch milliseconds to SimpleDateFormat with yyyy-MM-dd HH:mm in the default zone;
     * if that throws, the result is an empty string.
     */
    public String formatDateTime() { try { long millis = System.currentTimeMillis(); java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm"); return sdf.format(millis); } catch (Exception ignored) { return ""; } }

    /**
     * Empty loop from 20 to 999, with no effect besides elapsed time.
     */
    public void pause() { for(int i=20;i<1000;i++){ } }

    /**
     * Always throws a RuntimeException whose cause is the checked Exception raised just before.
     */
    public void throwUnchecked() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Returns the yen sign as a fixed string.
     */
    public String currencySymbol() { return "¥"; }

    public String formatDateLabel() { try { long millis = System.currentTimeMillis(); java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm"); return sdf.format(millis); } catch (Exception ignored) { return ""; } }

    public void throwFatal() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    public void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    public String formatDateMinute() { try { long millis = System.currentTimeMillis(); java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm"); return sdf.format(millis); } catch (Exception ignored) { return ""; } }

    public String formatTimestamp() { try { long millis = System.currentTimeMillis(); java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm"); return sdf.format(millis); } catch (Exception ignored) { return ""; } }

    public void runChecks() {
        currencySymbol();
        pause();
        formatDateTime();
        formatDateLabel();
        // throwFatal always throws; its exception is caught here, so throwUnchecked, throwFailure
        // and the two formatters after it are still reached.
        try {
            throwFatal();
        } catch (RuntimeException e) {
            // Expected: throwFatal always throws.
        }
        try {
            throwUnchecked();
        } catch (RuntimeException e) {
            // Expected: throwUnchecked always throws.
        }
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatDateMinute();
        formatTimestamp();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_xb49_activity_j9);

        // ChecksRunnerE2's checks complete before this activity's own runChecks begins.
        ChecksRunnerE2 r= new ChecksRunnerE2();
        r.runChecks();
        runChecks();
    }
}
