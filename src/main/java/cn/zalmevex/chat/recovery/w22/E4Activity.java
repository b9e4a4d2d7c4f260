/*
 * Sets this screen's layout, calls runAllChecks on a new MathRunner, then calls this class's
 * runAllChecks, which invokes each helper once and discards the results. The helpers use only
 * constants and the system clock and share no fields. Three test whether a fixed literal is blank,
 * two compute the same product and one formats the UTC time of day. One always throws, and
 * runAllChecks catches it.
 */
package cn.zalmevex.chat.recovery.w22;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MathRunner;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class E4Activity extends Activity {
    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankFlag() {
        return "1231321".trim().length() == 0;
    }

    public int computeProduct() {
        int n = 1, i = 10;
        // Multiplies 10 through 29; the true product is far beyond int range, so the value wraps
        // and the result is its low 32 bits as a signed int; computeRangeProduct returns the same
        // value.
        for (; i < 30; i++) n *= i;
        return n;
    }

    public Boolean isFlagOff() {
        boolean flag = false;
        return flag;
    }

    public String describeStatus() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long remainder = timestamp % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    public Boolean isPlaceholderEmpty() {
        return "1231321".trim().length() == 0;
    }

    /**
     * For example, 3723045 ms becomes "01:02:03.045". Hours are the hour of the day.
     */
    public String formatElapsedClock() {
        long timestamp = System.currentTimeMillis();
        long counter = timestamp / 1000;
        // (seconds / 3600) % 24 is the UTC hour, because epoch time starts at UTC midnight.
        long currentHour   = (counter / 3600) % 24;
        long currentMinute = counter % 3600 / 60;
        long currentSecond = counter % 3600 % 60;
        String clockTime = String.format(Locale.CHINA, "%02d:%02d:%02d", currentHour, currentMinute, currentSecond);
        long ms = timestamp % 1000;
        // Pads to three digits, so 9 ms gives ".009".
        if (ms < 10) clockTime += ".00" + ms;
        else if (ms < 100) clockTime += ".0" + ms;
        else clockTime += "." + ms;
        return clockTime;
    }

    public int computeRangeProduct() {
        int n = 1;

        int minimum = 10;
        int maximum = 30;

        // Same loop as computeProduct with named bounds; maximum is exclusive, so 29 is the last
        // factor.
        for (int i = minimum; i < maximum; i++) n *= i;
        return n;
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public void runAllChecks() {
        this.isPlaceholderEmpty();
        this.isBlankFlag();
        this.computeRangeProduct();
        this.formatElapsedClock();
        this.describeStatus();
        this.isBlankText();
        // failWithError always throws; its exception is caught here, so computeProduct and
        // isFlagOff after it are still reached.
        try {
            this.failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        this.computeProduct();
        this.isFlagOff();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_w22_activity_e4);

        new MathRunner().runAllChecks();
        runAllChecks();
    }
}
