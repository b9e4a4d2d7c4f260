/*
 * Sets up an Android activity whose onCreate shows its layout, calls spinTenTimesA on a new
 * TimeInfo, then runs runAll. runAll calls each helper once and ignores the results. Most helpers
 * return constants or spin empty loops, while formatElapsedTime turns the clock into a time-of-day
 * string.
 */
package cn.zalmevex.chat.recovery.qb42;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeInfo;

import java.util.Locale;

public class H7Activity extends Activity {
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public void pauseLonger() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * 980 empty iterations, i from 20 to 999.
     */
    public void pauseShort() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * The literal has no surrounding whitespace, so its trimmed length is 7 and this returns
     * false.
     */
    public Boolean isEmptyText() {
        return "1231321".trim().length() == 0;
    }

    public void runAll() {
        pauseShort();
        constantCode();
        pauseMedium();
        currencySymbol();
        productOfRange();
        formatElapsedTime();
        isEmptyText();
        pauseBriefly();
        pauseLonger();
    }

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

    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_qb42_activity_h7);

        TimeInfo timeInfo= new TimeInfo();

        timeInfo.spinTenTimesA();

        runAll();
    }

    public void pauseMedium() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * Splits epoch milliseconds with no time zone, so the fields are UTC. For example, now =
     * 3,723,045 gives 3723 seconds, shown as 01:02:03, plus 45 ms.
     */
    public String formatElapsedTime() {
        long now = System.currentTimeMillis();
        long seconds = now / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        // Locale.CHINA fixes the digit style. Hours are reduced modulo 24, so they are the hour of
        // the day with two digits.
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        // Pads the millisecond part to three digits: 7 becomes .007, 45 becomes .045, and 123
        // stays .123.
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
