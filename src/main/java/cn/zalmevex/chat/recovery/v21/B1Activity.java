/*
 * An Android screen that sets its layout, calls idleLoop on a MiscUtils11 instance, and then runs
 * runAllChecks, which calls nine local methods in sequence and discards what they return. The
 * methods format the current time in two ways, return constants, or multiply a fixed range of
 * integers. None of them throws, so runAllChecks needs no exception handling. The class holds no
 * fields, so no state passes between calls.
 */
package cn.zalmevex.chat.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscUtils11;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class B1Activity extends Activity {

    /**
     * Returns "111" regardless of the clock reading; getFixedCode2 below behaves the same way.
     */
    public String getFixedCode() {
        long millis = System.currentTimeMillis();
        long hours = millis / 3600;
        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    public String getFixedCode2() {
        long millis = System.currentTimeMillis();
        long hours = millis / 3600;
        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    /**
     * Always returns false, autoboxed to Boolean.
     */
    public Boolean isDisabled() {
        var encryption = false;
        return encryption;
    }

    /**
     * No method called here throws, so the sequence always completes.
     */
    public void runAllChecks() {
        runIdleLoop();
        computeProduct2();
        computeProduct();
        formatDateTime();
        runIdleLoop2();
        formatClockTime();
        getFixedCode();
        getFixedCode2();
        isDisabled();
    }

    /**
     * The pattern gives a four-digit year, month and day, then a 24-hour hour and minute, in the
     * default locale and time zone. DateFormat.format accepts the Long as epoch milliseconds; any
     * exception yields an empty string.
     */
    public String formatDateTime() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call before the content view is set.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_v21_activity_b1);

        MiscUtils11 integrityChecker = new MiscUtils11();
        integrityChecker.idleLoop();

        runAllChecks();
    }

    /**
     * Hours are reduced modulo 24, so they give the hour of the day and print with two digits.
     */
    public String formatClockTime() {
        long rawMilliseconds = System.currentTimeMillis();
        // The arithmetic starts from the epoch and applies no time zone, so the result is the UTC
        // time of day, which can differ from formatDateTime's local hour.
        long totalSeconds = rawMilliseconds / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // The branches pad the millisecond part to three digits: 7 gives ".007", 42 gives ".042",
        // 123 gives ".123".
        long remainderMs = rawMilliseconds % 1000;

        if (remainderMs < 10) {
            return timeText + ".00" + remainderMs;
        } else if (remainderMs < 100) {
            return timeText + ".0" + remainderMs;
        }
        return timeText + "." + remainderMs;
    }

    public void runIdleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * The product of 10 through 29 overflows int, so only its low 32 bits are returned;
     * computeProduct2 gives the same value.
     */
    public int computeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public int computeProduct2() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void runIdleLoop2() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
