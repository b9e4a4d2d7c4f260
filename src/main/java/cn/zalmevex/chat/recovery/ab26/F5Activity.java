/*
 * An activity that on creation shows its layout, runs PanelRunner's runAll and then its own runAll
 * inside a try block. Three helpers, raiseFailure, rethrowFailure and failWithError, each wrap a
 * checked exception in a RuntimeException. The others return "111", the yen sign, false, or the
 * UTC time of day with milliseconds. Because runAll opens with a throwing call, the catch in
 * onCreate lets creation finish.
 */
package cn.zalmevex.chat.recovery.ab26;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.PanelRunner;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class F5Activity extends Activity {
    /**
     * Returns the constant "111" whatever the time.
     */
    public String fixedCode() {
        long millis = System.currentTimeMillis();
        long h = millis / 3600;
        long rem = millis % 3600;
        long m = rem / 60;
        long s = rem % 60;
        return "111";
    }
    /**
     * Wraps a checked Exception with message "Failed" in a RuntimeException, keeping the original
     * as its cause.
     */
    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Boolean isDisabled() {
        return false;
    }
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * raiseFailure is first and always throws, so the eight calls after it are not reached from
     * here. Reordering this list changes which helpers run.
     */
    public void runAll() {
        raiseFailure();
        getYenSign();
        rethrowFailure();
        isHidden();
        isReady();
        formatClockMillis();
        fixedCode();
        failWithError();
        isDisabled();
    }
    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Boolean isHidden() {
        return false;
    }
    public Boolean isReady() {
        return false;
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ab26_activity_f5);
        // PanelRunner's runAll sits outside the try block, so an exception from it is not caught
        // here.
        new PanelRunner().runAll();
        try {
            runAll();
        } catch (RuntimeException e) {
            // runAll stops at its first failing call; the screen stays open.
        }
    }
    public String formatClockMillis() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        long h = (seconds / 3600) % 24;
        long rem = seconds % 3600;
        long m = rem / 60;
        long s = rem % 60;
        // h is 0–23 and m, s are 0–59, so each field is two characters.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // Padded to three digits below. For example, 3 becomes ".003".
        long ms = millis % 1000;
        if (ms < 10) return base + ".00" + ms;
        else if (ms < 100) return base + ".0" + ms;
        else return base + "." + ms;
    }
    public String getYenSign() {
        return "¥";
    }
}
