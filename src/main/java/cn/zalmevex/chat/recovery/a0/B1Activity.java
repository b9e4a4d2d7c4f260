/*
 * After its layout is set, runs a BsLauncher and then its own runAll, a fixed sequence of helpers
 * with no shared state. Two helpers render the current epoch time as UTC "HH:mm:ss.SSS" by integer
 * arithmetic. Two format it with SimpleDateFormat in the default time zone. The rest return
 * constants, loop or throw, and runAll catches the one exception throwFailure raises so the
 * sequence reaches computeFactorial.
 */
package cn.zalmevex.chat.recovery.a0;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.BsLauncher;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class B1Activity extends Activity {
    public Boolean isFlagOff() {
        return false;
    }

    /**
     * Returns the UTC hours:minutes:seconds of the day taken from the epoch millisecond clock,
     * followed by a three-digit millisecond part.
     */
    public String getTimeStamp() {
        long nt = System.currentTimeMillis();

        long nt_second = nt / 1000;
        // Whole days drop out through % 24 on the hours since the epoch, and no zone offset is
        // added, so the hour is UTC; e.g. nt = 3,723,045 gives nt_second 3723, hour 1, minute 2,
        // second 3.
        long hour = (nt_second / 3600) % 24;
        long minute = (nt_second % 3600) / 60;
        long second = nt_second % 60;
        String tmpTimeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // 时分秒部分

        long millisPart = nt % 1000; // 从 0 到 999
        String millisStr;
        // Pads the millisecond part to three digits: 45 becomes ".045", 7 becomes ".007" and 123
        // stays ".123".
        if (millisPart < 10) {
            millisStr = ".00" + millisPart; // 个位数补两个零
        } else if (millisPart < 100) {
            millisStr = ".0" + millisPart; // 十位数补一个零
        } else {
            millisStr = "." + millisPart; // 三位数直接用
        }
        return tmpTimeStr + millisStr;

    }

    /**
     * throwFailure is the fourth call; its exception is caught here so the calls after it still run.
     */
    public void runAll() {
        spinWait();
        getClockText();
        getDateText();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // expected from throwFailure
        }
        isBlankText();
        getDateStamp();
        isFlagOff();
        getTimeStamp();
        computeFactorial();
    }

    public String getDateText() {
        try {

            long nt = System.currentTimeMillis();
            // format receives a long, which DateFormat accepts as a Number of epoch milliseconds;
            // the pattern gives minute precision in the device default zone, and any exception
            // inside the try yields an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(nt);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same computation as getTimeStamp: the UTC time of day with three-digit milliseconds, e.g.
     * "01:02:03.045".
     */
    public String getClockText() {
        long nt = System.currentTimeMillis();

        long nt_second = nt / 1000;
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

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankText() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_a0_activity_b1);
        BsLauncher launcher = new BsLauncher();
        launcher.runAll();
        runAll();
    }

    public String getDateStamp() {
        try {

            long nt = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(nt);
        } catch (Exception e) {
            return "";
        }
    }

    public int computeFactorial() {
        // Multiplies 10 through 29; the true product exceeds the int range, so Java's wrapping
        // multiplication leaves acc holding it modulo 2^32 as a signed int.
        int acc = 1;
        for (int step = 10; step < 30; step++) {
            acc *= step;
        }
        return acc;
    }

    public void spinWait() {
        int spinCount = 20;
        for (int i = spinCount; i < 1000; i++) {
        }
    }
}
