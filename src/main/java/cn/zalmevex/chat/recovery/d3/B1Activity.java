/*
 * Sets its layout, runs a helper object's sequence, then runAll calls every local helper once. The
 * first, throwFailure, always ends in a RuntimeException that runAll swallows. The rest return a
 * constant flag, sign or code, a fixed int product, a blank test on a fixed string, or the
 * formatted date, and all results are dropped.
 */
package cn.zalmevex.chat.recovery.d3;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter10;

import java.text.SimpleDateFormat;

public class B1Activity extends Activity {


    /**
     * throwFailure runs first and always throws; its exception is caught here, so the following
     * calls still execute and nothing leaves onCreate.
     */
    public void runAll() {
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isActive();
        getYenSign();
        computeProduct();
        computeRangeProduct();
        isBlankSample();
        getStatusCode();
        isEnabled();
        formatDateTime();
    }

    public Boolean isActive() {
        Boolean status = false;
        return status;
    }

    public String getYenSign() {
        return "\u00a5";
    }

    public int computeRangeProduct() {
        // Product of 10 through 29 in int; it passes the int range partway, so the result is
        // wrapped modulo 2^32, the same value computeProduct returns.
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Minute-precision time in the device's default zone; a failure returns "" instead.
            return myFmt2.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public int computeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public Boolean isBlankSample() {
        String sample = "1231321";
        // Trimming "1231321" leaves seven characters, so this is always false.
        return sample.trim().length() == 0;
    }

    public void throwFailure() {
        try {
            // Throwing a checked exception and wrapping it means callers get an unchecked
            // RuntimeException whose cause carries the message "Failed".
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrap checked exception in runtime one; may be caught or propagated
            throw new RuntimeException(ex);
        }
    }

    public Boolean isEnabled() {
        Boolean status = false;
        return status;
    }

    public String getStatusCode() {
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 3600;
        long hours = (nowMs % 3600) / 60;
        long seconds = (nowMs % 3600) % 60;
        // "111" is returned whatever time was read.
        String STATUS_SUCCESS = "111";
        return STATUS_SUCCESS;
    }

    /**
     * 输出页面内容。
     *
     * @param savedInstanceState 如果Activity是重新初始化，此参数包含之前保存的数据；如果是第一次初始化，此参数的值是null。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_d3_activity_b1);

        TimeFormatter10 timeFormatter10 = new TimeFormatter10();
        timeFormatter10.runAll();

        runAll();
    }
}
