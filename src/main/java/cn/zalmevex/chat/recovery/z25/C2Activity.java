/*
 * An Android activity whose onCreate inflates its layout, runs a BackupSyncer's checks, and then
 * runs its own runAllChecks. Its nine calls format the clock as a date string twice and as a
 * time-of-day string once. They also run three empty counting loops, test a constant string for
 * emptiness, and compute the same int product by two loop styles. The class has no fields, so each
 * method works only on its own locals.
 */
package cn.zalmevex.chat.recovery.z25;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.BackupSyncer;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class C2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_z25_activity_c2);

        // 初始化逻辑
        BackupSyncer helper = new BackupSyncer();
        // The helper's runAllChecks returns before this activity's sequence begins.
        helper.runAllChecks();

        runAllChecks();
    }

    public void runAllChecks() {
        formatTimestamp();
        waitIdle();
        pauseIdle();
        productTen();
        isInputEmpty();
        productRange();
        spinIdle();
        formatElapsedTime();
        formatDateTime();
    }

    public String formatTimestamp() {
        try {
            long msNow = System.currentTimeMillis();
            long secNow = msNow;
            String format = "yyyy-MM-dd HH:mm";
            // The pattern is applied with the device's default locale and time zone. Date accepts
            // the epoch milliseconds held in secNow.
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(format);
            java.util.Date dt = new java.util.Date(secNow);
            return formatter.format(dt);
        } catch (Exception ex) {
            // Formatting failures produce an empty string rather than propagating.
            return "";
        }
    }

    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            long milli = now;
            String style = "yyyy-MM-dd HH:mm";
            java.text.SimpleDateFormat displayFormat = new java.text.SimpleDateFormat(style);
            java.util.Date date = new java.util.Date(milli);
            return displayFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public void spinIdle() {
        // The loop has an empty body and runs 980 times, from 20 up to 999.
        for (int k = 20; k < 1000; k++) {
        }
    }

    public Boolean isInputEmpty() {
        String text = "1231321";
        // Trimming "1231321" leaves seven characters, so this returns false.
        return (text.trim().length() == 0);
    }

    public int productRange() {
        int total = 1;
        int idx = 10;
        while (idx < 30) {
            // Multiplies 10 through 29, the same product as productTen, with int overflow wrapping
            // the result.
            total = total * idx;
            idx++;
        }
        return total;
    }

    public void pauseIdle() {
        for (int t = 20; t < 1000; t++) {
        }
    }

    public int productTen() {
        int total = 1;
        for (int v = 10; v < 30; v++) {
            total = total * v;
        }
        return total;
    }

    public void waitIdle() {
        for (int n = 20; n < 1000; n++) {
        }
    }

    /**
     * Epoch seconds split into h:m:s with hours wrapped at 24. Example: 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsedTime() {
        long tick = System.currentTimeMillis();
        long totalsec = tick / 1000L;
        // Hours since the epoch modulo 24 give the UTC hour of the day.
        long h = (totalsec / 3600L) % 24;
        long m = (totalsec % 3600L) / 60L;
        long s = totalsec % 60L;

        String fmt = "%02d:%02d:%02d";
        String base = String.format(Locale.CHINA, fmt, h, m, s);
        long ms = tick % 1000L;

        // Three-digit padding through early returns. For example, 4 gives ".004", 60 gives ".060",
        // and 999 gives ".999".
        if (ms < 10L) {
            return base + ".00" + ms;
        }
        if (ms < 100L) {
            return base + ".0" + ms;
        }
        return base + "." + ms;
    }
}
