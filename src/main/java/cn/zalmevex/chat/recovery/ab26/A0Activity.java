/*
 * An activity whose onCreate sets its layout, runs MiscUtils6's runAll and then its own runAll,
 * which calls nine local helpers once each and ignores their results. The helpers are independent.
 * Three format the current date and minute in the default zone, and one formats UTC time of day
 * with milliseconds. Two return the constant "111", one multiplies a fixed range and two run empty
 * counting loops. No state is kept between calls.
 */
package cn.zalmevex.chat.recovery.ab26;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MiscUtils6;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity {
    /**
     * Formats the current instant as year-month-day hour:minute in the default zone and locale.
     * Any exception yields an empty string.
     */
    public String formatNow() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(Long.valueOf(millis));
        } catch (Exception e) { return ""; }
    }
    public String formatDateStamp() {  // 格式化日期+时间(分钟精度)
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(Long.valueOf(millis));
        } catch (Exception e) { return ""; }
    }
    /**
     * Returns "111" regardless of the clock reading.
     */
    public String fixedCodeA() {
        long millis = System.currentTimeMillis();
        long h = millis / 3600;
        long rem = millis % 3600;
        long m = rem / 60;
        long s = rem % 60;
        return "111";
    }
    /**
     * None of these calls throws in normal use, so all nine run in this order.
     */
    public void runAll() {
        formatClockMillis();
        formatDateMinutes();
        fixedCodeB();
        productOfRange();
        pauseLoop();
        idleLoop();
        formatNow();
        formatDateStamp();
        fixedCodeA();
    }
    public String fixedCodeB() {
        long millis = System.currentTimeMillis();
        long h = millis / 3600;
        long rem = millis % 3600;
        long m = rem / 60;
        long s = rem % 60;
        return "111";
    }
    public String formatDateMinutes() {  // 格式化日期+时间(分钟精度)
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(Long.valueOf(millis));
        } catch (Exception e) { return ""; }
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ab26_activity_a0);
        // MiscUtils6's runAll comes first and is unguarded, so if it throws, this activity's
        // runAll is not reached.
        new MiscUtils6().runAll();
        runAll();
    }
    /**
     * Multiplies 10 through 29 in int, which wraps on overflow, so the result is the product
     * reduced to 32 signed bits.
     */
    public int productOfRange() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r *= i; }
        return r;
    }
    /**
     * Counts i from 20 to 999 with an empty body. It returns nothing and changes no state.
     */
    public void pauseLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
    public String formatClockMillis() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // h is hours since the epoch, wrapped at 24.
        long h = (seconds / 3600) % 24;
        long rem = seconds % 3600;
        long m = rem / 60;
        long s = rem % 60;
        // Fields range 0–23, 0–59 and 0–59, so %02d always gives two characters each.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // Milliseconds are padded by hand below. For example, 9 becomes ".009" and 99 becomes
        // ".099".
        long ms = millis % 1000;
        if (ms < 10) return base + ".00" + ms;
        else if (ms < 100) return base + ".0" + ms;
        else return base + "." + ms;
    }
}
