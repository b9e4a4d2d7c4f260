/*
 * Sets its layout, runs an HsLauncher, then its own runAll, a fixed sequence of nine helpers with
 * no shared state. throwFailure and throwError each throw a RuntimeException wrapping a checked
 * one. runAll catches both, so the sequence reaches getClockText, which renders the current UTC
 * time of day with three-digit milliseconds. The other helpers return constants or the int product
 * of 10 through 29.
 */
package cn.zalmevex.chat.recovery.a0;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.HsLauncher;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class H7Activity extends Activity {
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankText() {
        // False on every call, since "1231321" trims to seven characters; isBlankInput is
        // identical.
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public String getClockText() {
        long nt = System.currentTimeMillis();

        long nt_second = nt / 1000;
        // Whole hours since the epoch modulo 24, with no zone offset, give the UTC hour; nt =
        // 3,599,999 gives nt_second 3599, so "00:59:59" and then ".999".
        long hour = (nt_second / 3600) % 24;
        long minute = (nt_second % 3600) / 60;
        long second = nt_second % 60;
        String tmpTimeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // 时分秒部分

        long millisPart = nt % 1000; // 从 0 到 999
        String millisStr;
        // The branches pad milliseconds to three digits: 0 becomes ".000" and 60 becomes ".060".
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
     * Reads the clock but returns the literal "111" for any time.
     */
    public String getFixedLabel() {
        long nt = System.currentTimeMillis();

        long hour = nt / 3600;
        long rest = nt % 3600;
        long minute = rest / 60;
        long second = rest % 60;
        return "111";
    }

    /**
     * throwFailure is the fourth call; its exception is caught here, so computeFactorial,
     * getYenValue, throwError, isBlankText and getClockText still run.
     */
    public void runAll() {
        getFixedLabel();
        getYenLabel();
        isBlankInput();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        computeFactorial();
        getYenValue();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        isBlankText();
        getClockText();
    }

    public Boolean isBlankInput() {
        String text = "1231321";
        return text.trim().length() == 0;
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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_a0_activity_h7);
        HsLauncher launcher = new HsLauncher();
        launcher.runAll();
        runAll();
    }

    public String getYenLabel() {
        String result = "¥";
        return result;
    }

    public int computeFactorial() {
        // int product of 10 through 29; it leaves the int range at the factor 18, so the returned
        // value is the product wrapped modulo 2^32.
        int result = 1;
        int send = 30;
        for (int i = 10; i < send; i++) {
            result *= i;
        }
        return result;
    }

    public String getYenValue() {
        String result = "¥";
        return result;
    }
}
