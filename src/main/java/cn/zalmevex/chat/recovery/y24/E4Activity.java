/*
 * Sets the e4 layout, runs spinDelay on a new MiscUtils2, then runs its own runAllChecks sequence.
 * The sequence first calls raiseFailure, which always throws and is caught in place, then a date
 * formatter, constant booleans and three methods that render the UTC time of day as HH:mm:ss.SSS.
 * formatClockTime and formatElapsedClock split the seconds inline in one expression, while
 * formatElapsedTime uses named locals. All three give the same layout for the same instant. The
 * methods share no fields.
 */
package cn.zalmevex.chat.recovery.y24;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscUtils2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class E4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_y24_activity_e4);
        // spinDelay runs before the local sequence and is not guarded, so anything it throws skips
        // the local checks.
        MiscUtils2 miscUtils2 = new MiscUtils2();
        miscUtils2.spinDelay();
        runAllChecks();
    }

    public void runAllChecks(){
        // raiseFailure always throws; its exception is caught here, so the later calls in this
        // sequence still run and nothing leaves onCreate.
        try {
            // raiseFailure runs first, so this guard is what lets the remaining eight calls run at
            // all.
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        formatDateNow();
        isBlankSample();
        formatClockTime();
        isFalseCheck();
        isFalseFlag();
        formatElapsedTime();
        isBlankText();
        formatElapsedClock();
    }

    public Boolean isFalseCheck() {
        return false;
    }


    /**
     * Both blank checks trim a literal that holds non-space characters, so they return false every
     * time.
     */
    public Boolean isBlankSample() {
        return "1231321".trim().isEmpty();
    }

    public Boolean isFalseFlag() {
        return false;
    }

    public Boolean isBlankText() {
        return "1231321".trim().isEmpty();
    }

    public String formatElapsedClock() {
        // 获取当前时间戳（毫秒）
        long currentMillis = System.currentTimeMillis();
        long timestamp = currentMillis / 1000;
        // Same split as formatElapsedTime, written inline: hours are timestamp/3600 modulo 24,
        // minutes are the remainder /60, and seconds are what is left. Example: 3723 gives
        // "01:02:03".
        String formattedTimestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", timestamp / 3600 % 24, (timestamp - timestamp / 3600 * 3600) / 60, timestamp - timestamp / 3600 * 3600 - (timestamp - timestamp / 3600 * 3600) / 60 * 60);
        // The remainder lies in 0 to 999 for a non-negative clock, and the branches pad it to
        // three digits: 7 gives ".007" and 45 gives ".045".
        long milliseconds = currentMillis % 1000;
        if (milliseconds < 10) {
            formattedTimestamp += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formattedTimestamp += ".0" + milliseconds;
        } else {
            formattedTimestamp += "." + milliseconds;
        }
        return formattedTimestamp;
    }


    public String formatElapsedTime() {
        // 获取当前时间戳（毫秒）
        long currentMillis = System.currentTimeMillis();
        long timestamp = currentMillis / 1000;

        // 计算接下来的时间
        long hours = timestamp / 3600;
        // Hours count from the epoch and are printed modulo 24: 1700000000 seconds gives 472222
        // hours, shown as hour 22.
        long min = (timestamp - hours * 3600) / 60;
        long sec = timestamp - hours * 3600 - min * 60;

        // 格式化输出
        String formattedTimestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", hours % 24, min, sec);
        long milliseconds = currentMillis % 1000;
        if (milliseconds < 10) {
            formattedTimestamp += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formattedTimestamp += ".0" + milliseconds;
        } else {
            formattedTimestamp += "." + milliseconds;
        }
        return formattedTimestamp;
    }

    /**
     * Formats the current moment as a local date with hours and minutes using the default time
     * zone and locale, and returns an empty string if formatting throws.
     */
    public String formatDateNow() {
        try {
            // 获取当前时间戳（毫秒）
            long timestamp = System.currentTimeMillis();
            // 创建 SimpleDateFormat 对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 格式化时间戳并返回
            return sdf.format(timestamp);
        } catch (Exception  e) {
            return "";
        }

    }

    /**
     * Throws a checked Exception and rewraps it as a RuntimeException with the original as its
     * cause.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatClockTime() {
        // 获取当前时间戳（毫秒）
        long currentMillis = System.currentTimeMillis();
        long timestamp = currentMillis / 1000;
        // This is the same expression as formatElapsedClock. The remainder within the hour,
        // timestamp - timestamp/3600*3600, is written out three times, so a change to the split
        // must be made in each copy and in both sibling formatters.
        String formattedTimestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", timestamp / 3600 % 24, (timestamp - timestamp / 3600 * 3600) / 60, timestamp - timestamp / 3600 * 3600 - (timestamp - timestamp / 3600 * 3600) / 60 * 60);
        long milliseconds = currentMillis % 1000;
        if (milliseconds < 10) {
            formattedTimestamp += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formattedTimestamp += ".0" + milliseconds;
        } else {
            formattedTimestamp += "." + milliseconds;
        }
        return formattedTimestamp;
    }

}
