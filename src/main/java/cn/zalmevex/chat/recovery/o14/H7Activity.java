/*
 * When the activity is created, it sets its layout, runs a counter's countToTen and then calls
 * runAllChecks, which calls each helper once and discards the results. Apart from
 * throwWrappedFailure, the helpers either return constants, run empty loops, or format the current
 * UTC time of day with millisecond precision. No state is kept between calls, so the order affects
 * only when the clock is read.
 */
package cn.zalmevex.chat.recovery.o14;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.H7Counter;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class H7Activity extends Activity {

    /**
     * throwWrappedFailure always throws; its exception is caught here, so the calls after it here
     * are still reached and nothing leaves onCreate.
     */
    public void runAllChecks() {
        spinEmptyLoopAlt();
        try {
            throwWrappedFailure();
        } catch (RuntimeException e) {
            // Expected: throwWrappedFailure always throws.
        }
        getYenSignAlt();
        alwaysFalse();
        isBlankConstantAlt();
        formatElapsedClock();
        spinEmptyLoop();
        getYenSign();
        isBlankConstant();
    }

    public void spinEmptyLoopAlt() {
        for (int iteration = 20; iteration < 1000; iteration++) {}
    }

    public void throwWrappedFailure() {
        try {
            // The checked Exception becomes the cause of an unchecked RuntimeException, so the
            // method needs no throws clause and callers can catch RuntimeException.
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public String getYenSignAlt() {
        return "\u00a5";
    }

    public Boolean alwaysFalse() {
        // Autoboxing turns the literal into a Boolean object.
        return false;
    }

    public Boolean isBlankConstantAlt() {
        final String constant = "1231321";
        // "1231321" has no whitespace, so trim keeps all seven characters and the result is false;
        // isBlankConstant below is identical.
        return constant.trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before setContentView and the helpers, as Android requires.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_o14_activity_h7);
        H7Counter test = new H7Counter();
        test.countToTen();
        runAllChecks();
    }

    public String formatElapsedClock() {
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();

        // 计算时长：将毫秒转换为时、分、秒
        long totalSeconds = currentTime / 1000L;
        // Hours are reduced modulo 24 and have two digits.
        long hours = (totalSeconds / 3600L) % 24;
        // Minutes and seconds come from the seconds past the hour: for example, 1000000123 % 3600
        // = 2923, which gives 48 minutes and 43 seconds.
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = (totalSeconds % 3600) % 60;

        // 格式化时长字符串，精确到毫秒
        String currentTimeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // Milliseconds are zero-padded to three digits: 7 becomes .007, 45 becomes .045, and 456
        // stays .456.
        long millis = currentTime % 1000;
        if (millis < 10) {
            currentTimeStr += ".00" + millis;
        } else if (millis < 100) {
            currentTimeStr += ".0" + millis;
        } else {
            currentTimeStr += "." + millis;
        }

        return currentTimeStr;
    }

    public void spinEmptyLoop() {
        // Runs 980 empty iterations, 20 through 999.
        for (int step = 20; step < 1000; step++) {}
    }

    public String getYenSign() {
        return "\u00a5";
    }

    public Boolean isBlankConstant() {
        final String constant = "1231321";
        return constant.trim().length() == 0;
    }
}
