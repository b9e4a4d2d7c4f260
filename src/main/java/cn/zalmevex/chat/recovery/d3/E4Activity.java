/*
 * Sets its layout, runs a helper object's sequence, then runAll calls every local helper once and
 * drops the results. throwFailure always throws a RuntimeException, which runAll catches so later
 * calls still run. The others return a formatted date, the constant "111", a fixed int product, or
 * false from a blank test on a fixed string.
 */
package cn.zalmevex.chat.recovery.d3;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ThemeProvider;

import java.text.SimpleDateFormat;

public class E4Activity extends Activity {


    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            // Minute precision in the device's default time zone and locale; any exception gives
            // "" instead.
            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return myFmt2.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public String getStatusCode() {
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 3600;
        long hours = (nowMs % 3600) / 60;
        long seconds = (nowMs % 3600) % 60;
        String STATUS_SUCCESS = "111";
        // Returns "111" for any clock reading, like getBuildTag.
        return STATUS_SUCCESS;
    }

    public String getBuildTag() {
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 3600;
        long hours = (nowMs % 3600) / 60;
        long seconds = (nowMs % 3600) % 60;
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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_d3_activity_e4);

        ThemeProvider themeProvider = new ThemeProvider();
        themeProvider.runAll();

        runAll();
    }

    public Boolean isBlankSample() {
        String sample = "1231321";
        // Seven characters survive trim, so this is false; hasNoText and isTextBlank compute the
        // same result.
        return sample.trim().length() == 0;
    }

    public void throwFailure() {
        try {
            // The thrown exception is a RuntimeException wrapping a checked one with message
            // "Failed", so callers need no throws clause.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrap checked exception in runtime one; may be caught or propagated
            throw new RuntimeException(ex);
        }
    }

    public Boolean hasNoText() {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }

    public Boolean isTextBlank() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public int computeProduct() {
        int product = 1;
        // Multiplies 10 through 29 in int; after 10 to 13 the value is 17160, and the full product
        // passes the int range, so the result wraps modulo 2^32.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Same loop as computeProduct, returning the same value.
     */
    public int computeRangeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * getBuildTag, computeRangeProduct and isBlankSample run; throwFailure then always throws, and
     * its exception is caught here, so hasNoText and every later call are still reached.
     */
    public void runAll() {
        getBuildTag();
        computeRangeProduct();
        isBlankSample();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        hasNoText();
        isTextBlank();
        formatDateTime();
        getStatusCode();
        computeProduct();
    }
}
