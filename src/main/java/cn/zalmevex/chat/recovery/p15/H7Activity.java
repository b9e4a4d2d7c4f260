/*
 * Sets up an Android screen. onCreate inflates its layout, calls a method on a newly created
 * helper object, then runs runAllDemos on the main thread. runAllDemos calls a date formatter, a
 * constant flag, a blank check, two empty counting loops, a range product and a constant-returning
 * method. Two calls in it always throw a RuntimeException; each has its own try, so the calls
 * after them still execute and nothing escapes onCreate.
 */
package cn.zalmevex.chat.recovery.p15;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimestampFormatter;

public class H7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_p15_activity_h7);
        new TimestampFormatter().idleShort();
        runAllDemos();
    }

    public String formatCurrentDate() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(ts);
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Trims a fixed non-empty literal and checks for zero length, so the result is always false.
     */
    public Boolean isTextBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }
    public void runAllDemos() {
        formatCurrentDate();
        isFeatureOff();
        isTextBlank();
        idleLoop();
        spinIdle();
        // This call always throws; its exception is caught here, so productOfRange,
        // throwWrappedFailure and statusPlaceholder still run.
        try {
            throwRuntimeFailure();
        } catch (RuntimeException e) {
            // Expected: throwRuntimeFailure always throws.
        }
        productOfRange();
        try {
            throwWrappedFailure();
        } catch (RuntimeException e) {
            // Expected: throwWrappedFailure always throws.
        }
        statusPlaceholder();
    }
    public void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wraps the checked Exception it just threw in a RuntimeException with that Exception as
     * cause, so it never returns normally.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    /**
     * Both this loop and spinIdle count from 20 to 999 with an empty body, 980 iterations, and
     * change nothing.
     */
    public void idleLoop() { for (int i = 20; i < 1_000; i++) {} }
    public void spinIdle() { for (int i = 20; i < 1_000; i++) {} }
    /**
     * Returns "111" whatever the clock reads.
     */
    public String statusPlaceholder() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long s = now % 3600;
        long m = s / 60;
        long sec = s % 60;
        return "111";
    }
    public Boolean isFeatureOff() {
        return false;
    }
}
