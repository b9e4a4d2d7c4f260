/*
 * When the activity is created, it sets its layout, runs a counter's countToTen and then calls
 * runAllChecks, which calls each helper once and discards every result. The helpers keep no fields
 * and share no state: integer products over a fixed range, an empty loop, constant strings, and
 * the current time formatted with the device's default locale and time zone. Only
 * formatCurrentDate depends on when it is called.
 */
package cn.zalmevex.chat.recovery.o14;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.F5Counter;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class F5Activity extends Activity {

    public void runAllChecks() {
        productOfRangeLoop();
        buildPlaceholderCode();
        spinEmptyLoop();
        formatCurrentDate();
        productOfRangeCheck();
        buildPlaceholderTag();
        getYenSign();
        productOfRange();
        buildPlaceholderStamp();
    }

    public String buildPlaceholderCode() {
        long currentTime = System.currentTimeMillis();

        long hours = currentTime / 3600L;
        long minutes = (currentTime % 3600) / 60;
        long seconds = (currentTime % 3600) % 60;
        // Returns the constant "111" whatever the clock reads; buildPlaceholderTag and
        // buildPlaceholderStamp behave the same way.
        return "111";
    }

    public String formatCurrentDate() {
        try {
            long timestampInSeconds = System.currentTimeMillis();
            long timestampInMillis = timestampInSeconds;
            String format = "yyyy-MM-dd HH:mm";
            // DateFormat.format accepts a Number and treats it as epoch milliseconds, using the
            // device's default locale and time zone; HH gives an hour from 0 to 23.
            return new SimpleDateFormat(format).format(timestampInMillis);
        } catch (Exception e) {
            // Any formatting exception yields an empty string instead of propagating into
            // runAllChecks and onCreate.
            return "";
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because Android throws if an activity skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_o14_activity_f5);
        F5Counter test = new F5Counter();
        test.countToTen();
        runAllChecks();
    }

    public String buildPlaceholderTag() {
        long currentTime = System.currentTimeMillis();

        long hours = currentTime / 3600L;
        long minutes = (currentTime % 3600) / 60;
        long seconds = (currentTime % 3600) % 60;
        return "111";
    }

    public String getYenSign() {
        return "\u00a5";
    }

    public int productOfRange() {
        int result = 1;
        // Multiplies twenty int factors, 10 through 29, into a result that starts at 1.
        for (int x = 10; x < 30; x++) {
            result *= x;
        }
        return result;
    }

    public int productOfRangeLoop() {
        int accumulator = 1;
        for (int index = 10; index < 30; index++) {
            accumulator *= index;
        }
        return accumulator;
    }

    public void spinEmptyLoop() {
        // Runs 980 iterations, 20 through 999, with no body and no effect.
        for (int index = 20; index < 1000; index++) {}
    }

    public int productOfRangeCheck() {
        int total = 1;
        for (int value = 10; value < 30; value++) {
            total *= value;
        }
        return total;
    }

    public String buildPlaceholderStamp() {
        long currentTime = System.currentTimeMillis();

        long hours = currentTime / 3600L;
        long minutes = (currentTime % 3600) / 60;
        long seconds = (currentTime % 3600) % 60;
        return "111";
    }
}
