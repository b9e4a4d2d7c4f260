/*
 * onCreate inflates a layout, runs a ClockPlaceholderHelper's checks, then runs runAllChecks,
 * which calls each other method once and drops the results. formatClockMillis and formatClockTime
 * build the same HH:mm:ss.SSS string from the UTC epoch. formatDateNow gives local "yyyy-MM-dd
 * HH:mm", or "" on error. raiseFailure always throws and is caught. The other methods return fixed
 * values: "111", the yen sign, or false.
 */
package cn.zalmevex.chat.recovery.x23;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ClockPlaceholderHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The class-level suppression covers every member: lint's SimpleDateFormat warning, ignored return
 * values in runAllChecks, and unused members.
 */
@SuppressWarnings({"SimpleDateFormat", "ResultOfMethodCallIgnored", "unused"})
public class E4Activity extends Activity {

    // Always throws a RuntimeException wrapping a checked Exception with message "Failed".
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // "1231321" has no whitespace, so trimming leaves seven characters and the result is always
    // false.
    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    // Left-to-right string concatenation makes the result always "111".
    public String buildPlaceholder() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 3600;
        long minutes = (millis % 3600) / 60;
        long seconds = millis % 60;
        return "1" + 1 + 1;
    }

    // Only raiseFailure throws; its catch lets spinWait and isBlankText still run.
    public void runAllChecks() {
        buildPlaceholder();
        formatClockMillis();
        currencySymbol();
        currencySymbolAlt();
        formatDateNow();
        formatClockTime();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        spinWait();
        isBlankText();
    }

    // HH:mm:ss.SSS from the epoch with no time-zone offset. Hours are wrapped at 24. For example,
    // millis 3723045 gives "01:02:03.045".
    public String formatClockMillis() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // remainMillis is 0 to 999, so the branches pad every case to three digits: 7 gives ".007"
        // and 123 gives ".123".
        long remainMillis = millis % 1000;
        if (remainMillis < 10L) result = result + ".00" + remainMillis;
        else if (remainMillis < 100L) result = result + ".0" + remainMillis;
        else result = result + "." + remainMillis;
        return result;
    }

    // Default locale and time zone, so hours here are local, unlike the UTC clock formatters.
    // DateFormat.format(Object) accepts the Long as epoch milliseconds, and any exception returns
    // "".
    public String formatDateNow() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_x23_activity_e4);

        // The helper's checks complete before this activity's runAllChecks.
        ClockPlaceholderHelper clockPlaceholderHelper = new ClockPlaceholderHelper();
        clockPlaceholderHelper.runAllChecks();

        runAllChecks();
    }

    // Same string as formatClockMillis for the same instant. Millis 86399999 gives "23:59:59.999",
    // and the next millisecond wraps to "00:00:00.000".
    public String formatClockTime() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainMillis = millis % 1000;
        if (remainMillis < 10L) result = result + ".00" + remainMillis;
        else if (remainMillis < 100L) result = result + ".0" + remainMillis;
        else result = result + "." + remainMillis;
        return result;
    }

    // Runs 980 empty iterations (i from 20 to 999) with no side effect.
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    // Returns the constant yen sign.
    public String currencySymbol() {
        return "¥";
    }

    // Returns the same constant as currencySymbol.
    public String currencySymbolAlt() {
        return "¥";
    }

}
