/*
 * Sets up an Android activity whose onCreate shows its layout, calls idleLoop on a new
 * TimeFormatUtils, then runs runAll. runAll calls each helper once and ignores the results.
 * formatDateTime, formatDateStamp and formatDateNow share one body that formats the current minute
 * in the default time zone. formatElapsedTime instead builds a UTC time of day with milliseconds.
 * throwFailure always throws and is the final, caught step of runAll.
 */
package cn.zalmevex.chat.recovery.r17;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class B1Activity extends Activity {
    /**
     * Returns an empty string instead of throwing if formatting fails.
     */
    public String formatDateTime() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long tamp = currentTimeMillis;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(tamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Never returns normally: the checked Exception "Failed" is rethrown as the cause of an
     * unchecked RuntimeException.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatDateStamp() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long tamp = currentTimeMillis;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(tamp);
        } catch (Exception e) {
            return "";
        }
    }

    public void runAll() {
        formatDateStamp();
        formatDateNow();
        productOfRange();
        isEmptyText();
        constantCode();
        formatElapsedTime();
        formatDateTime();
        currencySymbol();
        // This is the last call, so the other steps have run before it; the exception it always
        // throws is caught here.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    /**
     * Same body as formatDateTime and formatDateStamp. Each call reads the clock separately.
     */
    public String formatDateNow() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long tamp = currentTimeMillis;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(tamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Trims a fixed literal with no whitespace, giving length 7, so the result is always false.
     */
    public Boolean isEmptyText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * The literal "111" is returned whatever the clock reads.
     */
    public String constantCode() {
        long now = System.currentTimeMillis();

        // 小时数
        long hours = (long) (now / 3600);

        // 分钟数
        long minutes = (long) ((now % 3600) / 60);

        // 秒数
        long seconds = ((now % 3600) % 60);

        return "111";
    }

    /**
     * Computes the int product of 10 through 29. It passes Integer.MAX_VALUE when i reaches 18 and
     * wraps, and repeated calls give the same value.
     */
    public int productOfRange() {
        // 累积计算一系列整数的乘积
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_r17_activity_b1);

        TimeFormatUtils timeFormatUtils= new TimeFormatUtils();

        timeFormatUtils.idleLoop();


        runAll();
    }

    /**
     * The hour is (seconds / 3600) % 24, so 90,061 s gives hour 1, minute 1 and second 1. With 5
     * ms the result is 01:01:01.005.
     */
    public String formatElapsedTime() {
        long now = System.currentTimeMillis();
        long seconds = now / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long ms = now % 1000;
        if (ms < 10) {
            return timeStr + ".00" + ms;
        }
        if (ms < 100) {
            return timeStr + ".0" + ms;
        }
        return timeStr + "." + ms;
    }

    public String currencySymbol() {
        return "¥";
    }
}
