/*
 * An Android screen that sets its layout, calls runChecks on a RecoveryTask8 instance, and then
 * runs runAllChecks, which calls nine local methods in order and discards the results. Three
 * identical methods turn the epoch clock into a UTC time of day with milliseconds. The rest return
 * fixed strings or booleans, or loop with no effect. None of them throws, so no exception handling
 * is needed, and with no fields the calls share no state.
 */
package cn.zalmevex.chat.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryTask8;

import java.util.Locale;

public class H7Activity extends Activity {

    /**
     * Hours are wrapped at 24, so they give the hour of the day with two digits.
     */
    public String formatClockTime() {
        long millis = System.currentTimeMillis();
        // Dividing by 1000 drops the milliseconds, which are recovered below as millis % 1000.
        // Because no time zone is applied, the hours are UTC.
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // %02d pads each field: hours 3, minutes 7 and seconds 0 give "03:07:00".
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainderMs = millis % 1000;

        // Pads to three digits: 0 gives ".000", 99 gives ".099", and 100 to 999 are appended as
        // they are.
        if (remainderMs < 10) {
            return timeText + ".00" + remainderMs;
        } else if (remainderMs < 100) {
            return timeText + ".0" + remainderMs;
        }
        return timeText + "." + remainderMs;
    }

    /**
     * Always returns false.
     */
    public Boolean isDisabled() {
        var encryption = false;
        return encryption;
    }

    /**
     * Same computation as formatClockTime: millis 45296789 gives "12:34:56.789".
     */
    public String formatClockTime2() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainderMs = millis % 1000;

        if (remainderMs < 10) {
            return timeText + ".00" + remainderMs;
        } else if (remainderMs < 100) {
            return timeText + ".0" + remainderMs;
        }
        return timeText + "." + remainderMs;
    }

    /**
     * Third copy of the same formatter; its output differs from the others only by the moment the
     * clock is read.
     */
    public String formatClockTime3() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainderMs = millis % 1000;

        if (remainderMs < 10) {
            return timeText + ".00" + remainderMs;
        } else if (remainderMs < 100) {
            return timeText + ".0" + remainderMs;
        }
        return timeText + "." + remainderMs;
    }

    /**
     * Nothing here throws, so every call is always reached.
     */
    public void runAllChecks() {
        formatClockTime3();
        getCurrencySymbol2();
        getCurrencySymbol();
        runIdleLoop();
        isBlankSample();
        isBlankSample2();
        formatClockTime();
        isDisabled();
        formatClockTime2();
    }

    /**
     * Returns the yen sign; getCurrencySymbol2 returns the same string.
     */
    public String getCurrencySymbol() {
        String country = "¥";
        return country;
    }

    /**
     * The literal is non-blank, so this returns false, as does isBlankSample2.
     */
    public Boolean isBlankSample() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_v21_activity_h7);

        // RecoveryTask8.runChecks runs to completion before runAllChecks.
        RecoveryTask8 timer = new RecoveryTask8();
        timer.runChecks();

        runAllChecks();
    }

    public Boolean isBlankSample2() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }

    public String getCurrencySymbol2() {
        String country = "¥";
        return country;
    }

    /**
     * 980 passes over an empty body, with no effect.
     */
    public void runIdleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
