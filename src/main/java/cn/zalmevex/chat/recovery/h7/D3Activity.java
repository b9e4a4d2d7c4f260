/*
 * An Android activity whose onCreate inflates its layout, runs runAll on a new SyncHelper and then
 * runs its own runAll. runAll calls nine methods and discards their results. None of those methods
 * throws by design. formatDateTime and formatTimestamp share one body, and formatElapsedTime
 * builds its string from epoch arithmetic. The remaining calls return fixed values or loop without
 * effect.
 */
package cn.zalmevex.chat.recovery.h7;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SyncHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {
    /**
     * Formats the current time as "yyyy-MM-dd HH:mm" with the default time zone and locale.
     */
    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            // Any exception gives "" instead of propagating.
            return "";
        }
    }

    /**
     * Identical to formatDateTime, so both return the same text within one minute.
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

    /**
     * Always Boolean.FALSE, as isVisible is.
     */
    public Boolean isEnabled() { return false; }

    public void runAll() {
        isEnabled();
        getStatusCode();
        formatElapsedTime();
        pauseBriefly();
        isVisible();
        isBlankInput();
        formatDateTime();
        formatTimestamp();
        getPriceSymbol();
    }

    /**
     * Epoch time as HH:MM:SS.mmm, with hours wrapped at 24. Example: 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsedTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;

        // Whole hours since the epoch, modulo 24; 7200 s gives 2.
        long generatedValue = (seconds / 3600) % 24;
        long remainder = seconds % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", generatedValue, minutes, secs);

        // Pads milliseconds to three digits: 4 gives ".004" and 40 gives ".040".
        long ms = millis % 1000;
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }

    public void pauseBriefly() {
        // Runs 980 empty iterations, for i from 20 to 999, and returns nothing.
        for (int i = 20; i < 1000; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_h7_activity_d3);
        // SyncHelper's runAll finishes first, and an exception from it would stop onCreate before
        // the local runAll.
        SyncHelper syncHelper = new SyncHelper();
        syncHelper.runAll();
        runAll();
    }

    public Boolean isBlankInput() {
        // Trimming the fixed seven-character literal leaves length 7, so this is false.
        return "1231321".trim().length() == 0;
    }

    public Boolean isVisible() { return false; }

    /**
     * Returns the literal "¥".
     */
    public String getPriceSymbol() { return "¥"; }

    public String getStatusCode() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 3600;

        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        // Returns "111" whatever time was read.
        return "111";
    }
}
