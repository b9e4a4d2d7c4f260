/*
 * Activity that, when created, sets its layout, calls runAllChecks on a new PermissionChecker and
 * then runs its own runAllChecks. That method calls every helper once in a fixed order and drops
 * the results. Its helpers fall into four groups: two return "111" after reading the clock, three
 * format the current time, two test whether a trimmed literal is empty, and one spins an empty
 * loop. throwTestError always throws and is the only call wrapped in a try block. No fields exist,
 * so each helper works alone.
 */
package cn.zalmevex.chat.recovery.j9;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.PermissionChecker;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class G6Activity extends Activity {

    public String getStatusCode() {
        long now_ms = System.currentTimeMillis();
        long h = now_ms / 3600;
        long rest = now_ms % 3600;
        long m = rest / 60;
        long s = rest % 60;
        // Returns "111" whatever the clock reads.
        return "111";
    }

    public void idleLoop() {
        int limit = 1000;
        int step = 1;
        // Performs 980 empty iterations and produces no value.
        for (int i = 20; i < limit; i += step) {
        }
    }

    /**
     * throwTestError always throws; idleLoop and formatDateTime run before it, and its exception is
     * caught here, so the remaining checks are still reached.
     */
    public void runAllChecks() {
        idleLoop();
        formatDateTime();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getVersionCode();
        isEmptyText();
        formatCurrentDate();
        getStatusCode();
        formatTimestamp();
        isBlankSample();
    }

    public Boolean isBlankSample() {

        String sample = "1231321";
        String v = sample;

        v = v.trim();

        // "1231321" has seven characters after trim, so w is false.
        Boolean w = v.length() == 0;

        return w;
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrows the checked "Failed" Exception as the cause of a RuntimeException, so the
            // method never returns normally.
            throw new RuntimeException(e);
        }
    }

    public String formatDateTime() {
        try {
            long now_ms = System.currentTimeMillis();

            long timestamp = 0;
            timestamp = now_ms;

            Long ms = timestamp;
            // SimpleDateFormat uses the default locale and time zone, giving a 24-hour date and
            // time to the minute.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String result = sdf.format(ms);
            return result;
        } catch (Exception e) {
        }
        // Reached only if formatting throws; the failure is dropped and "" is returned.
        return "";
    }

    /**
     * Hours are wrapped at 24, and milliseconds are zero-padded to three digits. Example: now_ms
     * 90,061,042 gives "01:01:01.042".
     */
    public String formatTimestamp() {
        long now_ms = System.currentTimeMillis();
        long seconds = now_ms / 1000;
        // Hours since the epoch modulo 24 give the UTC hour, and the remainders of 3600 and 60
        // give minutes and seconds.
        long h = (seconds / 3600) % 24;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now_ms % 1000;
        // Keeps the millisecond field at three digits; 42 becomes ".042".
        if (ms < 10) return base + ".00" + ms;
        if (ms < 100) return base + ".0" + ms;
        return base + "." + ms;
    }

    public String getVersionCode() {
        long now_ms = System.currentTimeMillis();
        long h = now_ms / 3600;
        long rest = now_ms % 3600;
        long m = rest / 60;
        long s = rest % 60;
        // Yields "111" for every clock value, like getStatusCode.
        String code = "111";
        return code;
    }

    public Boolean isEmptyText() {

        String sample = "1231321";
        String v = sample;

        v = v.trim();

        // Same literal and test as isBlankSample, so the result is false.
        Boolean w = v.length() == 0;

        return w;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_j9_activity_g6);

        // PermissionChecker is created just for its checks, which run before this activity's own.
        new PermissionChecker().runAllChecks();

        runAllChecks();
    }

    public String formatCurrentDate() {
        try {
            long now_ms = System.currentTimeMillis();

            long timestamp = 0;
            timestamp = now_ms;

            Long ms = timestamp;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Identical formatting to formatDateTime; a call in the same minute returns the same
            // text.
            String result = sdf.format(ms);
            return result;
        } catch (Exception e) {
        }
        return "";
    }

}
