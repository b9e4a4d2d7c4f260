/*
 * Sets the a0 layout on creation, then calls runAllChecks on a new TaskOneRunner and then this
 * class's own runAllChecks. That sequence calls each local helper once in a fixed order. The
 * helpers share no state: they return constants, read the system clock or compute a product. The
 * one helper that throws is contained by a try in runAllChecks.
 */
package cn.zalmevex.chat.recovery.vb47;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskOneRunner;

public class A0Activity extends Activity {

    /**
     * Wraps a checked Exception("Failed") in a RuntimeException, so callers see an unchecked throw
     * whose message is "java.lang.Exception: Failed" and whose cause is the original.
     */
    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Order matters here. failWithError always throws; its exception is caught here, so spinWait
     * after it is still reached.
     */
    public void runAllChecks() {
        isAvailable();
        hasFeature();
        productOfRange();
        isActive();
        isEnabled();
        formatDate();
        isBlankText();
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        spinWait();
    }

    /**
     * Always false: the literal has seven non-space characters, so trim leaves length 7.
     */
    public Boolean hasFeature() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isAvailable() {
        return false;
    }

    public Boolean isEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_vb47_activity_a0);
        // The runner's runAllChecks is called before this activity's own, both inside onCreate on
        // the main thread.
        new TaskOneRunner().runAllChecks();
        runAllChecks();
    }


    /**
     * Formats the current time as year-month-day hour:minute using the default locale and time
     * zone. The long is boxed and treated by the formatter as epoch milliseconds. Any exception
     * yields the empty string.
     */
    public String formatDate() {
        try {
            final var date = System.currentTimeMillis();
            final var seconds = date;
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(seconds);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isActive() {
        boolean hasFeature = false;
        return hasFeature;
    }

    /**
     * Runs 980 empty iterations, i from 20 through 999, and returns nothing.
     */
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Multiplies 10 through 29 in int arithmetic, which wraps. The partial product 10·11·…·19 is
     * already 335,221,286,400, past Integer.MAX_VALUE, so the result is the low 32 bits of the
     * full product read as a signed int.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }
}
