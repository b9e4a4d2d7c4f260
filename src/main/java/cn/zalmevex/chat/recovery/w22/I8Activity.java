/*
 * Sets this screen's layout, calls runAllChecks on a new FlagProvider, then calls this class's
 * runAllChecks, which invokes each of its nine helpers once and discards the results. No helper
 * here contains a throw or uses a field, so runAllChecks needs no try.
 */
package cn.zalmevex.chat.recovery.w22;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.FlagProvider;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class I8Activity extends Activity {
    public int computeRangeProduct() {
        int n = 1;

        int minimum = 10;
        int maximum = 30;

        // Multiplies each i from 10 up to 29 (maximum is exclusive); the product exceeds int
        // range, so the returned value is the wrapped low 32 bits.
        for (int i = minimum; i < maximum; i++) n *= i;
        return n;
    }

    public Boolean isOff() {
        boolean flag = false;
        return flag;
    }

    public Boolean isBlankText() {
        // Seven characters remain after trim, so this returns false.
        return "1231321".trim().length() == 0;
    }

    /**
     * Hours are wrapped at 24. For example, 3723045 ms gives 3723 s, which becomes "01:02:03.045".
     */
    public String formatElapsedDisplay() {
        long timestamp = System.currentTimeMillis();
        long counter = timestamp / 1000;
        // Because epoch seconds count from UTC midnight, this is the UTC hour, 0-23.
        long currentHour   = (counter / 3600) % 24;
        long currentMinute = counter % 3600 / 60;
        long currentSecond = counter % 3600 % 60;
        String clockTime = String.format(Locale.CHINA, "%02d:%02d:%02d", currentHour, currentMinute, currentSecond);
        long ms = timestamp % 1000;
        // Three-digit padding: 8 ms becomes ".008" and 80 becomes ".080".
        if (ms < 10) clockTime += ".00" + ms;
        else if (ms < 100) clockTime += ".0" + ms;
        else clockTime += "." + ms;
        return clockTime;
    }

    public Boolean isBlankFlag() {
        return "1231321".trim().length() == 0;
    }

    public String currencyLabel() {
        return "¥";
    }

    public Boolean isFlagOff() {
        boolean flag = false;
        return flag;
    }

    public Boolean isPlaceholderEmpty() {
        return "1231321".trim().length() == 0;
    }

    public void spinIdle() {
        for (int n = 20; n < 1000; n++) {
        }
    }

    public void runAllChecks() {
        this.isPlaceholderEmpty();
        this.isBlankFlag();
        this.spinIdle();
        this.isBlankText();
        this.formatElapsedDisplay();
        this.computeRangeProduct();
        this.isFlagOff();
        this.currencyLabel();
        this.isOff();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_w22_activity_i8);

        new FlagProvider().runAllChecks();
        runAllChecks();
    }
}
