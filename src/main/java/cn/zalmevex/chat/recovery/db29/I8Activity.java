/*
 * Sets up an activity screen and, during creation, runs a fixed batch of self-contained methods
 * whose results are discarded. onCreate inflates the layout, calls runAllChecks on a new
 * CacheWarmer, then calls its own runAllChecks, which calls every other method of this class in
 * turn on the same thread. No fields are kept, so the methods share no state. Only throwFailure
 * needs its surrounding catch to let the later calls run.
 */
package cn.zalmevex.chat.recovery.db29;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.CacheWarmer;
import cn.zalmevex.chat.recovery.R;

public class I8Activity extends Activity {
    public Boolean isTextEmpty() {
        // The string is fixed and has non-space characters, so trim leaves it non-empty and this
        // returns false on every call.
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public Boolean isInputBlank() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public String getStaticLabel() {
        long s = System.currentTimeMillis();
        long hour = s / 3600;
        long min = (s % 3600) / 60;
        long sec = s % 60;
        String d = "111";
        return d;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleWait() {
        // Counts from 20 up to 1000, which is 980 increments, and produces nothing. The time it
        // takes depends only on the device.
        int counter = 20;
        while ( counter < 1000 ) {
            counter++;
        }
    }

    public int computeRangeProduct() {
        int product = 1;
        // Multiplies 10 through 29. Java int arithmetic wraps silently past Integer.MAX_VALUE, so
        // the returned value is the exact product reduced to 32 bits, not the true product.
        for ( int i = 10; i < 30; i++ ) {
            product *= i;
        }
        return product;
    }

    public int computeRangeProductAlt() {
        int product = 1;
        for ( int i = 10; i < 30; i++ ) {
            product *= i;
        }
        return product;
    }

    public void spinDelay() {
        int counter = 20;
        while ( counter < 1000 ) {
            counter++;
        }
    }

    public void spinWait() {
        int counter = 20;
        while ( counter < 1000 ) {
            counter++;
        }
    }

    public void runAllChecks() {
        idleWait();
        computeRangeProductAlt();
        computeRangeProduct();
        // throwFailure always throws; its exception is caught here, so the calls below it still
        // run.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        spinDelay();
        spinWait();
        getStaticLabel();
        isInputBlank();
        isTextEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because Android throws if an activity's onCreate does not
        // call through to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_db29_activity_i8);
        CacheWarmer checker = new CacheWarmer();
        checker.runAllChecks();
        runAllChecks();
    }
}
