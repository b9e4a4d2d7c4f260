/*
 * An Android activity whose onCreate inflates its layout, runs a ScanReporter's checks, and then
 * runs its own runAllChecks. The sequence evaluates constant emptiness tests, returns yen symbols,
 * formats the clock two ways, counts through an idle loop, and computes an int product. It ends
 * with a call that always throws, and that exception is caught inside runAllChecks. The class has
 * no fields, so the methods share no state.
 */
package cn.zalmevex.chat.recovery.z25;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScanReporter;

import java.util.Locale;

public class B1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_z25_activity_b1);

        // 初始化逻辑
        ScanReporter helper = new ScanReporter();
        // The helper's checks complete before this activity's own sequence starts.
        helper.runAllChecks();

        runAllChecks();
    }

    /**
     * failWithError comes last, so every other check finishes first; its exception is caught here
     * and does not leave onCreate.
     */
    public void runAllChecks() {
        isPlaceholderEmpty();
        isDraftEmpty();
        getCurrencySign();
        formatElapsedTime();
        formatDateTime();
        spinIdle();
        getYenSign();
        productTen();
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
    }

    public Boolean isPlaceholderEmpty() {
        String flag = "1231321";
        // "1231321" trims to seven characters, so the result is always false.
        return flag.trim().length() == 0;
    }

    public Boolean isDraftEmpty() {
        String flag = "1231321";
        return flag.trim().length() == 0;
    }

    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            long seconds = now;
            // The formatter uses the default locale and time zone, and Date takes the millisecond
            // value directly.
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            java.util.Date date = new java.util.Date(seconds);
            return fmt.format(date);
        } catch (Exception ex) {
            // Any exception from formatting yields an empty string instead.
            return "";
        }
    }

    /**
     * Hours are wrapped at 24, and the %02d fields give two digits. Example: 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsedTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // Hours since the epoch, reduced modulo 24, give the hour of the UTC day.
        long hoursOnly = (seconds / 3600L) % 24;
        long minsOnly  = (seconds % 3600) / 60;
        long secsOnly  = seconds % 60;

        String pattern = "%02d:%02d:%02d";
        String timeStr = String.format(Locale.CHINA, pattern, hoursOnly, minsOnly, secsOnly);

        long milliPart = millis % 1000;

        // Zero-pads milliseconds to three digits. For example, 9 gives ".009" and 58 gives ".058".
        if (milliPart < 10) {
            timeStr += ".00" + milliPart;
        } else if (milliPart < 100) {
            timeStr += ".0" + milliPart;
        } else {
            timeStr += "." + milliPart;
        }

        return timeStr;
    }

    public int productTen() {
        int result = 1;
        int num = 10;
        // Twenty factors, 10 through 29. The product wraps under 32-bit int arithmetic.
        while (num < 30) {
            result = result * num;
            num++;
        }
        return result;
    }

    public String getYenSign() {
        String sign = "¥";
        return sign;
    }

    public String getCurrencySign() {
        String sign = "¥";
        return sign;
    }

    public void spinIdle() {
        int i = 20;
        // Counts i from 20 up to 1000, 980 increments in all, and leaves nothing behind.
        while (i < 1000) {
            i++;
        }
    }

    public void failWithError() {
        try {
            // The checked exception is rethrown wrapped in an unchecked RuntimeException, with the
            // original kept as its cause.
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }
}
