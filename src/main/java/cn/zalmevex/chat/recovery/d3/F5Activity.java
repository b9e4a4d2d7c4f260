/*
 * Sets its layout, runs a helper object's sequence, then runAll calls each local helper once and
 * ignores what it returns. Two helpers format the UTC time of day by hand and two format the local
 * date and minute through SimpleDateFormat, each reading the clock separately. crashNow and
 * throwFailure always throw RuntimeExceptions that runAll catches, and the rest return a constant
 * flag, sign or blank test. No fields are shared.
 */
package cn.zalmevex.chat.recovery.d3;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateTimeUtil;

import java.text.SimpleDateFormat;

public class F5Activity extends Activity {


    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            // Uses the device's default time zone and locale at minute precision, unlike the
            // hand-built UTC strings; any exception returns "".
            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return myFmt2.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public void throwFailure() {
        try {
            // Callers receive an unchecked RuntimeException whose cause is the checked exception
            // with message "Failed".
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrap checked exception in runtime one; may be caught or propagated
            throw new RuntimeException(ex);
        }
    }

    public String formatClockTime() {
        java.util.Locale locale = java.util.Locale.CHINA;
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 1000;
        // No zone is applied, so this is the UTC hour: nowMs 3,723,045 gives 3723 seconds, hour 1,
        // minute 2, second 3.
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStamp = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds);
        long milli = nowMs % 1000;
        // Pads to three digits, so 45 ms becomes ".045" and the example reads "01:02:03.045".
        if (milli < 10) {
            timeStamp += ".00" + milli;
        } else if (milli < 100) {
            timeStamp += ".0" + milli;
        } else {
            timeStamp += "." + milli;
        }
        return timeStamp;
    }

    /**
     * No interval is measured here; output matches formatClockTime, the UTC time of day with hours
     * wrapped at 24.
     */
    public String formatElapsedClock() {
        java.util.Locale locale = java.util.Locale.CHINA;
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStamp = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds);
        long milli = nowMs % 1000;
        if (milli < 10) {
            timeStamp += ".00" + milli;
        } else if (milli < 100) {
            timeStamp += ".0" + milli;
        } else {
            timeStamp += "." + milli;
        }
        return timeStamp;
    }

    /**
     * The first four calls complete; crashNow then always throws, and its exception is caught here,
     * so getYenSign, formatDateTime, throwFailure and formatClockTime are still reached.
     */
    public void runAll() {
        formatElapsedClock();
        isEnabled();
        formatDateStamp();
        isBlankSample();
        try {
            crashNow();
        } catch (RuntimeException e) {
            // Expected: crashNow always throws.
        }
        getYenSign();
        formatDateTime();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatClockTime();
    }

    /**
     * Same body as formatDateTime; the two strings differ when the minute changes between the two
     * clock readings.
     */
    public String formatDateStamp() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return myFmt2.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Always false, as a boxed Boolean.
     */
    public Boolean isEnabled() {
        Boolean status = false;
        return status;
    }

    public Boolean isBlankSample() {
        String sample = "1231321";
        // "1231321" has seven characters after trim, so this is false.
        return sample.trim().length() == 0;
    }

    public void crashNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrap checked exception in runtime one; may be caught or propagated
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns the yen sign, U+00A5.
     */
    public String getYenSign() {
        return "\u00a5";
    }

    /**
     * 输出页面内容。
     *
     * @param savedInstanceState 如果Activity是重新初始化，此参数包含之前保存的数据；如果是第一次初始化，此参数的值是null。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_d3_activity_f5);

        // The helper's runAll completes before this screen's runAll, both on the thread running
        // onCreate, and nothing here catches an exception from it.
        DateTimeUtil dateTimeUtil = new DateTimeUtil();
        dateTimeUtil.runAll();

        runAll();
    }
}
