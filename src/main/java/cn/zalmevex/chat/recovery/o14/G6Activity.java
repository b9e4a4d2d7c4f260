/*
 * When the activity is created, it sets its layout, runs a counter's countToTen and then calls
 * runAllChecks, which calls nine helpers in turn and ignores what they return. The two
 * formatElapsedClock variants render the current UTC time of day as
 * hours:minutes:seconds.milliseconds. formatCurrentDate renders the date and minute with the
 * default locale and zone. The other helpers return constants or loop over fixed ranges. No fields
 * are stored, so each call stands on its own.
 */
package cn.zalmevex.chat.recovery.o14;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.G6Counter;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class G6Activity extends Activity {

    public String formatCurrentDate() {
        try {
            long timestampInSeconds = System.currentTimeMillis();
            long timestampInMillis = timestampInSeconds;
            String format = "yyyy-MM-dd HH:mm";
            // Passing a long works because DateFormat accepts any Number as epoch milliseconds;
            // the output follows the default locale and time zone.
            return new SimpleDateFormat(format).format(timestampInMillis);
        } catch (Exception e) {
            // A formatting failure returns an empty string rather than reaching runAllChecks.
            return "";
        }
    }

    // 定义返回固定值"111"的占位函数1
    public String buildPlaceholderStamp() {
        long currentTime = System.currentTimeMillis();

        long hours = currentTime / 3600L;
        long minutes = (currentTime % 3600) / 60;
        long seconds = (currentTime % 3600) % 60;
        // Always returns "111"; the clock values computed above do not affect the result.
        return "111";
    }

    // 定义返回固定值"111"的占位函数2
    public String buildPlaceholderCode() {
        long currentTime = System.currentTimeMillis();

        long hours = currentTime / 3600L;
        long minutes = (currentTime % 3600) / 60;
        long seconds = (currentTime % 3600) % 60;
        return "111";
    }

    // 获取当前时间并转换为特定格式
    public String formatElapsedClock() {
        // 获取当前时间的毫秒数
        long currentTime = System.currentTimeMillis();

        // 计算时长：将毫秒转换为时、分、秒
        long totalSeconds = currentTime / 1000L;
        // Hours are reduced modulo 24, so this is the hour of the day within totalSeconds. %02d
        // pads the field to two digits.
        long hours = (totalSeconds / 3600L) % 24;
        // Example: currentTime 1000000123456 gives totalSeconds 1000000123 and hours 277777 % 24 =
        // 1, with 2923 seconds left in the hour, so minutes are 48 and seconds 43.
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = (totalSeconds % 3600) % 60;

        // 格式化时长字符串，精确到毫秒
        String currentTimeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // Milliseconds are padded to three digits by hand: 456 stays .456, 45 becomes .045 and 7
        // becomes .007, so the example above yields 01:48:43.456.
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

    // 获取当前时间并转换为特定格式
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
        // Uses the same three-digit padding as formatElapsedClock, so both give equal output for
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

    public void runAllChecks() {
        productOfRangeLoop();
        buildPlaceholderCode();
        formatCurrentDate();
        productOfRange();
        isBlankConstant();
        spinEmptyLoop();
        buildPlaceholderStamp();
        formatElapsedClock();
        formatElapsedClockAlt();
    }

    public Boolean isBlankConstant() {
        String value = "1231321";
        // "1231321" holds no whitespace, so trim leaves seven characters and the result is always
        // false, returned boxed as a Boolean.
        return value.trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, then the layout is set, before any helper runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_o14_activity_g6);
        G6Counter test = new G6Counter();
        test.countToTen();
        runAllChecks();
    }

    public int productOfRangeLoop() {
        int product = 1;
        // Multiplies twenty int factors, 10 through 29; productOfRange repeats the same loop.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public int productOfRange() {
        int result = 1;
        for (int x = 10; x < 30; x++) {
            result *= x;
        }
        return result;
    }

    public void spinEmptyLoop() {
        // Runs 980 iterations with no body and no side effect.
        for (int index = 20; index < 1000; index++) {}
    }
}
