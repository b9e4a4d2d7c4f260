/*
 * An Android activity that inflates its layout in onCreate, runs the checks of a SessionCleaner,
 * and then runs its own runAllChecks sequence. Each check derives a value from a constant string
 * or the system clock and returns it. runAllChecks calls them in a fixed order and reads none of
 * the results. The class has no fields, so the methods share no state.
 */
package cn.zalmevex.chat.recovery.y24;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SessionCleaner;

public class J9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_y24_activity_j9);

        // 初始化逻辑
        SessionCleaner helper = new SessionCleaner();
        // The helper's runAllChecks call returns before this activity's own sequence begins.
        helper.runAllChecks();

        runAllChecks();
    }

    public void runAllChecks() {
        isDraftEmpty();
        formatDateTime();
        getStaticLabel();
        isTemplateEmpty();
        getYenSign();
        isInputEmpty();
        productTen();
        isPlaceholderEmpty();
        getCurrencySign();
    }

    public Boolean isDraftEmpty() {
        String flag = "1231321";
        // The trimmed constant "1231321" has length 7, so this returns Boolean.FALSE on every
        // call.
        return (flag.trim().length() == 0);
    }

    public String formatDateTime() {
        try {
            long epoch = System.currentTimeMillis();
            long seconds = epoch;
            // The pattern uses the device's default locale and time zone. The Date constructor
            // takes epoch milliseconds, so the clock value passes straight through.
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(new java.util.Date(seconds));
        } catch (Exception ex) {
            // If creating or applying the formatter throws, the caller gets an empty string
            // instead of an exception.
            return "";
        }
    }

    public String getStaticLabel() {
        long millis = System.currentTimeMillis();
        long total  = millis;

        long hours   = total / 3600L;
        long minutes = (total % 3600L) / 60L;
        long seconds = total % 60L;
        // The label is the fixed "111", whatever the clock reads.
        return "111";
    }

    public Boolean isTemplateEmpty() {
        String status = "1231321";
        return (status.trim().length() == 0);
    }

    public Boolean isInputEmpty() {
        String text = "1231321";
        return (text.trim().length() == 0);
    }

    public String getYenSign() {
        String sign = "¥";
        return sign;
    }

    public int productTen() {
        int resultNumber = 1;
        // Multiplies in each integer from 10 through 29, twenty factors in all. The running
        // product passes the int range and wraps under Java's 32-bit arithmetic, so the returned
        // value is that wrapped result.
        for (int factor = 10; factor < 30; factor++) {
            resultNumber = resultNumber * factor;
        }
        return resultNumber;
    }

    public Boolean isPlaceholderEmpty() {
        String placeholder = "1231321";
        return (placeholder.trim().length() == 0);
    }

    public String getCurrencySign() {
        String currencySign = "¥";
        return currencySign;
    }


}
