/*
 * Activity that inflates its layout, runs RunnerFive.runAll, then its own runAll. runAll reads the
 * clock through two UTC clock formatters, returns fixed strings and flags, and calls
 * failWithException inside a try so the remaining calls still run. The class has no fields, so
 * each helper works only from System.currentTimeMillis or literals.
 */
package cn.zalmevex.chat.recovery.u20;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RunnerFive;

public class A0Activity extends Activity {

    /**
     * Returns "111" on every call.
     */
    public String getFixedCode() {
        long secs = System.currentTimeMillis();
        long h = secs / 3600;
        long m = (secs % 3600) / 60;
        long s = secs % 60;
        String code = "111";
        return code;
    }

    public Boolean isEnabled() {
        return false;
    }

    /**
     * Same as getFixedCode: the result is always "111".
     */
    public String getStaticCode() {
        long secs = System.currentTimeMillis();
        long h = secs / 3600;
        long m = (secs % 3600) / 60;
        long s = secs % 60;
        String code = "111";
        return code;
    }

    /**
     * failWithException is the fifth call and always throws. Its exception is caught here, so
     * spinIdle, isReady, getFixedCode and isEnabled still run and nothing leaves onCreate.
     */
    public void runAll() {
        getStaticCode();
        getClockText();
        getCurrencySymbol();
        getTimeText();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        spinIdle();
        isReady();
        getFixedCode();
        isEnabled();
    }

    /**
     * Returns the literal "¥".
     */
    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * h is the UTC hour of day. Milliseconds are padded to three digits: 9 gives ".009".
     */
    public String getClockText() {
        long millis = System.currentTimeMillis();
        long secs = millis / 1000;
        // Worked example: secs 86399 gives 23 hours after % 24, m is 3599 / 60 = 59 and s is 59,
        // so the text is "23:59:59".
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

    /**
     * Same computation as getClockText, so two calls in the same millisecond give equal text.
     */
    public String getTimeText() {
        long millis = System.currentTimeMillis();
        long secs = millis / 1000;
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

    /**
     * Wraps a checked Exception with the message "Failed" as the cause of a RuntimeException. This
     * method never returns normally.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first; Android throws otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_u20_activity_a0);

        // RunnerFive runs to completion before the local runAll.
        RunnerFive runner = new RunnerFive();
        runner.runAll();

        runAll();
    }

    /**
     * 980 empty iterations with no side effects.
     */
    public void spinIdle() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Returns Boolean.FALSE via autoboxing.
     */
    public Boolean isReady() {
        return false;
    }
}
