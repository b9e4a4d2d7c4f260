/*
 * Sets its layout, runs a CsLauncher, then calls its own runAll inside a try block. runAll calls
 * helpers in order up to throwFailure, and does not catch that RuntimeException. It therefore
 * leaves runAll at that step, and isBlankValue, getTimeLabel, isBlankText and getClockText are
 * never reached. The helpers share no state, and getTimeStamp and getClockText compute the same
 * UTC "HH:mm:ss.SSS" text.
 */
package cn.zalmevex.chat.recovery.a0;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.CsLauncher;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class C2Activity extends Activity {
    /**
     * Reads the clock and splits it arithmetically, but the returned text is the literal "111"
     * whatever the time; getFixedLabel is identical.
     */
    public String getTimeLabel() {
        long nt = System.currentTimeMillis();

        long hour = nt / 3600;
        long rest = nt % 3600;
        long minute = rest / 60;
        long second = rest % 60;
        return "111";
    }

    public Boolean isBlankText() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public String getClockText() {
        long nt = System.currentTimeMillis();

        long nt_second = nt / 1000;
        // The hour is whole hours since the epoch modulo 24 with no zone offset, so the text is
        // UTC; at nt = 86,400,500 the day rolls over, giving "00:00:00.500".
        long hour = (nt_second / 3600) % 24;
        long minute = (nt_second % 3600) / 60;
        long second = nt_second % 60;
        String tmpTimeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // 时分秒部分

        long millisPart = nt % 1000; // 从 0 到 999
        String millisStr;
        // Left-pads the milliseconds to three digits: 9 becomes ".009" and 42 becomes ".042".
        if (millisPart < 10) {
            millisStr = ".00" + millisPart; // 个位数补两个零
        } else if (millisPart < 100) {
            millisStr = ".0" + millisPart; // 十位数补一个零
        } else {
            millisStr = "." + millisPart; // 三位数直接用
        }
        return tmpTimeStr + millisStr;
    }

    public String getTimeStamp() {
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

    public void runAll() {
        getTimeStamp();
        isFlagOff();
        getFixedLabel();
        isBlankInput();
        throwFailure();
        isBlankValue();
        getTimeLabel();
        isBlankText();
        getClockText();
    }

    public String getFixedLabel() {
        long nt = System.currentTimeMillis();

        long hour = nt / 3600;
        long rest = nt % 3600;
        long minute = rest / 60;
        long second = rest % 60;
        return "111";
    }

    public Boolean isFlagOff() {
        return false;
    }

    public Boolean isBlankInput() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    /**
     * Wraps a checked Exception in a RuntimeException; no path returns normally, so any caller
     * must catch it or let it propagate.
     */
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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_a0_activity_c2);
        CsLauncher launcher = new CsLauncher();
        launcher.runAll();
        try {
            runAll();
        } catch (RuntimeException e) {
            // runAll ends with the RuntimeException from throwFailure; the activity stays open.
        }
    }

    public Boolean isBlankValue() {
        String text = "1231321";
        return text.trim().length() == 0;
    }
}
