/*
 * Sets up an Android activity whose onCreate shows its layout, calls spinWait on a new
 * TimestampHelper3, then runs runAll. runAll calls each helper once in a fixed order and ignores
 * the results. Helpers return fixed strings, spin empty loops or turn the clock into a UTC time of
 * day. throwFailure always throws, and runAll catches it before the last step.
 */
package cn.zalmevex.chat.recovery.r17;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimestampHelper3;

import java.util.Locale;

public class E4Activity extends Activity {
    /**
     * Returns the literal "111" whatever the clock reads.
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
     * The checked Exception "Failed" is rethrown wrapped in an unchecked RuntimeException, so the
     * method never returns normally.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same computation as formatClockTime; for now = 3,723,045 ms the result is 01:02:03.045.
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

    public void runAll() {
        pauseBriefly();
        formatClockTime();
        constantLabel();
        currencySymbol();
        currencySign();
        pauseLonger();
        constantCode();
        // throwFailure always throws; its exception is caught here, so formatElapsedTime after it
        // is still reached from runAll.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatElapsedTime();
    }

    /**
     * Same as constantCode: always the literal "111".
     */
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

    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long seconds = now / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        // Hours are wrapped at 24, so this field is the hour of the day with two digits.
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        // Milliseconds are padded to three digits: 7 gives .007, 45 gives .045, and 999 stays
        // .999.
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
     * super.onCreate runs first, as Android requires. runAll starts only after spinWait returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_r17_activity_e4);

        TimestampHelper3 timestampHelper3= new TimestampHelper3();

        timestampHelper3.spinWait();


        runAll();
    }

    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * currencySymbol and currencySign both return the same yen sign.
     */
    public String currencySymbol() {
        return "¥";
    }

    public String currencySign() {
        return "¥";
    }

    /**
     * 980 empty iterations, i from 20 to 999.
     */
    public void pauseLonger() {
        for (int i = 20; i < 1000; i++) {

        }
    }
}
