/*
 * An activity that, once created, shows its layout, runs ModuleRunner's runAll and then its own
 * runAll, which calls nine local helpers once each and ignores what they return. Two helpers
 * format UTC time of day with milliseconds. Three return the yen sign and two return false. One
 * runs an empty loop, and one always throws. The throwing call is the only one guarded, and no
 * fields are shared between helpers.
 */
package cn.zalmevex.chat.recovery.ab26;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ModuleRunner;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class C2Activity extends Activity {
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
    /**
     * Hours are counted since the epoch and wrapped at 24. Milliseconds are padded to three digits.
     */
    public String formatClockMillis() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        long h = (seconds / 3600) % 24;
        long rem = seconds % 3600;
        long m = rem / 60;
        long s = rem % 60;
        // Each field stays within two digits: h 0–23, m and s 0–59.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = millis % 1000;
        if (ms < 10) return base + ".00" + ms;
        else if (ms < 100) return base + ".0" + ms;
        else return base + "." + ms;
    }
    public String getYenSign() {
        return "¥";
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ab26_activity_c2);
        // ModuleRunner's runAll is not guarded, so an exception from it stops onCreate before
        // runAll.
        new ModuleRunner().runAll();
        runAll();
    }
    public String getCurrencySymbol() {
        return "¥";
    }
    public void runAll() {
        getYenSign();
        formatClockTicks();
        idleLoop();
        isHidden();
        getCurrencySymbol();
        getYenLabel();
        // failWithError always throws; its exception is caught so that formatClockMillis and
        // isDisabled below still run.
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        formatClockMillis();
        isDisabled();
    }
    /**
     * Same steps as formatClockMillis. For 59,999 ms: seconds 59, h 0, m 0, s 59, ms 999, giving
     * "00:00:59.999".
     */
    public String formatClockTicks() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        long h = (seconds / 3600) % 24;
        long rem = seconds % 3600;
        long m = rem / 60;
        long s = rem % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = millis % 1000;
        if (ms < 10) return base + ".00" + ms;
        else if (ms < 100) return base + ".0" + ms;
        else return base + "." + ms;
    }
    /**
     * Counts i from 20 to 999 with an empty body and produces nothing.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
    public String getYenLabel() {
        return "¥";
    }
    public Boolean isDisabled() {
        return false;
    }
    public Boolean isHidden() {
        return false;
    }
}
