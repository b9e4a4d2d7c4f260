/*
 * An Android activity whose onCreate inflates its layout, runs a Diagnostics object's runAllChecks
 * and then its own. Its runAllChecks calls nine local methods and discards the results. Two return
 * the constant "111", two test a fixed string that is never blank, one is an empty loop and
 * isHidden returns false. The rest format the current time or return a currency sign. None of
 * these methods keeps state, and formatDateTime catches its own exceptions.
 */
package cn.zalmevex.chat.recovery.qb42;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.Diagnostics;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity {
    public String getStatusText() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600L;
        long remainder = timestamp % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        // Returns "111" regardless of the time; getStatusLabel is identical.
        return "111";
    }

    public Boolean isBlankText() {
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    public Boolean isEmptyText() {
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    public void runAllChecks() {
        getStatusText();
        isBlankText();
        getStatusLabel();
        isEmptyText();
        idleWait();
        isHidden();
        formatCurrentTime();
        formatDateTime();
        getCurrencySymbol();
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {}
    }

    public String getStatusLabel() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600L;
        long remainder = timestamp % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_qb42_activity_c2);
        Diagnostics diagnostics = new Diagnostics();
        diagnostics.runAllChecks();
        runAllChecks();
    }

    public Boolean isHidden() {
        return false;
    }

    public String getCurrencySymbol() {
        return "\u00a5";
    }

    /**
     * The hour field is the hour of the day. Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatCurrentTime() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000L;
        long millis = timestamp % 1000L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600L % 24, seconds % 3600L / 60L, seconds % 60L);
        // Milliseconds are left-padded to three digits: 9 gives "009", 99 gives "099", and 100 or
        // more is appended as is.
        return hms + "." + ((millis < 10) ? "00" + millis : (millis < 100) ? "0" + millis : millis);
    }

    public String formatDateTime() {
        // Formats the current epoch milliseconds as year-month-day hours:minutes in the default
        // time zone; any exception gives an empty string.
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(System.currentTimeMillis())); }
        catch (Exception e) { return ""; }
    }
}
