/*
 * Sets its layout, runs a DsLauncher and then its own runAll, which calls nine helpers in order
 * with no try block. The helpers share no state. Three return "¥" and three return false. Two
 * render the current UTC time of day with milliseconds, and one formats the local date and minute,
 * catching its own formatting failures.
 */
package cn.zalmevex.chat.recovery.a0;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DsLauncher;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {
    public Boolean isFlagOff() {
        return false;
    }

    public String getDateStamp() {
        try {

            long nt = System.currentTimeMillis();
            // The long is passed to DateFormat.format as a Number of epoch milliseconds; output is
            // "yyyy-MM-dd HH:mm" in the device default time zone, or an empty string if anything
            // in the try throws.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(nt);
        } catch (Exception e) {
            return "";
        }
    }

    public void runAll() {
        getYenSign();
        getClockText();
        getTimeStamp();
        isDisabled();
        isHidden();
        getYenValue();
        isFlagOff();
        getYenLabel();
        getDateStamp();
    }

    public String getClockText() {
        long nt = System.currentTimeMillis();

        long nt_second = nt / 1000;
        // Hour counts whole hours since the epoch modulo 24 with no zone offset, so it is UTC; nt
        // = 45,296,789 gives nt_second 45296 and the text "12:34:56" followed by ".789".
        long hour = (nt_second / 3600) % 24;
        long minute = (nt_second % 3600) / 60;
        long second = nt_second % 60;
        String tmpTimeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // 时分秒部分

        long millisPart = nt % 1000; // 从 0 到 999
        String millisStr;
        // Zero-pads milliseconds below 100 so the fraction always has three digits, e.g. 5 gives
        // ".005".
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
     * Same computation as getClockText, so both return the same format for the same instant.
     */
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

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isHidden() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_a0_activity_d3);
        DsLauncher launcher = new DsLauncher();
        launcher.runAll();
        runAll();
    }

    public String getYenLabel() {
        String unit = "¥";
        return unit;
    }

    public String getYenSign() {
        String text = "¥";
        return text;
    }

    public String getYenValue() {
        String label = "¥";
        return label;
    }
}
