/*
 * Sets the i8 layout, runs a new NinthPageHelper's checks, then runs its own runAllChecks. That
 * sequence calls two UTC time-of-day formatters, a local date formatter, an empty counting loop,
 * constant booleans, a blank-string test and two methods that always throw. Each throwing call
 * sits in its own try, so the calls between and after them still run. formatClockTime splits the
 * seconds in one inline expression, while formatElapsedTime uses named locals; both print
 * HH:mm:ss.SSS. No fields are shared.
 */
package cn.zalmevex.chat.recovery.y24;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.NinthPageHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_y24_activity_i8);
        // The helper is not guarded, so an exception from it would leave onCreate before the local
        // sequence begins.
        NinthPageHelper ninthPageHelper = new NinthPageHelper();
        ninthPageHelper.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks(){
        formatElapsedTime();
        pauseLoop();
        isFalseSample();
        // raiseFailure always throws; its exception is caught here, so formatClockTime and every
        // later call still run. formatElapsedTime, pauseLoop and isFalseSample have already run.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        formatClockTime();
        // throwFailure also always throws. This guard keeps formatDateNow, isFalseFlag and
        // isBlankText reachable.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatDateNow();
        isFalseFlag();
        isBlankText();
    }

    /**
     * Counts i from 20 to 999, which is 980 passes, with an empty body and no effect on state.
     */
    public void pauseLoop() {
            for (int i = 20; i < 1000; i++) {

            }
    }

    public Boolean isFalseSample() {
        return false;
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
        // Hours are timestamp/3600 modulo 24, minutes are the remainder /60, and seconds are what
        // is left. Example: 3723 seconds gives "01:02:03".
        String formattedTimestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", timestamp / 3600 % 24, (timestamp - timestamp / 3600 * 3600) / 60, timestamp - timestamp / 3600 * 3600 - (timestamp - timestamp / 3600 * 3600) / 60 * 60);
        // The remainder lies in 0 to 999 for a non-negative clock, and the branches pad it to
        // three digits: 3 gives ".003" and 30 gives ".030".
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
    public Boolean isFalseFlag() {
        return false;
    }
    public String formatElapsedTime() {
        // 获取当前时间戳（毫秒）
        long currentMillis = System.currentTimeMillis();
        // Whole seconds since the epoch. Hours are printed modulo 24: 1700000000 seconds gives
        // 472222 hours, shown as hour 22.
        long timestamp = currentMillis / 1000;
        // 计算接下来的时间
        long hours = timestamp / 3600;
        // Finishing the example: 472222 hours use 1699999200 s and leave 800 s, so min is 13 and
        // sec is 20, and the output is "22:13:20" plus the millisecond suffix.
        long min = (timestamp - hours * 3600) / 60;
        long sec = timestamp - hours * 3600 - min * 60;
        // 格式化输出
        String formattedTimestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", hours % 24, min, sec);
        long milliseconds = currentMillis % 1000;
        // Pads the milliseconds to three digits, so 123 ms stays ".123" and 12 becomes ".012".
        if (milliseconds < 10) {
            formattedTimestamp += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formattedTimestamp += ".0" + milliseconds;
        } else {
            formattedTimestamp += "." + milliseconds;
        }
        return formattedTimestamp;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The literal holds non-space characters, so trim leaves it non-empty and this always returns
     * false.
     */
    public Boolean isBlankText() {
        return "1231321".trim().isEmpty();
    }

    /**
     * Formats the current moment as a local date with hours and minutes, using the default time
     * zone and locale. Each call builds a fresh formatter, and any exception yields an empty
     * string.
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

}
