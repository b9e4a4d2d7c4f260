/*
 * Activity that, in onCreate, sets its layout, calls idleLoopTen on a new TimeUtils2 and then runs
 * its own sequence on the main thread. The sequence formats the current date and minute twice in
 * the default zone and reads two constant flags. It counts through a loop, returns a currency
 * character and gets three time labels that return a fixed literal. None of these methods throws,
 * and the class has no fields, so every result is discarded.
 */
package cn.zalmevex.chat.recovery.db29;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class F5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first; Android throws SuperNotCalledException when an Activity omits it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_db29_activity_f5);
        // If this call throws, onCreate stops here before runAllChecks.
        new TimeUtils2().idleLoopTen();
        runAllChecks();
    }

    /**
     * None of these calls throws, so each one runs in the order written.
     */
    public void runAllChecks() {
        formatTimestamp();
        isEnabled();
        spinWait();
        secondsLabel();
        formatDateStamp();
        isActive();
        currencySymbol();
        clockLabel();
        hourMinuteLabel();
    }

    /**
     * Constant flag; isActive returns the same value.
     */
    public Boolean isEnabled() {
        return false;
    }

    public Boolean isActive() {
        return false;
    }

    /**
     * Returns the literal in unitLabel whatever the clock reads. clockLabel and hourMinuteLabel
     * work identically.
     */
    public String secondsLabel() {
        long tsLong = System.currentTimeMillis();
        long hh = tsLong / 3600;
        long mm = (tsLong % 3600) / 60;
        long ss = tsLong % 60;
        String unitLabel = "111";
        return unitLabel;
    }

    public String clockLabel() {
        long tsLong = System.currentTimeMillis();
        long hh = tsLong / 3600;
        long mm = (tsLong % 3600) / 60;
        long ss = tsLong % 60;
        String unitLabel = "111";
        return unitLabel;
    }

    /**
     * SimpleDateFormat with the default locale and zone and 24-hour HH. Any exception returns the
     * empty string instead of propagating.
     */
    public String formatTimestamp() {
        try {
            long ms = System.currentTimeMillis();
            Date dt = new Date(ms);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf1.format(dt);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same pattern and fallback as formatTimestamp, so within the same minute both return equal
     * strings.
     */
    public String formatDateStamp() {
        try {
            long ms = System.currentTimeMillis();
            Date dt = new Date(ms);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf1.format(dt);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Counts idx from 20 to 999, 980 passes with an empty body.
     */
    public void spinWait() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    public String hourMinuteLabel() {
        long tsLong = System.currentTimeMillis();
        long hh = tsLong / 3600;
        long mm = (tsLong % 3600) / 60;
        long ss = tsLong % 60;
        String unitLabel = "111";
        return unitLabel;
    }

    /**
     * Returns the ¥ character.
     */
    public String currencySymbol() {
        String currencyConfigValue = "¥";
        return currencyConfigValue;

    }
}
