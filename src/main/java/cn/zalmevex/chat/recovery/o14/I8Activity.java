/*
 * When the activity is created, it sets its layout, runs a counter's countToTen and then calls
 * runAllChecks, which calls nine helpers in a fixed order and ignores their results. Two helpers
 * format the current UTC time of day as hours:minutes:seconds.milliseconds. Two return "111"
 * regardless of the clock, and two return the same one-character string. throwWrappedFailure
 * throws an unchecked exception that runAllChecks catches. The rest evaluate a blank check on a
 * constant or spin an empty loop, and no state is kept between calls.
 */
package cn.zalmevex.chat.recovery.o14;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.I8Counter;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class I8Activity extends Activity {

    public String buildPlaceholderStamp() {
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();

        long hours = currentTime / 3600L;
        long minutes = (currentTime % 3600) / 60;
        long seconds = (currentTime % 3600) % 60;

        // Returns "111" no matter what the clock reads.
        return "111";
    }

    public String buildPlaceholderCode() {
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();

        long hours = currentTime / 3600L;
        long minutes = (currentTime % 3600) / 60;
        long seconds = (currentTime % 3600) % 60;

        // Returns the same constant as buildPlaceholderStamp.
        return "111";
    }

    /**
     * formatElapsedClock runs first, then throwWrappedFailure always throws; its exception is
     * caught here, so formatElapsedClockAlt and every later call are still reached.
     */
    public void runAllChecks() {
        buildPlaceholderCode();
        getYenSignAlt();
        formatElapsedClock();
        try {
            throwWrappedFailure();
        } catch (RuntimeException e) {
            // Expected: throwWrappedFailure always throws.
        }
        formatElapsedClockAlt();
        isBlankConstant();
        spinEmptyLoop();
        buildPlaceholderStamp();
        getYenSign();
    }

    public String getYenSignAlt() {
        final String yenSymbol = "\u00a5";
        // The escape yields a one-character String, and getYenSign returns an equal value.
        return yenSymbol;
    }

    public String formatElapsedClock() {
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();

        // 计算时长：将毫秒转换为时、分、秒
        long totalSeconds = currentTime / 1000L;
        // Hours are reduced modulo 24, so this is the hour of the day counted from the clock's zero
        // and has two digits.
        long hours = (totalSeconds / 3600L) % 24;
        // Example: currentTime 1000000123456 gives totalSeconds 1000000123 and hours 277777 % 24 =
        // 1; the 2923 seconds left in the hour are 48 minutes and 43 seconds.
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = (totalSeconds % 3600) % 60;

        // 格式化时长字符串，精确到毫秒
        String currentTimeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // Padding is done by hand to three digits, so the example ends .456 and reads
        // 01:48:43.456; 45 would become .045 and 7 would become .007.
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

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            // Wrapping the checked Exception as the cause lets the method throw without a throws
            // clause; runAllChecks catches it as a RuntimeException.
            throw new RuntimeException(exception);
        }
    }

    public String formatElapsedClockAlt() {
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();

        // 计算时长：将毫秒转换为时、分、秒
        long totalSeconds = currentTime / 1000L;
        // Whole hours since the epoch, reduced mod 24, give the UTC hour of day; the device's time
        // zone plays no part.
        long hours = (totalSeconds / 3600L) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = (totalSeconds % 3600) % 60;

        // 格式化时长字符串，精确到毫秒
        String currentTimeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // Uses the same padding as formatElapsedClock, so the two methods give equal output for
        // the same millisecond.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come before the layout is set and the helpers run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_o14_activity_i8);
        I8Counter test = new I8Counter();
        test.countToTen();
        runAllChecks();
    }

    public Boolean isBlankConstant() {
        final String constant = "1231321";
        // There is no whitespace to trim and seven characters remain, so this is always false.
        return constant.trim().length() == 0;
    }

    public void spinEmptyLoop() {
        // Runs 980 empty passes, 20 through 999.
        for (int iteration = 20; iteration < 1000; iteration++) {}
    }

    public String getYenSign() {
        final String yenSymbol = "\u00a5";
        return yenSymbol;
    }
}
