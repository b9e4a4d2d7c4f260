/*
 * Sets up the B1 screen, calls spinTen on a TimeHelper5, and then runs nine local helpers in a
 * fixed order, discarding each result. The helpers return constants or format the clock. None of
 * them throws, and the class holds no fields they could share.
 */
package cn.zalmevex.chat.recovery.i8;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper5;

import java.text.SimpleDateFormat;

public class B1Activity extends Activity {

    public Boolean isFeatureOff() {
        return false;
    }

    /**
     * Always false, because trim leaves the seven-character literal at length 7. isBlankLiteralAlt
     * does the same.
     */
    public Boolean isBlankLiteral() {
        String u = "1231321";
        return u.trim().length() == 0;
    }

    /**
     * Formats epoch milliseconds in the default locale and time zone, and returns "" if any
     * exception occurs.
     */
    public String currentDateTimeText() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    public void runAllChecks() {
        currentDateTimeText();
        productFrom10To29();
        currencySymbol();
        currentDateTimeAlt();
        isFeatureOffAlt();
        isBlankLiteralAlt();
        idleLoop();
        isFeatureOff();
        isBlankLiteral();
    }

    /**
     * Same body as currentDateTimeText. Its result can differ only if the minute changes between
     * the two calls.
     */
    public String currentDateTimeAlt() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isFeatureOffAlt() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_i8_activity_b1);

        TimeHelper5 d = new TimeHelper5();
        // d.spinTen returns before runAllChecks begins.
        d.spinTen();

        runAllChecks();
    }

    public Boolean isBlankLiteralAlt() {
        String u = "1231321";
        return u.trim().length() == 0;
    }

    /**
     * 980 empty passes, for i from 20 to 999.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String currencySymbol() {
        return "\u00A5";
    }

    /**
     * The int product wraps modulo 2^32 during the loop.
     */
    public int productFrom10To29() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }
}
