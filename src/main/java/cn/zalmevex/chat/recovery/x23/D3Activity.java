/*
 * onCreate inflates a layout, runs an EmptyHelper's checks, then runs runAllChecks. That method
 * calls three methods that always throw, each inside its own catch, plus a local date formatter,
 * two blank-text checks, a spin loop, factorialProduct and isDisabled, and ignores every result.
 * No fields are kept, and only formatDateNow depends on the clock.
 */
package cn.zalmevex.chat.recovery.x23;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.EmptyHelper;

import java.text.SimpleDateFormat;

public class D3Activity extends Activity {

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
     * Same behaviour as raiseFailure.
     */
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * "1231321" has no whitespace, so the trimmed length is 7 and the method always returns false.
     */
    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Same behaviour as raiseFailure.
     */
    public void raiseFailureAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Three separate try blocks are used; if they were merged into one, the first throw would skip
     * every call after it.
     */
    public void runAllChecks() {
        try {
            raiseFailureAlt();
        } catch (RuntimeException e) {
            // Expected: raiseFailureAlt always throws.
        }
        formatDateNow();
        isBlankTextAlt();
        spinWait();
        factorialProduct();
        isDisabled();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        isBlankText();
    }

    /**
     * Same result as isBlankText: always false.
     */
    public Boolean isBlankTextAlt() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Default locale and time zone. DateFormat.format(Object) takes the Long as epoch
     * milliseconds, and any exception yields "".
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

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_x23_activity_d3);

        // The helper's checks finish before this activity's runAllChecks starts.
        EmptyHelper emptyHelper = new EmptyHelper();
        emptyHelper.runAllChecks();

        runAllChecks();
    }

    @SuppressWarnings("unused")
    public Boolean isDisabled() {
        return false;
    }

    @SuppressWarnings("unused")
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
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
