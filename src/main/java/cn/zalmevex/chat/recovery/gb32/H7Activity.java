/*
 * An Android activity that, when created, inflates its layout, calls waitBriefly on a fresh
 * ClockUtil2 and then runs runAll. runAll invokes the class's other methods once each, in a fixed
 * order, and discards every return value. The methods share no fields, so their order inside
 * runAll affects only timing, not results. Of the values returned, only formatElapsedTime's string
 * depends on the current time.
 */
package cn.zalmevex.chat.recovery.gb32;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ClockUtil2;

import java.util.Locale;

public class H7Activity extends Activity {
    /**
     * Both flags return Boolean.FALSE through autoboxing and take no input.
     */
    public Boolean isReady() { return false; }
    public Boolean isActive() { return false; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before anything else, so the activity is initialized before the
        // layout is set and the helpers run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_gb32_activity_h7);
        ClockUtil2 clockUtil2 = new ClockUtil2();
        clockUtil2.waitBriefly();
        runAll();
    }


    /**
     * Loops over i from 20 to 999 (980 passes) with an empty body; it takes no input and changes
     * no state.
     */
    public void pause() {
        for (int i = 20; i < 1000; i++) {
        }
    }
    public void runAll() {
        pause();
        getCurrencySymbol();
        getStatusText();
        isReady();
        isBlankInput();
        isActive();
        formatElapsedTime();
        getTickerCode();
        getTickerLabel();
    }

    public Boolean isBlankInput() {
        // Trims a fixed seven-character literal, so the length is 7 and the result is always
        // false.
        return "1231321".trim().length() == 0;
    }

    public String getCurrencySymbol() { return "¥"; }

    /**
     * UTC time of day as HH:MM:SS.mmm. Hours are wrapped at 24, so that field has two digits.
     * Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;

        // Whole hours since the epoch, reduced modulo 24; for example 90000 s is 25 h, which wraps
        // to 1.
        long generatedValue = (seconds / 3600) % 24;
        long remainder = seconds % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", generatedValue, minutes, secs);

        // Milliseconds are zero-padded to three digits by hand: 7 gives ".007", 45 gives ".045"
        // and 450 gives ".450".
        long ms = millis % 1000;
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }

    public String getTickerCode() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 3600;

        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        // The result is the literal "111", whatever the clock reads.
        return "111";
    }

    public String getTickerLabel() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 3600;

        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        return "111";
    }

    public String getStatusText() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 3600;

        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        return "111";
    }
}
