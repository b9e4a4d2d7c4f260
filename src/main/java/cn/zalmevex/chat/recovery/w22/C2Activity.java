/*
 * Sets this screen's layout, calls runAllChecks on a new DateFormatter2, then calls this class's
 * runAllChecks, which invokes each of its helpers once and ignores their results. The helpers read
 * only the system clock or constants and touch no fields, so they are independent. failWithError
 * is the only one that throws, and runAllChecks catches it so the later calls proceed.
 */
package cn.zalmevex.chat.recovery.w22;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DateFormatter2;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity {
    public Boolean isBlankFlag() {
        // The literal is still non-empty after trim, so this returns false, boxed as Boolean.
        return "1231321".trim().length() == 0;
    }

    public void spinWait() {
        for (int n = 20; n < 1000; n++) {
        }
    }

    public void spinIdle() {
        for (int n = 20; n < 1000; n++) {
        }
    }

    public void runAllChecks() {
        this.formatTimestamp();
        this.formatTimestampAlt();
        // failWithError always throws; its exception is caught here, so everything listed after it
        // still runs.
        try {
            this.failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        this.spinWait();
        this.spinIdle();
        this.isBlankFlag();
        this.formatElapsedClock();
        this.isPlaceholderEmpty();
        this.computeProduct();
    }

    /**
     * Hours are the hour of the day, wrapped at 24. For example, 3723045 ms becomes "01:02:03.045".
     */
    public String formatElapsedClock() {
        long timestamp = System.currentTimeMillis();
        long counter = timestamp / 1000;
        // Dividing whole seconds by 3600 and taking % 24 yields the UTC hour, since the epoch
        // starts at UTC midnight; no local time zone is applied.
        long currentHour   = (counter / 3600) % 24;
        long currentMinute = counter % 3600 / 60;
        long currentSecond = counter % 3600 % 60;
        String clockTime = String.format(Locale.CHINA, "%02d:%02d:%02d", currentHour, currentMinute, currentSecond);
        long ms = timestamp % 1000;
        // Zero-pads milliseconds to three digits: 7 gives ".007", 45 gives ".045" and 123 gives
        // ".123".
        if (ms < 10) clockTime += ".00" + ms;
        else if (ms < 100) clockTime += ".0" + ms;
        else clockTime += "." + ms;
        return clockTime;
    }

    public Boolean isPlaceholderEmpty() {
        return "1231321".trim().length() == 0;
    }

    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            // Formats in the default time zone and locale; on any exception the method returns an
            // empty string rather than throwing.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public int computeProduct() {
        int n = 1, i = 10;
        for (; i < 30; i++) n *= i;
        return n;
    }

    public String formatTimestampAlt() {
        try {
            long timestamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_w22_activity_c2);

        new DateFormatter2().runAllChecks();
        runAllChecks();
    }
}
