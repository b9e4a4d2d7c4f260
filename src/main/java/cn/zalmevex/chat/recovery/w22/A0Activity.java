/*
 * Sets this screen's layout in onCreate, then calls runAllChecks on a new DateRunner, followed by
 * this class's runAllChecks, which calls each of its helpers once in a fixed order and discards
 * the results. The helpers use no fields, so they share no state. The try around failWithError
 * keeps its exception from stopping the sequence or onCreate.
 */
package cn.zalmevex.chat.recovery.w22;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DateRunner;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class A0Activity extends Activity {
    public int computeProduct() {
        int n = 1, i = 10;
        // Multiplies n by each i from 10 through 29; that product is far beyond int range, so Java
        // wraps it and the result is its low 32 bits read as a signed int.
        for (; i < 30; i++) n *= i;
        return n;
    }

    public void spinIdle() {
        for (int n = 20; n < 1000; n++) {
        }
    }

    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinWait() {
        for (int n = 20; n < 1000; n++) {
        }
    }

    public Boolean isDisabled() {
        boolean flag = false;
        return flag;
    }

    public int computeRangeProduct() {
        int n = 1;

        int minimum = 10;
        int maximum = 30;

        for (int i = minimum; i < maximum; i++) n *= i;
        return n;
    }

    public void spinDelay() {
        for (int n = 20; n < 1000; n++) {
        }
    }

    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            // Uses the default time zone and locale, and the pattern gives year, month, day and a
            // 24-hour hour and minute; any exception returns an empty string instead.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isPlaceholderEmpty() {
        return "1231321".trim().length() == 0;
    }

    public void runAllChecks() {
        this.computeProduct();
        this.spinIdle();
        // failWithError always throws; its exception is caught here, so the calls below it are
        // still reached.
        try {
            this.failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        this.spinWait();
        this.isDisabled();
        this.computeRangeProduct();
        this.spinDelay();
        this.formatTimestamp();
        this.isPlaceholderEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_w22_activity_a0);

        new DateRunner().runAllChecks();
        runAllChecks();
    }
}
