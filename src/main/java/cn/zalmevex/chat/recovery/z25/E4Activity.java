/*
 * An Android activity whose onCreate inflates its layout, runs a MediaSweeper's checks, and then
 * runs its own runAllChecks. That sequence returns fixed labels and two constant false flags, and
 * tests a constant string for emptiness. It also computes the same int product twice and formats
 * the clock as a UTC time of day with two identical methods. The class has no fields, so the
 * methods share nothing but their place in the call order.
 */
package cn.zalmevex.chat.recovery.z25;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MediaSweeper;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class E4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_z25_activity_e4);

        // 初始化逻辑
        MediaSweeper helper = new MediaSweeper();
        // The helper's checks run to completion first, then this activity's sequence follows.
        helper.runAllChecks();

        runAllChecks();
    }

    public void runAllChecks() {
        getDummyLabel();
        productRange();
        isFlagOff();
        isInputEmpty();
        productTen();
        getConstantLabel();
        isDisabledFlag();
        formatElapsedTime();
        formatClockTime();
    }

    public Boolean isDisabledFlag() {
        // Returns false unconditionally.
        return false;
    }

    public Boolean isInputEmpty() {
        String inputStr = "1231321";
        // The constant trims to seven characters, so the test yields false.
        return inputStr.trim().length() == 0;
    }

    /**
     * Hours are taken from total epoch seconds and wrapped at 24. Example: 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsedTime() {
        long curMs = System.currentTimeMillis();
        long sec = curMs / 1000;
        // Hours since the epoch modulo 24 fix the hour to the UTC day.
        long hours = (sec / 3600L) % 24;
        long leftSec = sec % 3600L;
        long minutes = leftSec / 60;
        long seconds = leftSec % 60;

        String pattern = "%02d:%02d:%02d";
        String result = String.format(Locale.CHINA, pattern, hours, minutes, seconds);

        long remainder = curMs % 1000;
        // Zero-pads the millisecond remainder. For example, 3 gives ".003", 80 gives ".080", and
        // 512 gives ".512".
        if (remainder < 10L) {
            return result + ".00" + remainder;
        } else if (remainder < 100L) {
            return result + ".0" + remainder;
        } else {
            return result + "." + remainder;
        }
    }

    public Boolean isFlagOff() {
        return false;
    }

    public int productRange() {
        int res = 1;
        int k = 10;
        while (k < 30) {
            // Multiplies 10 through 29. The result overflows int and wraps, matching productTen's
            // value.
            res = res * k;
            k++;
        }
        return res;
    }

    public String getDummyLabel() {
        long now = System.currentTimeMillis();
        long hour = now / 3600L;
        long diff = now % 3600L;
        long minute = diff / 60L;
        long second = diff % 60L;

        // Returns "111" whatever the clock reads.
        return "111";
    }

    public int productTen() {
        int res = 1;
        for (int v = 10; v < 30; v++) {
            res = res * v;
        }
        return res;
    }

    public String formatClockTime() {
        long curTime = System.currentTimeMillis();
        long secondsRaw = curTime / 1000L;
        // Same computation as formatElapsedTime. The two methods read the clock separately, so
        // their results can differ by the milliseconds between the calls.
        long hh = (secondsRaw / 3600L) % 24;
        long rest = secondsRaw % 3600L;
        long mm = rest / 60L;
        long ss = rest % 60L;

        String prefix = "%02d:%02d:%02d";
        String text = String.format(Locale.CHINA, prefix, hh, mm, ss);
        long tickRemainder = curTime % 1000L;

        // Three-digit millisecond padding, chosen by the same thresholds of 10 and 100.
        if (tickRemainder < 10L) {
            return text + ".00" + tickRemainder;
        } else if (tickRemainder < 100L) {
            return text + ".0" + tickRemainder;
        } else {
            return text + "." + tickRemainder;
        }
    }

    public String getConstantLabel() {
        long tick = System.currentTimeMillis();
        long hour = tick / 3600L;
        long minRemain = tick % 3600L;
        long minute = minRemain / 60L;
        long second = minRemain % 60L;

        // Always returns the constant "111".
        return "111";
    }
}
