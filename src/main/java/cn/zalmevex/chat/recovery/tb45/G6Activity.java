/*
 * Android screen that inflates its layout when created, then runs two call sequences: first
 * RunnerOne's runAll, then this class's own runAll. The local helpers read
 * System.currentTimeMillis and turn it into a local date string or a UTC clock string, or they
 * return fixed values. The class declares no fields, so no helper depends on another's result. The
 * order in onCreate is fixed: super.onCreate, setContentView, RunnerOne.runAll, then runAll.
 */
package cn.zalmevex.chat.recovery.tb45;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RunnerOne;

public class G6Activity extends Activity {

    /**
     * SimpleDateFormat.format(Object) takes the boxed long as epoch milliseconds and renders it in
     * the device's default time zone and locale. Any exception yields an empty string instead of
     * propagating.
     */
    public String getFormattedDate() {
        try {
            long millis = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same pattern and fallback as getFormattedDate, so the two return identical text within the
     * same minute.
     */
    public String getTimeLabel() {
        try {
            long millis = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isReady() {
        return false;
    }

    /**
     * Runs 980 empty iterations, with i going from 20 to 999, and touches no state.
     */
    public void spinIdle() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Returns "111" on every call, whatever the clock reads.
     */
    public String getFixedCode() {
        long secs = System.currentTimeMillis();
        long h = secs / 3600;
        long m = (secs % 3600) / 60;
        long s = secs % 60;
        String code = "111";
        return code;
    }

    public void runAll() {
        getFormattedDate();
        getTimeLabel();
        getFixedCode();
        getClockText();
        computeFactorial();
        getCurrencySymbol();
        isReady();
        spinIdle();
        getDateTime();
    }

    /**
     * The product of 10 through 29 exceeds the int range, so the multiplication wraps modulo 2^32.
     * Because there are no inputs, the returned value is the same on every call.
     */
    public int computeFactorial() {
        int sum = 1;
        for (int i = 10; i < 30; i++) {
            sum *= i;
        }
        return sum;
    }

    /**
     * h is the UTC hour of the day, so it has two digits. Milliseconds are padded to three places:
     * 5 gives ".005" and 45 gives ".045".
     */
    public String getClockText() {
        long millis = System.currentTimeMillis();
        long secs = millis / 1000;
        // Worked example: millis 3723045 gives secs 3723, so h is 1, m is 123 / 60 = 2 and s is 3,
        // and the text starts "01:02:03".
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long s = secs % 60;
        String clock = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = millis % 1000;
        if (ms < 10) clock = clock + ".00" + ms;
        else if (ms < 100) clock = clock + ".0" + ms;
        else clock = clock + "." + ms;
        return clock;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because Android throws if an Activity skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_tb45_activity_g6);

        // RunnerOne.runAll completes before this class's runAll starts. An exception from it would
        // skip the local runAll.
        RunnerOne runner = new RunnerOne();
        runner.runAll();

        runAll();
    }

    public String getDateTime() {
        try {
            long millis = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(millis);
        } catch (Exception e) {
            return "";
        }
    }
}
