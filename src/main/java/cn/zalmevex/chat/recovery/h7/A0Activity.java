/*
 * An Android activity whose onCreate inflates its layout, runs runAll on a new CacheHelper and
 * then runs its own runAll. The local runAll calls each helper method once and discards the
 * results. A RuntimeException from failWithException is caught so that the last two calls are
 * still reached. The class keeps no fields. formatDateTime and formatTimestamp share one body, and
 * getPriceSymbol and getCurrencySymbol both return "¥".
 */
package cn.zalmevex.chat.recovery.h7;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CacheHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity {
    /**
     * Always returns Boolean.FALSE.
     */
    public Boolean isEnabled() { return false; }

    /**
     * Epoch time as HH:MM:SS.mmm, with hours wrapped at 24. Example: 61001 ms gives "00:01:01.001".
     */
    public String formatElapsedTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;

        // Hours since the epoch, modulo 24; 61 s gives 0 h, matching the doc example.
        long generatedValue = (seconds / 3600) % 24;
        long remainder = seconds % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", generatedValue, minutes, secs);

        // Zero-pads milliseconds to three digits: 1 gives ".001", 12 gives ".012" and 123 gives
        // ".123".
        long ms = millis % 1000;
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }

    /**
     * failWithException is seventh and always throws; its exception is caught here, so
     * getCurrencySymbol and isEnabled are still reached.
     */
    public void runAll() {
        formatElapsedTime();
        computeProduct();
        pauseBriefly();
        formatDateTime();
        getPriceSymbol();
        formatTimestamp();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        getCurrencySymbol();
        isEnabled();
    }

    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            // The "yyyy-MM-dd HH:mm" pattern is applied in the default time zone and locale, to
            // the minute.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            // Any exception is turned into an empty string.
            return "";
        }
    }

    /**
     * Returns the same "¥" literal as getCurrencySymbol.
     */
    public String getPriceSymbol() { return "¥"; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_h7_activity_a0);
        // The helper's runAll completes before this activity's runAll begins.
        CacheHelper cacheHelper = new CacheHelper();
        cacheHelper.runAll();
        runAll();
    }

    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int computeProduct() {
        int result = 1;
        // Multiplies i from 10 through 29 into an int. Java int multiplication wraps on overflow
        // without an exception, so the result is that product reduced to 32 bits.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    public String getCurrencySymbol() { return "¥"; }

    public void failWithException() {
        // Every call throws a RuntimeException that wraps an Exception with the message "Failed".
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Same body as formatDateTime: the current time as "yyyy-MM-dd HH:mm", or "" on any exception.
     */
    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }
}
