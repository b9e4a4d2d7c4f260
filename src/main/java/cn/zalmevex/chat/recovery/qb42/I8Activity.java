/*
 * Sets up an Android activity whose onCreate shows its layout, calls spinTen on a new TimeUtils5,
 * then runs runAll. runAll calls each helper once in a fixed order and ignores the results. Each
 * helper returns a fixed value, multiplies a fixed range, spins an empty loop or formats the
 * current time.
 */
package cn.zalmevex.chat.recovery.qb42;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils5;

import java.text.SimpleDateFormat;

public class I8Activity extends Activity {
    public Boolean isEmptyText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * The result is the literal "111" whatever the clock reads.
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
        productOfRange();
        pauseBriefly();
        formatDateTime();
        productOfRangeAgain();
        currencySign();
        isAvailable();
        isEmptyText();
        constantCode();
        currencySymbol();
    }

    /**
     * SimpleDateFormat uses the default time zone here. A failure returns an empty string instead
     * of propagating.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_qb42_activity_i8);

        TimeUtils5 timeUtils5= new TimeUtils5();

        timeUtils5.spinTen();

        runAll();
    }

    /**
     * Runs the same int loop as productOfRangeAgain, so both return the same wrapped product of 10
     * through 29.
     */
    public int productOfRange() {
        // 累积计算一系列整数的乘积
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public int productOfRangeAgain() {
        // 累积计算一系列整数的乘积
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public String currencySymbol() {
        return "¥";
    }

    public Boolean isAvailable() {
        return false;
    }

    /**
     * Returns the same yen sign as currencySymbol.
     */
    public String currencySign() {
        return "¥";
    }
}
