/*
 * An Android activity whose onCreate inflates its layout, runs a MediaController2's runAllChecks
 * and then its own. Its runAllChecks makes nine local calls and discards the results, and none of
 * the called methods throws. Two formatters give HH:mm:ss.SSS for the current epoch time and one
 * gives the date and minute. Two methods test a fixed non-blank string, one multiplies 10 through
 * 29, one loops with an empty body, and two return false.
 */
package cn.zalmevex.chat.recovery.qb42;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MediaController2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class E4Activity extends Activity {
    public int computeFactorial() {
        int args=10;
        int end=30;
        int result = 1;
        // Twenty int multiplications; the product passes the int limit early and wraps, as Java
        // int arithmetic does.
        for (int i = args; i < end; i++) {
            result *= i;
        }
        return result;
    }

    public Boolean isEnabled() {
        return false;
    }

    public String formatDateTime() {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(System.currentTimeMillis())); }
        catch (Exception e) { return ""; }
    }

    public Boolean isBlankText() {
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    public Boolean isActive() {
        return false;
    }

    public void runAllChecks() {
        isActive();
        formatClockTime();
        formatElapsedTime();
        isEmptyText();
        idleWait();
        computeFactorial();
        isEnabled();
        formatDateTime();
        isBlankText();
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {}
    }

    /**
     * The hour field is the hour of the day. Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000L;
        long millis = timestamp % 1000L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600L % 24, seconds % 3600L / 60L, seconds % 60L);
        return hms + "." + ((millis < 10) ? "00" + millis : (millis < 100) ? "0" + millis : millis);
    }

    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000L;
        long millis = timestamp % 1000L;
        // Example: 45296999 ms gives seconds 45296 and millis 999, hence 12 hours, 34 minutes, 56
        // seconds and "12:34:56.999"; 999 takes the unpadded branch.
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600L % 24, seconds % 3600L / 60L, seconds % 60L);
        return hms + "." + ((millis < 10) ? "00" + millis : (millis < 100) ? "0" + millis : millis);
    }

    public Boolean isEmptyText() {
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_qb42_activity_e4);
        MediaController2 mediaController = new MediaController2();
        // The controller's checks run first; if they throw, this activity's runAllChecks is never
        // reached.
        mediaController.runAllChecks();
        runAllChecks();
    }
}
