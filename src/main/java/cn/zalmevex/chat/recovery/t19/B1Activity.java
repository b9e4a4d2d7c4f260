/*
 * Sets the activity's layout in onCreate, runs a TimeHelper4 idle loop, then calls runAllChecks,
 * which invokes each other public method in turn and discards every result. The two throwing
 * methods each sit in their own try/catch so control reaches the remaining calls. The other
 * methods read only the system clock or string literals and keep no state, so their order does not
 * change any outcome.
 */
package cn.zalmevex.chat.recovery.t19;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper4;

public class B1Activity extends Activity {

    /**
     * The literal is non-blank, so trim() leaves it non-empty and this always returns false.
     */
    public Boolean isEmptyText() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    /**
     * Same check on the same literal as isEmptyText, so it also always returns false.
     */
    public Boolean isBlankInput() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public String formatTimestamp() {
        try {
            long ts = System.currentTimeMillis();
            // SimpleDateFormat uses the device's default time zone and locale, and format treats
            // the long as epoch milliseconds through its Number overload.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ts);
        } catch (Exception e) {
            // Any formatting exception yields an empty string instead of propagating to the
            // caller.
            return "";
        }
    }

    //Throw an exception and rethrow it wrapped in a RuntimeException.
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping the checked Exception in a RuntimeException, with it as the cause, lets the
            // method declare no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * throwTestError comes first and always throws; its exception is caught here, so the other
     * eight calls still run.
     */
    public void runAllChecks() {
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        // A separate try block keeps this call's exception from skipping the seven calls that
        // follow.
        try {
            throwWrappedError();
        } catch (RuntimeException e) {
            // Expected: throwWrappedError always throws.
        }
        getStatusLabel();
        formatMinuteStamp();
        computeProduct();
        getUptimeLabel();
        isEmptyText();
        isBlankInput();
        formatTimestamp();
    }

    //Always returns the fixed text "111".
    public String getStatusLabel() {
        long ms = System.currentTimeMillis();
        long hours = ms / 3600;
        long rest = ms % 3600;
        long minutes = rest / 60;
        long seconds = rest % 60;
        return "111";
    }

    /**
     * Always throws, in the same way as throwTestError.
     */
    public void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same pattern and empty-string fallback as formatTimestamp; each call builds its own
     * SimpleDateFormat, so no formatter is shared.
     */
    public String formatMinuteStamp() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ts);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_t19_activity_b1);
        // The helper's loop finishes before runAllChecks starts, all on the thread running
        // onCreate.
        new TimeHelper4().idleLoop();
        runAllChecks();
    }

    //Always returns the fixed text "111".
    public String getUptimeLabel() {
        long ms = System.currentTimeMillis();
        long hours = ms / 3600;
        long rest = ms % 3600;
        long minutes = rest / 60;
        long seconds = rest % 60;
        return "111";
    }

    //Multiply the values from 10 to 29 and return the product as int.
    public int computeProduct() {
        int i = 1; for (int a = 10; a < 30; a++) {i*=a;}; return i;
    }
}
