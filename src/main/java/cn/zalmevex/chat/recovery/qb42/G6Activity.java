/*
 * Sets up an Android activity whose onCreate shows its layout, calls spinTo10 on a new
 * DateTimeUtils, then runs runAll. runAll calls each helper once in a fixed order and ignores the
 * results. The helpers return constants, spin empty loops or read the clock. The class has no
 * fields, so nothing is shared between calls.
 */
package cn.zalmevex.chat.recovery.qb42;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateTimeUtils;

import java.text.SimpleDateFormat;

public class G6Activity extends Activity {
    public void runAll() {
        // throwFailure always throws; its exception is caught here, so the calls after it in this
        // method are still reached.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        pauseLonger();
        productOfRange();
        isAvailable();
        currencySymbol();
        productOfRangeAgain();
        pauseBriefly();
        constantCode();
        formatDateTime();
    }

    public Boolean isAvailable() {
        return false;
    }

    /**
     * Counts i from 20 up to 999, which is 980 empty passes, and has no other effect.
     */
    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * Multiplies 10 through 29 in int arithmetic. After i = 17 the value is 980,179,200, and
     * multiplying by 18 passes Integer.MAX_VALUE, so the result is the full product wrapped to 32
     * bits.
     */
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

    public String currencySymbol() {
        return "¥";
    }

    public int productOfRangeAgain() {
        // 累积计算一系列整数的乘积
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Whatever the clock reads, the result is the literal "111".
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
     * Formats the current instant as year-month-day hour:minute in 24-hour form, using the default
     * time zone and locale. Any exception yields an empty string.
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
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_qb42_activity_g6);

        DateTimeUtils dateTimeUtils= new DateTimeUtils();

        dateTimeUtils.spinTo10();


        runAll();
    }
}
