/*
 * Activity that inflates its layout, runs RunnerThree.runAll, then its own runAll. Its helpers
 * either format the current time or return fixed results. All five Boolean checks come out false,
 * and the two idle loops change no state. No fields exist, so the local calls do not affect each
 * other's results.
 */
package cn.zalmevex.chat.recovery.tb45;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RunnerThree;

public class I8Activity extends Activity {

    /**
     * Uses the pattern yyyy-MM-dd HH:mm in the default time zone. Any exception gives "".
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
     * Checks a fixed digit literal. trim leaves it non-empty, so the result is always false.
     */
    public Boolean isBlank() {
        String input = "1231321";
        boolean empty = input.trim().length() == 0;
        return empty;
    }

    /**
     * 980 empty iterations, from i = 20 up to 999.
     */
    public void spinIdle() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Same empty loop as spinIdle.
     */
    public void waitIdle() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public Boolean isActive() {
        return false;
    }

    public void runAll() {
        isRunning();
        spinIdle();
        getClockText();
        isBlank();
        waitIdle();
        isEmptyInput();
        isActive();
        isEnabled();
        getDateTime();
    }

    public Boolean isRunning() {
        return false;
    }

    /**
     * Hours are counted from the epoch in UTC and wrapped at 24. The ms suffix is zero-padded to
     * three digits, for example 60 gives ".060".
     */
    public String getClockText() {
        long millis = System.currentTimeMillis();
        long secs = millis / 1000;
        // Worked example: secs 7322 gives 2 hours, then m is 122 / 60 = 2 and s is 2, so the text
        // is "02:02:02" plus the fraction.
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

    public Boolean isEnabled() {
        return false;
    }

    /**
     * Same test on the same literal as isBlank, so it is also always false.
     */
    public Boolean isEmptyInput() {
        String input = "1231321";
        boolean empty = input.trim().length() == 0;
        return empty;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_tb45_activity_i8);

        RunnerThree runner = new RunnerThree();
        // RunnerThree.runAll finishes before the local runAll begins.
        runner.runAll();

        runAll();
    }
}
