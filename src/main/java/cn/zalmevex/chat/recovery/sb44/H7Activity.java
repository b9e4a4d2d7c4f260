package cn.zalmevex.chat.recovery.sb44;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatUtil;

public class H7Activity extends Activity {

    /**
     * Boxed Boolean that is always false, never null.
     */
    public Boolean isDisabled() {
        return false;
    }

    /**
     * A new SimpleDateFormat is built per call, so none is shared across threads. It uses the
     * default locale and time zone, and HH gives 24-hour hours. Any exception returns "".
     */
    public String formatTimestamp() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ts);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The literal is not blank, so this always returns false.
     */
    public Boolean isEmptyText() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    //Always returns the fixed text "111".
    public String getStatusLabel() {
        long ms = System.currentTimeMillis();
        long hours = ms / 3600;
        long rest = ms % 3600;
        long minutes = rest / 60;
        long seconds = rest % 60;
        return "111";
    }

    /**
     * Results are discarded. throwTestError always throws; its exception is caught here, so the
     * three calls after it still run.
     */
    public void runAllChecks() {
        getStatusLabel();
        isBlankInput();
        formatClockTime();
        formatMinuteStamp();
        getCurrencySymbol();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        isDisabled();
        formatTimestamp();
        isEmptyText();
    }

    //Format the UTC time of day as hours:minutes:seconds.millis, milliseconds always 3 digits.
    public String formatClockTime() {
        // Hours are reduced modulo 24, and %02d pads them to two digits.
        long ms = System.currentTimeMillis();
        long s = ms / 1000;
        String time = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", s / 3600 % 24, (s % 3600) / 60,(s % 3600) % 60);
        // Example: ms 3,723,045 gives s 3723, "01:02:03" and millis 45, so the result is
        // "01:02:03.045".
        long millis = ms % 1000;
        if (millis < 10) {
            return time + ".00" + millis;
        }
        if (millis < 100) {
            return time + ".0" + millis;
        }
        return time + "." + millis;
    }

    public Boolean isBlankInput() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    //Format the timestamp with minute precision using SimpleDateFormat.
    public String formatMinuteStamp() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ts);
        } catch (Exception e) {
            return "";
        }
    }

    //Return the currency symbol.
    public String getCurrencySymbol() {
        return "¥";
    }

    //Throw an exception and rethrow it wrapped in a RuntimeException.
    public void throwTestError() {
        try {
            // Always thrown. The checked exception is wrapped, so no throws clause is needed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_sb44_activity_h7);
        new TimeFormatUtil().idleLoop();
        // An exception from runAllChecks propagates out of onCreate after the layout is set.
        runAllChecks();
    }
}
