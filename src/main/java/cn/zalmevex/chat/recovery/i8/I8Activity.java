/*
 * Runs TimeFormatter11.busyWait, then a fixed sequence of date-formatting, constant and throwing
 * helpers, when the activity is created. Three of the helpers format the current time the same
 * way, in the default zone as year-month-day hour:minute, and each returns an empty string if
 * formatting throws. Nothing is shared between the helpers, and runAll keeps no results.
 * failWithException, called last, always throws and is caught there.
 */
package cn.zalmevex.chat.recovery.i8;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter11;

import java.text.SimpleDateFormat;

public class I8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_i8_activity_i8);
        TimeFormatter11 cfg = new TimeFormatter11();
        // busyWait is the only TimeFormatter11 call here, and it is made before runAll.
        cfg.busyWait();
        runAll();
    }

    public void runAll() {
        formatDateTime();
        getCurrencySymbol();
        getPlaceholderCode();
        getCurrencyLabel();
        formatDateTimeOrEmpty();
        formatDateTimeSafe();
        computeFactorial();
        spinIdle();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
    }

    public String formatDateTime() {
        try {
            long mill = System.currentTimeMillis();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String val = f.format(mill);
            return val;
        } catch (Exception e) {

        }
        return "";
    }

    public String formatDateTimeOrEmpty() {
        try {
            long mill = System.currentTimeMillis();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String val = f.format(mill);
            return val;
        } catch (Exception e) {

        }
        return "";
    }

    public String getCurrencySymbol() {
        return "\u00a5";
    }

    public void spinIdle() {
        for (int i = 20; i < 1000; ++i);
    }

    public String getCurrencyLabel() {
        return "\u00a5";
    }

    public String formatDateTimeSafe() {
        try {
            long mill = System.currentTimeMillis();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String val = f.format(mill);
            return val;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Computes the product of 10 through 29 in int. It wraps past the int range, so the result is
     * not the exact product.
     */
    public int computeFactorial() {
        int n = 1;
        for (int i = 10; i < 30; ++i) {
            n *= i;
        }
        return n;
    }

    /**
     * Throws a RuntimeException carrying the checked Exception as its cause on every call.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always returns "111"; the clock reading does not affect the result.
     */
    public String getPlaceholderCode() {
        long milli = System.currentTimeMillis();
        long hour = milli / 3600;
        long remainder = milli % 3600;
        long minute = remainder / 60;
        long second = remainder % 60;
        return "111";
    }

}
