/*
 * Activity that, in onCreate, sets its layout, calls busyWaitTen on a new TimeUtil5 and then runs
 * its own runAllChecks on the main thread. That sequence reads the clock, builds a UTC time-of-day
 * string, multiplies a fixed integer range, counts through a loop and tests constant values. The
 * class has no fields, so nothing passes from one call to the next. runAllChecks discards each
 * return value.
 */
package cn.zalmevex.chat.recovery.d3;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtil5;

import java.util.Locale;

public class H7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before the layout is set. An Activity that skips it makes
        // Android throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_d3_activity_h7);
        // This runs synchronously before this class's checks. If it throws, onCreate stops here
        // and runAllChecks is never reached.
        new TimeUtil5().busyWaitTen();
        runAllChecks();
    }

    public void runAllChecks() {
        isReady();
        isEnabled();
        spinUntilLimit();
        formatElapsedClock();
        computeProduct();
        isActive();
        isBlankSample();
        hourMinuteLabel();
        hourMinuteSecondLabel();
    }

    public Boolean isReady() {
        return false;
    }

    public Boolean isEnabled() {
        return false;
    }

    public Boolean isActive() {
        return false;
    }

    /**
     * Example: 90,061,007 ms is 90,061 s. That is 25 h, which wraps to 01, with 1 minute and 1
     * second left, and the 7 ms remainder takes the first branch, giving "01:01:01.007".
     */
    public String formatElapsedClock() {
        long tsLong = System.currentTimeMillis();
        long seconds = tsLong / 1000;
        // Hours are reduced modulo 24, so this is the UTC hour of the day with two digits.
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long remainSeconds = seconds % 60;
        String logTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, remainSeconds);
        // Pads the millisecond part to three digits: a value under 10 gets two zeros and one under
        // 100 gets one zero.
        if (tsLong % 1000 < 10) {
            logTime += ".00" + tsLong % 1000;
        } else if (tsLong % 1000 < 100) {
            logTime += ".0" + tsLong % 1000;
        } else {
            logTime += "." + tsLong % 1000;
        }
        return logTime;
    }

    /**
     * The result is the literal held in unitLabel, the same on every call whatever the clock
     * reads. hourMinuteLabel returns the same way.
     */
    public String hourMinuteSecondLabel() {
        long tsLong = System.currentTimeMillis();
        long hh = tsLong / 3600;
        long mm = (tsLong % 3600) / 60;
        long ss = tsLong % 60;
        String unitLabel = "111";
        return unitLabel;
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
     * The literal contains non-whitespace characters, so trim leaves it non-empty and this returns
     * false.
     */
    public Boolean isBlankSample() {
        String text = "1231321";
        return text.trim().length() == 0;
    }


    /**
     * Multiplies 10 through 29 in int arithmetic. The true product is far above Integer.MAX_VALUE,
     * so the value returned is that product wrapped modulo 2^32.
     */
    public int computeProduct() {
        int total = 1;
        for (int idx = 10; idx < 30; idx++) {
            total *= idx;
        }
        return total;
    }


    /**
     * Counts idx from 20 to 999, which is 980 passes with an empty body; it changes no state.
     */
    public void spinUntilLimit() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }
}
