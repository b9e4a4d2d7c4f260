/*
 * Activity that inflates its layout, calls TimeUtils28.idleLoop, then runs its own runAll. runAll
 * checks a fixed literal, formats the clock, and calls two always-throwing methods, each in its
 * own try so that the calls after them still run. No fields exist; every helper works from
 * System.currentTimeMillis or literals.
 */
package cn.zalmevex.chat.recovery.u20;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils28;

public class E4Activity extends Activity {

    /**
     * Returns Boolean.FALSE via autoboxing.
     */
    public Boolean isReady() {
        return false;
    }

    /**
     * Pattern yyyy-MM-dd HH:mm in the default time zone, with "" returned on any exception.
     */
    public String getDateTime() {
        try {
            long millis = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * isEmptyInput and spinIdle run first. failWithException then always throws; its exception is
     * caught here, so the remaining calls still execute and onCreate ends normally.
     */
    public void runAll() {
        isEmptyInput();
        spinIdle();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        getClockText();
        // This needs its own try. Inside the first try it would be skipped, because
        // failWithException throws before it.
        try {
            failWithTrace();
        } catch (RuntimeException e) {
            // Expected: failWithTrace always throws.
        }
        isReady();
        isBlank();
        getFixedCode();
        getDateTime();
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message
     * "Failed".
     */
    public void failWithTrace() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as failWithTrace.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 980 empty iterations with no side effects.
     */
    public void spinIdle() {
        for (int i = 20; i < 1000; i++) {
        }
    }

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

    /**
     * Hours since the epoch in UTC are wrapped at 24. Milliseconds are zero-padded to three digits:
     * 80 gives ".080".
     */
    public String getClockText() {
        long millis = System.currentTimeMillis();
        long secs = millis / 1000;
        // Worked example: secs 172800 is exactly 48 hours, which wraps to h 0, so the text is
        // "00:00:00".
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
     * trim leaves the fixed digit literal non-empty, so this returns false.
     */
    public Boolean isBlank() {
        String input = "1231321";
        boolean empty = input.trim().length() == 0;
        return empty;
    }

    /**
     * Same check on the same literal as isBlank, so it is also always false.
     */
    public Boolean isEmptyInput() {
        String input = "1231321";
        boolean empty = input.trim().length() == 0;
        return empty;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_u20_activity_e4);

        // idleLoop completes before runAll. An exception from it would skip runAll.
        TimeUtils28 timeUtils = new TimeUtils28();
        timeUtils.idleLoop();

        runAll();
    }
}
