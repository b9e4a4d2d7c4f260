/*
 * A screen that, once created, inflates its layout, calls waitShort on a new TimestampHelper5 and
 * then runs runChecks, which calls the class's other public methods one after another and discards
 * every result. The methods keep no fields and share no state; each one reads the clock or a
 * constant on its own. Three of them always throw a wrapped RuntimeException, and runChecks
 * catches each one so the sequence still reaches formatNowMinute at the end. The two clock
 * formatters build hour:minute:second.millis text directly from epoch milliseconds, while
 * formatNowMinute uses SimpleDateFormat in the default time zone.
 */
package cn.zalmevex.chat.recovery.fb31;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimestampHelper5;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {

    // 永远返回 false
    public Boolean isAvailable() {
        // Returns the boxed Boolean.FALSE, so a call site that unboxes it never meets null.
        return false;
    }

    // 将当前毫秒数按分钟精度格式化，出错返回空串
    public String formatNowMinute() {
        try {
            long timestamp = System.currentTimeMillis();
            // The pattern uses 24-hour HH and no seconds, and SimpleDateFormat takes the device's
            // default locale and time zone, so this text can differ in hour from the millisecond
            // formatters below.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // format(Object) receives the long autoboxed to a Long, which DateFormat accepts as a
            // Number of epoch milliseconds.
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    // 固定返回 111
    public String getStatusCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        // The returned text depends only on this constant, so every call gives the same
        // three-character string.
        int code = 111;
        return String.valueOf(code);
    }

    // 依次调用本类各方法
    public void runChecks() {
        getStatusCode();
        // crashOne always throws; its exception is caught here, so the later calls still run and
        // nothing propagates out of onCreate.
        try {
            crashOne();
        } catch (RuntimeException e) {
            // Expected: crashOne always throws.
        }
        formatClockWithMillis();
        try {
            crashTwo();
        } catch (RuntimeException e) {
            // Expected: crashTwo always throws.
        }
        try {
            crashThree();
        } catch (RuntimeException e) {
            // Expected: crashThree always throws.
        }
        getCurrencySymbol();
        formatElapsedClock();
        isAvailable();
        formatNowMinute();
    }

    /**
     * Throws a RuntimeException whose cause is a checked Exception with message Failed, so the
     * method needs no throws clause; getCause().getMessage() gives back Failed.
     */
    public void crashOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as crashOne: it always ends by throwing the wrapped RuntimeException.
     */
    public void crashTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as crashOne and crashTwo; it never returns normally.
     */
    public void crashThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatElapsedClock() {
        long timestamp = System.currentTimeMillis();

        // Whole seconds since the epoch; minutes and seconds come from the remainder within the
        // current hour.
        long totalSeconds = timestamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // Hours are reduced modulo 24, so they give the UTC hour of the day. For example, 3723045
        // ms gives totalSeconds 3723, printed as 01:02:03.045.
        String timeStr = String.format(Locale.CHINA,
                "%02d:%02d:%02d", hours, minutes, seconds);
        // 毫秒补足三位
        long millis = timestamp % 1000;
        // Pads to three digits: 7 becomes .007, 45 becomes .045 and 450 stays .450.
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, as Activity requires; the later steps all run
        // synchronously on the main thread before the first frame is drawn.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_fb31_activity_j9);
        TimestampHelper5 timestampHelper5 = new TimestampHelper5();
        // waitShort runs before runChecks and on the same thread, so any time it takes delays the
        // checks and the screen.
        timestampHelper5.waitShort();
        runChecks();
    }

    // 获取货币符号
    public String getCurrencySymbol() {
        // A fixed literal; no locale is consulted.
        return "¥";
    }

    public String formatClockWithMillis() {
        // Reads the clock separately from formatElapsedClock, so two calls made back to back can
        // differ in their last digits.
        long timestamp = System.currentTimeMillis();

        long totalSeconds = timestamp / 1000;
        // Keeping only the remainder after whole days makes hours run from 0 to 23; for example,
        // 45296007 ms gives 45296 s, that is 12 h, 34 min and 56 s with millis 7, printed as
        // 12:34:56.007.
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStr = String.format(Locale.CHINA,
                "%02d:%02d:%02d", hours, minutes, seconds);
        // 毫秒补足三位
        long millis = timestamp % 1000;
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }
}
