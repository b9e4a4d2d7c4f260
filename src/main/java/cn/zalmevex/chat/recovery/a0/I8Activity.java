/*
 * Sets its layout, calls busyWaitShort on a TimeUtils16 instance, then runs its own runAll, a
 * fixed sequence of nine helpers with no shared state. throwError and throwFailure each throw a
 * RuntimeException wrapping a checked one. runAll catches both, so the sequence reaches
 * getClockText, which renders the current UTC time of day with three-digit milliseconds. The other
 * helpers return false or "111", multiply 10 through 29 in int, or count from 20 to 1000.
 */
package cn.zalmevex.chat.recovery.a0;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils16;

import java.util.Locale;

public class I8Activity extends Activity {
    /**
     * Splits the raw millisecond clock into parts, but whatever the time, the return value is the
     * literal "111".
     */
    public String getTimeLabel() {
        long nt = System.currentTimeMillis();

        long hour = nt / 3600;
        long rest = nt % 3600;
        long minute = rest / 60;
        long second = rest % 60;
        return "111";
    }

    public String getClockText() {
        long nt = System.currentTimeMillis();

        long nt_second = nt / 1000;
        // No zone offset is applied, so the hour is UTC; nt = 7,261,001 gives nt_second 7261, hour
        // 2, minute 1, second 1 and millis 1, i.e. "02:01:01.001".
        long hour = (nt_second / 3600) % 24;
        long minute = (nt_second % 3600) / 60;
        long second = nt_second % 60;
        String tmpTimeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // 时分秒部分

        long millisPart = nt % 1000; // 从 0 到 999
        String millisStr;
        if (millisPart < 10) {
            millisStr = ".00" + millisPart; // 个位数补两个零
        } else if (millisPart < 100) {
            millisStr = ".0" + millisPart; // 十位数补一个零
        } else {
            millisStr = "." + millisPart; // 三位数直接用
        }
        return tmpTimeStr + millisStr;
    }

    public Boolean isBlankText() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    /**
     * throwError is the third call; its exception is caught here, so isFlagOff, throwFailure and
     * every call after it still run.
     */
    public void runAll() {
        isBlankText();
        computeFactorial();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        isFlagOff();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        spinWait();
        getTimeLabel();
        waitIdle();
        getClockText();
    }

    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isFlagOff() {
        return false;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_a0_activity_i8);
        TimeUtils16 launcher = new TimeUtils16();
        launcher.busyWaitShort();
        runAll();
    }

    public void spinWait() {
        // Counts goal from 20 up to 1000, 980 increments, returning nothing; waitIdle repeats the
        // same loop.
        int goal = 20;
        while (goal < 1000) {
            goal++;
        }
    }

    public int computeFactorial() {
        // Product of 10 through 29 with send as the exclusive bound; the int overflows at the
        // factor 18 and wraps, so the result is the product modulo 2^32.
        int result = 1;
        int send = 30;
        for (int i = 10; i < send; i++) {
            result *= i;
        }
        return result;
    }

    public void waitIdle() {
        int goal = 20;
        while (goal < 1000) {
            goal++;
        }
    }
}
