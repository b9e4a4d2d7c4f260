/*
 * Sets the c2 layout on creation, calls runAllChecks on a new TaskThreeRunner, then runs this
 * class's own runAllChecks. Two helpers build the same h:m:s.mmm string from the epoch clock, and
 * each reads the clock separately. The others return constants, spin an empty loop or compute a
 * wrapped int product. failWithError always throws, and runAllChecks catches it so the later calls
 * still run.
 */
package cn.zalmevex.chat.recovery.vb47;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskThreeRunner;

public class C2Activity extends Activity {
    /**
     * Runs 980 empty iterations and returns; idleWait below has the identical loop.
     */
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Product of 10 through 29 in int, which wraps. The partial product 10·…·19 is already
     * 335,221,286,400, so the result is only the low 32 bits, read as signed.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    /**
     * Splits epoch milliseconds into h:m:s.mmm counted from the epoch, with no time zone applied.
     * Hours are reduced modulo 24. For example, 1,000,123,456 ms gives 277 h, so "13:48:43.456".
     */
    public String formatTimestamp() {
        final long time = System.currentTimeMillis();
        final long hours = (time / 1000 / 3600) % 24;
        final long minutes = (time / 1000 % 3600) / 60;
        final long seconds = time / 1000 % 60;
        final String dateString = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d",
                hours, minutes, seconds);
        // The branches left-pad the millisecond part to three digits: 7 gives ".007", 42 gives
        // ".042" and 456 gives ".456".
        final long millis = time % 1000;
        if (millis < 10) {
            return dateString + ".00" + (time % 1000);
        } else if (millis < 100) {
            return dateString + ".0" + (time % 1000);
        } else {
            return dateString + "." + (time % 1000);
        }
    }

    /**
     * Performs the same computation as formatTimestamp, so the output has the same shape, but it
     * can show a later instant because it reads the clock again. For example, 3,600,000 ms gives
     * "01:00:00.000".
     */
    public String formatTimeOfDay() { // 获取当前时间
        final long time = System.currentTimeMillis();
        // 转换为 "时:分:秒" 格式
        final long hours = (time / 1000 / 3600) % 24;
        final long minutes = (time / 1000 % 3600) / 60;
        final long seconds = time / 1000 % 60;
        final String dateString = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d",
                hours, minutes, seconds);
        final long millis = time % 1000;
        if (millis < 10) {
            return dateString + ".00" + (time % 1000);
        } else if (millis < 100) {
            return dateString + ".0" + (time % 1000);
        } else {
            return dateString + "." + (time % 1000);
        }
    }

    /**
     * Always returns the constant "111".
     */
    public String getStatusCode() {
        long time = System.currentTimeMillis();
        long hours = time / 3600;
        long minutes = (time % 3600) / 60;
        long seconds = time % 60;
        return "111";
    }

    public Boolean isEnabled() {
        return false;
    }

    /**
     * Throws an unchecked wrapper around Exception("Failed"), with message "java.lang.Exception:
     * Failed".
     */
    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always false: the literal keeps its seven characters after trim.
     */
    public Boolean hasFeature() {
        return "1231321".trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_vb47_activity_c2);
        // The runner's runAllChecks is called before this activity's own, both within onCreate.
        new TaskThreeRunner().runAllChecks();
        runAllChecks();
    }

    /**
     * Runs the same 980-iteration empty loop as spinWait.
     */
    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * failWithError always throws; its exception is caught here, so hasFeature, spinWait and
     * idleWait after it are still reached.
     */
    public void runAllChecks() {
        isEnabled();
        formatTimestamp();
        productOfRange();
        formatTimeOfDay();
        getStatusCode();
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        hasFeature();
        spinWait();
        idleWait();
    }

}
