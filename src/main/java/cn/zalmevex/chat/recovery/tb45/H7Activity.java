/*
 * Activity that inflates its layout, calls TimeUtils18.spinWaitShort, then runs its own runAll.
 * runAll calls clock-formatting helpers, constant getters, an int product, and failWithException,
 * whose RuntimeException it swallows so the later calls still run. The class has no fields, and
 * every helper recomputes its result from the clock or from literals on each call.
 */
package cn.zalmevex.chat.recovery.tb45;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils18;

public class H7Activity extends Activity {

    /**
     * Formats the clock with the pattern yyyy-MM-dd HH:mm, which is 24-hour with no seconds, in
     * the default time zone. On any exception it returns an empty string.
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
     * Identical to getDateTime, including the "" fallback.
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
     * failWithException always throws; its exception is caught here, so the calls after it still
     * run and nothing leaves onCreate.
     */
    public void runAll() {
        computeFactorial();
        getStaticCode();
        getFixedCode();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        getFormattedDate();
        isEnabled();
        isActive();
        getClockText();
        getDateTime();
    }

    /**
     * Returns "111" on every call; the clock reading does not change it.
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
     * Wraps a checked Exception with the message "Failed" as the cause of an unchecked
     * RuntimeException, so callers need no throws clause. The method never returns normally.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as getFixedCode: always "111".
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
     * Multiplies 10 through 29 in int, which wraps past the int range. The result is fixed because
     * there is no input.
     */
    public int computeFactorial() {
        int sum = 1;
        for (int i = 10; i < 30; i++) {
            sum *= i;
        }
        return sum;
    }

    /**
     * Autoboxes false, so callers get Boolean.FALSE and never null.
     */
    public Boolean isEnabled() {
        return false;
    }

    public Boolean isActive() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_tb45_activity_h7);

        TimeUtils18 timeUtils = new TimeUtils18();
        // This runs before runAll. If spinWaitShort throws, runAll is skipped.
        timeUtils.spinWaitShort();

        runAll();
    }

    /**
     * h is hours since the epoch in UTC, wrapped at 24. The fraction is always three digits: 7 ms
     * gives ".007".
     */
    public String getClockText() {
        long millis = System.currentTimeMillis();
        long secs = millis / 1000;
        // Worked example of the wrap: secs 90061 gives 25 whole hours, which becomes h 1 after %
        // 24. Then m is 61 / 60 = 1 and s is 1, giving "01:01:01".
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
}
