/*
 * When the activity is created, it sets its layout, runs a counter's countToTen and then calls
 * runAllChecks, which calls nine helpers in order and drops their results. Most return constants:
 * three always-false Booleans and two blank checks on a fixed non-blank string. The two
 * formatElapsedClock variants render the current UTC time of day with millisecond precision.
 * productOfRange multiplies a fixed range, and throwWrappedFailure raises an unchecked exception
 * that runAllChecks contains.
 */
package cn.zalmevex.chat.recovery.o14;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.J9Counter;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class J9Activity extends Activity {

    public void throwWrappedFailure() {
        try {
            // The checked Exception becomes the cause of a RuntimeException, so no throws clause
            // is needed and the message "Failed" stays reachable through getCause.
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public Boolean isBlankConstant() {
        final String variable = "1231321";
        // "1231321" has no whitespace, so trim leaves seven characters and the result is false
        // every time.
        return variable.trim().length() == 0;
    }

    public void runAllChecks() {
        isBlankConstant();
        formatElapsedClock();
        alwaysFalseAlt();
        alwaysFalseTwo();
        isBlankConstantAlt();
        formatElapsedClockAlt();
        // throwWrappedFailure always throws; its exception is caught here, so alwaysFalse and
        // productOfRange after it are still reached.
        try {
            throwWrappedFailure();
        } catch (RuntimeException e) {
            // Expected: throwWrappedFailure always throws.
        }
        alwaysFalse();
        productOfRange();
    }

    public Boolean alwaysFalseAlt() {
        return false;
    }

    public Boolean alwaysFalseTwo() {
        return false;
    }

    public String formatElapsedClock() {
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();

        // 计算时长：将毫秒转换为时、分、秒
        long totalSeconds = currentTime / 1000L;
        // Hours are reduced modulo 24, and %02d pads to two digits.
        long hours = (totalSeconds / 3600L) % 24;
        // Worked example: currentTime 1000000123456 gives totalSeconds 1000000123 and hours 1,
        // with 2923 seconds into the hour, which is 48 minutes and 43 seconds.
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = (totalSeconds % 3600) % 60;

        // 格式化时长字符串，精确到毫秒
        String currentTimeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // Manual padding keeps three millisecond digits: 456 gives .456 and the string
        // 01:48:43.456, 45 gives .045, and 7 gives .007.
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

    public Boolean isBlankConstantAlt() {
        final String variable = "1231321";
        return variable.trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, then the layout is set, before any helper is called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_o14_activity_j9);
        J9Counter test = new J9Counter();
        test.countToTen();
        runAllChecks();
    }

    public String formatElapsedClockAlt() {
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();

        // 计算时长：将毫秒转换为时、分、秒
        long totalSeconds = currentTime / 1000L;
        // Hours since the epoch modulo 24 give the UTC hour of day; formatElapsedClock computes
        // the same value.
        long hours = (totalSeconds / 3600L) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = (totalSeconds % 3600) % 60;

        // 格式化时长字符串，精确到毫秒
        String currentTimeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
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

    public int productOfRange() {
        int accumulator = 1;
        // Multiplies the twenty ints 10 through 29, starting from 1.
        for (int index = 10; index < 30; index++) {
            accumulator *= index;
        }
        return accumulator;
    }
}
