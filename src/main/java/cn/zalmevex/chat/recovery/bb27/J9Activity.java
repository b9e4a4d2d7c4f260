/*
 * Builds a screen that, when created, loads its layout, calls a helper from another class and then
 * runs a fixed sequence of its own methods through runAllSteps. Every step's return value is
 * discarded and the class keeps no fields, so the steps share no state. Their order matters only
 * for the step that throws. The steps return constants, test a fixed literal, spin a counting loop
 * or format the current clock time.
 */
package cn.zalmevex.chat.recovery.bb27;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter13;

import java.util.Locale;

public class J9Activity extends Activity {

    /**
     * Runs in this order on every onCreate. throwWrapped always throws; its exception is caught
     * here, so the calls after it still run.
     */
    public void runAllSteps() {
        getYenSymbol();
        getFixedTag();
        getYenLabel();
        idleWait();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped never returns normally.
        }
        hasNoText();
        getYenText();
        formatCurrentTime();
        isBlankLiteral();
    }

    // 人民币（货币符号）
    public String getYenSymbol() {
        return "\u00A5";
    }

    // 时间格式化工具
    public String formatCurrentTime() {
        // The hour is whole hours since the epoch wrapped at 24. Example: 3,723,045 ms gives
        // 01:02:03.045.
        long total = System.currentTimeMillis();
        long totalSeconds = total / 1000L;
        long hour = (totalSeconds / 3600L) % 24;
        long minute = (totalSeconds % 3600L) / 60L;
        long second = totalSeconds % 60L;
        String prefix = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // The millisecond part is padded by hand to three digits: 7 ms gives .007, 45 ms gives
        // .045 and 450 ms gives .450.
        long millis = total % 1000L;
        String suffix;
        if (millis < 10L) suffix = ".00" + millis;
        else if (millis < 100L) suffix = ".0" + millis;
        else suffix = "." + millis;
        return prefix + suffix;
    }

    public void idleWait() {
        // Counts from 20 up to 1000, which is 980 increments, and produces no result.
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }

    public Boolean isBlankLiteral() {
        // The literal has seven characters and no surrounding whitespace, so the result is always
        // false.
        return "1231321".trim().length() == 0;
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked exception becomes the cause of the RuntimeException, so runAllSteps can
            // catch it without a throws clause.
            throw new RuntimeException(e);
        }
    }

    public String getFixedTag() {
        String str1 = "111";
        long total = System.currentTimeMillis();
        long hour = total / 3600L;
        long remainder = total % 3600L;
        long minute = remainder / 60L;
        long second = remainder % 60L;

        // Returns "111" whatever the clock reads.
        return str1;
    }

    public String getYenText() {
        return "\u00A5";
    }

    public Boolean hasNoText() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public String getYenLabel() {
        return "\u00A5";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_bb27_activity_j9);
        new TimeFormatter13().busyWaitShort();
        runAllSteps();
    }
}
