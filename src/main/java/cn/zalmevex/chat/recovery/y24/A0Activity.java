/*
 * Sets the a0 layout, runs a new FirstPageHelper's checks, then runs this activity's own
 * runAllChecks sequence, all synchronously inside onCreate. The sequence calls three methods that
 * each throw a RuntimeException wrapping a checked Exception, and catches each in place so the
 * next call still runs. Between them it calls a UTC clock formatter, blank-string tests on a fixed
 * literal, an empty counting loop and a method that returns a constant. No fields exist, so each
 * method depends only on its locals and the system clock.
 */
package cn.zalmevex.chat.recovery.y24;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.FirstPageHelper;

import java.util.Locale;

public class A0Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because the platform requires every Activity subclass to
        // call through to it.
        super.onCreate(savedInstanceState);


        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_y24_activity_a0);
        // The helper's runAllChecks runs before the local sequence, and nothing here catches what
        // it throws, so an exception from it would end onCreate before the local checks start.
        FirstPageHelper firstPageHelper = new FirstPageHelper();
        firstPageHelper.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks(){

        // raiseError always throws a RuntimeException wrapping a checked Exception; it is caught
        // here, so the later calls still run and nothing leaves onCreate.
        try {
            raiseError();
        } catch (RuntimeException e) {
            // Expected: raiseError always throws.
        }
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isBlankSample();
        formatElapsedTime();
        isBlankCheck();
        pauseLoop();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        isBlankText();
        getFixedCode();
    }

    public void pauseLoop() {
            // Counts i from 20 to 999, which is 980 passes, with an empty body, and changes no
            // state.
            for (int i = 20; i < 1000; i++) {

            }
    }

    public Boolean isBlankText() {
        // The literal contains non-space characters, so trim leaves it non-empty and this returns
        // false on every call.
        return "1231321".trim().isEmpty();
    }

    public Boolean isBlankSample() {
        return "1231321".trim().isEmpty();
    }

    public Boolean isBlankCheck() {
        return "1231321".trim().isEmpty();
    }
    /**
     * Returns "111" whatever the clock reads.
     */
    public String getFixedCode() {
        // 获取当前时间戳（毫秒）
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long min = (timestamp - hours * 3600) / 60;
        long sec = timestamp - hours * 3600 - min * 60;
        return "111";
    }

    /**
     * Builds the UTC time of day as HH:mm:ss.SSS. Example: 1700000000123 ms gives 1700000000 s,
     * which is 472222 hours plus 800 s, that is 13 minutes and 20 seconds, so the result is
     * "22:13:20.123".
     */
    public String formatElapsedTime() {
        // 获取当前时间戳（毫秒）
        long currentMillis = System.currentTimeMillis();
        // Whole seconds since the epoch. The hours below are printed modulo 24, so that field has
        // two digits.
        long timestamp = currentMillis / 1000;

        // 计算接下来的时间
        long hours = timestamp / 3600;
        long min = (timestamp - hours * 3600) / 60;
        long sec = timestamp - hours * 3600 - min * 60;

        // 格式化输出
        String formattedTimestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", hours % 24, min, sec);
        long milliseconds = currentMillis % 1000;
        // Pads the milliseconds to three digits: 7 becomes ".007", 45 becomes ".045", and 123
        // stays ".123".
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
     * Throws a checked Exception and wraps it at once in a RuntimeException, so callers need no
     * throws clause and can still reach the original through getCause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
