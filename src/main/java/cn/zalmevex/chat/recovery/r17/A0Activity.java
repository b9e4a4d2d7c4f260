/*
 * Sets up an Android activity whose onCreate shows its layout, calls pauseBriefly on a new
 * DateTimeUtils2, then runs runAll. runAll calls each helper once and ignores the results. Helpers
 * return constants, spin empty loops, multiply a fixed range or format the clock. The class keeps
 * no fields.
 */
package cn.zalmevex.chat.recovery.r17;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateTimeUtils2;

import java.util.Locale;

public class A0Activity extends Activity {
    /**
     * Wraps a checked Exception with message "Failed" in a RuntimeException, so callers need no
     * throws clause. The method never returns normally.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The result is the literal "111" regardless of the clock.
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

    public void runAll() {
        constantCode();
        isEmptyText();
        pauseLonger();
        constantLabel();
        formatElapsedTime();
        pauseShort();
        // throwFailure always throws; its exception is caught here, so productOfRange and
        // pauseBriefly after it are still reached from runAll.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        productOfRange();
        pauseBriefly();
    }

    public Boolean isEmptyText() {
        return "1231321".trim().length() == 0;
    }

    public String constantLabel() {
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
     * Builds a UTC time of day from epoch milliseconds: now = 3,723,045 gives 01:02:03.045.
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

    /**
     * Calls the inherited onCreate before setContentView, as Android requires. runAll starts only
     * after the DateTimeUtils2 call returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_r17_activity_a0);

        DateTimeUtils2 dateTimeUtils2= new DateTimeUtils2();

        dateTimeUtils2.pauseBriefly();

        runAll();
    }

    /**
     * After i = 17 the product is 980,179,200. Multiplying by 18 passes Integer.MAX_VALUE, so the
     * returned int is the wrapped product.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * 980 empty passes, i from 20 to 999.
     */
    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public void pauseLonger() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public void pauseShort() {
        for (int i = 20; i < 1000; i++) {

        }
    }
}
