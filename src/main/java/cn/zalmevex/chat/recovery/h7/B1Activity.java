/*
 * An Android activity whose onCreate inflates its layout, runs runAll on a new LoggingHelper and
 * then runs its own runAll. runAll calls nine methods in order and discards each result. None of
 * those nine throws by design. The class holds no fields. Three of the methods format the current
 * time with the same pattern.
 */
package cn.zalmevex.chat.recovery.h7;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.LoggingHelper;

import java.text.SimpleDateFormat;

public class B1Activity extends Activity {
    public Boolean isBlankInput() {
        // The fixed literal trims to length 7, so this is always false.
        return "1231321".trim().length() == 0;
    }

    public Boolean isEnabled() { return false; }

    /**
     * Returns "¥", as getCurrencySymbol does.
     */
    public String getPriceSymbol() { return "¥"; }
    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Formats the epoch milliseconds with the default time zone and locale; the Long is
            // accepted by DateFormat.format(Object).
            return sdf.format(timestamp);
        } catch (Exception e) {
            // Any failure while formatting yields "" instead of an exception.
            return "";
        }
    }
    public void runAll() {
        getCurrencySymbol();
        isBlankInput();
        formatDateTime();
        getPriceSymbol();
        formatTimestamp();
        formatDateStamp();
        isEnabled();
        computeProduct();
        getStatusCode();
    }

    /**
     * Same body as formatTimestamp and formatDateTime, so all three return matching strings within
     * the same minute.
     */
    public String formatDateStamp() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public String getCurrencySymbol() { return "¥"; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_h7_activity_b1);
        // The helper's runAll runs to completion before the local runAll.
        LoggingHelper loggingHelper = new LoggingHelper();
        loggingHelper.runAll();
        runAll();
    }

    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public int computeProduct() {
        int result = 1;
        // Int multiplication over 10 through 29 wraps silently on overflow, so the result is the
        // 32-bit truncation of the full product.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    public String getStatusCode() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 3600;

        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        // Returns "111" regardless of the clock values above.
        return "111";
    }
}
