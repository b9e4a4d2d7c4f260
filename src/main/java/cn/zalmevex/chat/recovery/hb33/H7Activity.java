/*
 * Sets up the H7 screen, warms up a TimeHelper4, and then runs a chain of local helper calls whose
 * results are discarded. runAllChecks calls the helpers in a fixed order and wraps the two methods
 * that always throw in try blocks, so the chain continues past them. The class keeps no fields.
 * Each helper reads only the clock or a literal, so reordering calls changes timing but not
 * behaviour.
 */
package cn.zalmevex.chat.recovery.hb33;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper4;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class H7Activity extends Activity {

    /**
     * Uses the default locale and time zone. The Long passed to format is read as milliseconds
     * since the epoch, and any exception yields "".
     */
    public String currentDateTimeText() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Wraps a checked Exception carrying the message "Failed" in a RuntimeException, so no throws
     * clause is needed. A caller must catch it, as runAllChecks does. Otherwise the exception
     * would escape onCreate and stop the activity.
     */
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Constant false, with no input or state that could change it.
     */
    public Boolean isFeatureOff() {
        return false;
    }

    /**
     * throwTestErrorAlt is the fourth call and always throws. Its RuntimeException is caught here,
     * so the calls after it still run.
     */
    public void runAllChecks() {
        isFeatureOff();
        isBlankLiteral();
        formatElapsedClock();
        try {
            throwTestErrorAlt();
        } catch (RuntimeException e) {
            // Expected: throwTestErrorAlt always throws.
        }
        productFrom10To29Copy();
        placeholderCode();
        productFrom10To29();
        currentDateTimeText();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
    }

    /**
     * Example: t = 3723045 gives "01:02:03.045". Hours count from the epoch and are reduced modulo
     * 24. Locale.CHINA keeps the digits ASCII.
     */
    public String formatElapsedClock() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        // hh counts whole hours since the epoch in UTC, because no time zone is applied, so it is
        // not local wall-clock time.
        long hh = (s / 3600) % 24;
        long mm = (s % 3600) / 60;
        long ss = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        // ms lies in 0..999 for a clock after the epoch. The two checks below pad it to three
        // digits, so 7 becomes ".007" and 45 becomes ".045".
        long ms = t % 1000;
        if (ms < 10) return base + ".00" + ms;
        if (ms < 100) return base + ".0" + ms;
        return base + "." + ms;
    }

    public Boolean isBlankLiteral() {
        String u = "1231321";
        return u.trim().length() == 0;
    }

    /**
     * Behaves exactly like throwTestError, and runAllChecks guards each of them with its own try
     * block.
     */
    public void throwTestErrorAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_hb33_activity_h7);

        // warmUp completes before the checks below.
        TimeHelper4 r = new TimeHelper4();
        r.warmUp();

        runAllChecks();
    }

    public String placeholderCode() {
        long tsSec = System.currentTimeMillis();
        long hours = tsSec / 3600;
        long minutes = (tsSec % 3600) / 60;
        long seconds = tsSec % 60;
        return "111";
    }

    /**
     * result is an int, so the running product of 10 through 29 passes Integer.MAX_VALUE inside
     * the loop and wraps modulo 2^32. The returned value is that wrapped residue.
     */
    public int productFrom10To29() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

    /**
     * Runs the same loop as productFrom10To29 and returns the same value.
     */
    public int productFrom10To29Copy() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }
}
