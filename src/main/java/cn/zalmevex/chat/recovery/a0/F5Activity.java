/*
 * Sets its layout, runs an FsLauncher and then its own runAll, which calls nine helpers in order
 * with no shared state. Two helpers format the current time as "yyyy-MM-dd HH:mm" in the default
 * zone, and three return false. One multiplies a range of ints and one counts in a loop.
 * throwFailure and throwError each throw a RuntimeException, which runAll catches.
 */
package cn.zalmevex.chat.recovery.a0;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.FsLauncher;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class F5Activity extends Activity {
    public String getDateText() {
        try {

            long nt = System.currentTimeMillis();
            // The long is formatted as a Number of epoch milliseconds; a failure inside the try
            // yields "" rather than an exception, so callers get no throw from here.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(nt);
        } catch (Exception e) {
            return "";
        }
    }

    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankText() {
        // Trimming "1231321" leaves seven characters, so this is false on every call, as is
        // isBlankValue.
        String text = "1231321";
        return text.trim().length() == 0;
    }

    /**
     * throwFailure is the fourth call; its exception is caught here, so isFlagOff, isBlankValue,
     * getDateText, throwError and computeFactorial still run.
     */
    public void runAll() {
        isBlankText();
        getDateStamp();
        spinWait();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isFlagOff();
        isBlankValue();
        getDateText();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        computeFactorial();
    }

    public String getDateStamp() {
        try {

            long nt = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(nt);
        } catch (Exception e) {
            return "";
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isFlagOff() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_a0_activity_f5);
        FsLauncher launcher = new FsLauncher();
        launcher.runAll();
        runAll();
    }

    public Boolean isBlankValue() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public int computeFactorial() {
        // Product of 10 through 29 in int arithmetic; it exceeds the int range, so the result
        // wraps modulo 2^32.
        int result = 1;
        int send = 30;
        for (int i = 10; i < send; i++) {
            result *= i;
        }
        return result;
    }

    public void spinWait() {
        // Counts goal from 20 up to 1000, 980 increments, and returns nothing.
        int goal = 20;
        while (goal < 1000) {
            goal++;
        }
    }
}
