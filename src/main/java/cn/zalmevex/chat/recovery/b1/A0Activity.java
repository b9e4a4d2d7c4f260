/*
 * Sets its layout, calls a helper from another class, then runs runAllDemos, which calls sample
 * methods and discards their results. Three of them throw a RuntimeException every time, and
 * runAllDemos catches each so the later samples still run. The others return fixed values, a
 * product or a formatted date-time stamp.
 */
package cn.zalmevex.chat.recovery.b1;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ClockHelper6;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class A0Activity extends Activity {

    /**
     * Wraps a checked Exception in a RuntimeException so callers need no throws clause, and the
     * original stays reachable through getCause. throwWrappedB and throwWrappedC have the same
     * body.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the default locale and zone, and an
     * exception yields an empty string.
     */
    public String formatMinuteStamp() {
        try {
            long nowSeconds =System.currentTimeMillis() ;
            SimpleDateFormat dFor = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return dFor.format(nowSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns false because "1231321" trims to seven characters.
     */
    public Boolean isBlankSample() {
        String sSample = "1231321";
        return sSample.trim().length() == 0;
    }

    /**
     * throwWrappedB always throws; its exception is caught here, so the calls after it still run
     * and nothing leaves onCreate.
     */
    public void runAllDemos() {
        isBlankSample();
        placeholderCode();
        try {
            throwWrappedB();
        } catch (RuntimeException e) {
            // Expected: throwWrappedB always throws.
        }
        productFrom10To29();
        isDisabled();
        try {
            throwWrappedC();
        } catch (RuntimeException e) {
            // Expected: throwWrappedC always throws.
        }
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        formatMinuteStamp();
        getCurrencySymbol();
    }

    public void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public String placeholderCode() {
        long time = System.currentTimeMillis();
        final long hour= time / 3600;
        final long minute = time % 3600 / 60;
        final long second = time % 3600 % 60;
        return "111";
    }

    public Boolean isDisabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_b1_activity_a0);
        // Runs before runAllDemos, so an exception from it would leave onCreate before any sample
        // runs.
        new ClockHelper6().idleLoop();
        runAllDemos();
    }

    public void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Multiplies 10 through 29 in int arithmetic, which wraps on overflow rather than throwing.
     */
    public int productFrom10To29() {
        int product = 1;
        for (int counter = 10; counter < 30; counter++) {
            product *= counter;
        }
        return product;
    }
}
