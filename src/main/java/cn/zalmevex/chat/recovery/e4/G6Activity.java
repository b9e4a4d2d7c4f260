/*
 * Sets up an activity screen. While creating it, onCreate calls idleTenLoops on a new
 * DateTimeHelper3 and then runAllChecks, which calls every other method of this class once and
 * discards what they return. Three methods format the current time as a yyyy-MM-dd HH:mm string in
 * the device's default time zone. One builds a UTC hh:mm:ss.mmm string by hand, one returns a
 * fixed currency sign, and four return false. No fields are kept, so the calls share no state.
 */
package cn.zalmevex.chat.recovery.e4;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DateTimeHelper3;
import cn.zalmevex.chat.recovery.R;

public class G6Activity extends Activity {
    public Boolean isFlagOff() {
        boolean flagged = false;
        return flagged;
    }

    public void runAllChecks() {
        isInputBlank();
        formatDateLabel();
        formatElapsedClock();
        alwaysDisabled();
        isFlagOff();
        currencySymbol();
        isFeatureOff();
        formatDateTime();
        formatDateStamp();
    }

    public String currencySymbol() {
        String x = "¥";
        return x;
    }

    /**
     * Example: 90,061,005 ms gives "01:01:01.005"; hours are counted from the epoch and wrapped at
     * 24.
     */
    public String formatElapsedClock() {
        long s = System.currentTimeMillis();
        long secs = s / 1000;
        // Hours since 1970 modulo 24 give the UTC hour, because no time zone is applied.
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long sec = (secs % 60);
        String d = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long t = s % 1000;
        // The milliseconds are padded to three digits: 6 gives ".006" and 31 gives ".031".
        if(t < 10) {
            d += ".00" + t;
        }else if(t < 100) {
            d += ".0" + t;
        }else{
            d += "." + t;
        }
        return d;
    }

    public Boolean isInputBlank() {
        String s = "1231321";
        // The fixed string is non-blank after trim, so this returns false.
        return s.trim().length() == 0;
    }

    public String formatDateStamp() {
        try {
            long t = System.currentTimeMillis();
            // Default time zone and locale apply. The long is boxed and read as epoch
            // milliseconds.
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(t);
        } catch (Exception e) {
            // Any formatting exception is swallowed and an empty string is returned.
            return "";
        }
    }

    public Boolean alwaysDisabled() {
        boolean flagged = false;
        return flagged;
    }

    public String formatDateTime() {
        try {
            long t = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(t);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate, and it runs before setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_e4_activity_g6);
        DateTimeHelper3 checker = new DateTimeHelper3();
        checker.idleTenLoops();
        runAllChecks();
    }

    public Boolean isFeatureOff() {
        return false;
    }

    public String formatDateLabel() {
        try {
            long t = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(t);
        } catch (Exception e) {
            return "";
        }
    }
}
