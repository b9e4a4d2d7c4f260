/*
 * An Activity whose onCreate sets its layout, calls runChecks on a new LoopHelper8 and then the
 * local runChecks. getDateText, getTimestamp, getCurrentDate and getShortDate share one body: each
 * formats the current instant with "yyyy-MM-dd HH:mm" in the default time zone and returns "" if
 * formatting throws. Their results differ only when the minute changes between calls. throwError
 * always throws, and runChecks catches it as its last step.
 */
package cn.zalmevex.chat.recovery.l11;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.LoopHelper8;
import cn.zalmevex.chat.recovery.R;

public class G6Activity extends Activity {

    /**
     * Trims a fixed non-empty literal, so the result is always false.
     */
    public Boolean isTextBlank() {
        String val = "1231321";
        return val.trim().length() == 0;
    }
    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * calls or threads.
     */
    public String getDateText() {
        try {
            long timestamp = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = sdf.format(timestamp);
            return date;
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Always throws a RuntimeException wrapping a checked Exception "Failed".
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Always returns a boxed false.
     */
    public Boolean isDisabled() {
        Boolean b = false;
        return b;
    }
    /**
     * throwError is last, so every other check runs first; its RuntimeException is caught here and
     * does not leave onCreate.
     */
    public void runChecks() {
        isDisabled();
        getCurrentDate();
        getTimestamp();
        getShortDate();
        computeProduct();
        getDummyText();
        isTextBlank();
        getDateText();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
    }
    /**
     * Same body as getDateText.
     */
    public String getTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = sdf.format(timestamp);
            return date;
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Same body as getDateText.
     */
    public String getCurrentDate() {
        try {
            long timestamp = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = sdf.format(timestamp);
            return date;
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Same body as getDateText; despite the name, it returns the full date-and-minute pattern.
     */
    public String getShortDate() {
        try {
            long timestamp = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = sdf.format(timestamp);
            return date;
        } catch (Exception e) {
            return "";
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate is required by the Activity lifecycle and runs before the layout
        // and helper calls.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_l11_activity_g6);
        LoopHelper8 obj = new LoopHelper8();
        obj.runChecks();
        runChecks();
    }
    /**
     * Always returns "111".
     */
    public String getDummyText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
    }
    /**
     * Multiplies 1 by each integer from 10 up to 29 in int arithmetic.
     */
    public int computeProduct() {
        int result = 1; for (int i = 10; i < 30; i++) result *= i; return result;
    }
}
