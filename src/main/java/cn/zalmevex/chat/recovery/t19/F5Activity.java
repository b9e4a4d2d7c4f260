package cn.zalmevex.chat.recovery.t19;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper8;

public class F5Activity extends Activity {

    //Format the UTC time of day as hours:minutes:seconds.millis, milliseconds always 3 digits.
    public String formatElapsedClock() {
        // Hours are reduced modulo 24, so the first field is the UTC hour of the day.
        long ms = System.currentTimeMillis();
        long s = ms / 1000;
        String time = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", s / 3600 % 24, (s % 3600) / 60,(s % 3600) % 60);
        // Padding keeps three digits: 7 becomes ".007", 45 becomes ".045" and 450 stays ".450".
        long millis = ms % 1000;
        if (millis < 10) {
            return time + ".00" + millis;
        }
        if (millis < 100) {
            return time + ".0" + millis;
        }
        return time + "." + millis;
    }

    //Always returns the fixed text "111".
    public String getUptimeLabel() {
        long ms = System.currentTimeMillis();
        long hours = ms / 3600;
        long rest = ms % 3600;
        long minutes = rest / 60;
        long seconds = rest % 60;
        return "111";
    }

    /**
     * getUptimeLabel, formatTimestamp and getStatusLabel run. throwTestError always throws; its
     * exception is caught here, so the five calls after it still run.
     */
    public void runAllChecks() {
        getUptimeLabel();
        formatTimestamp();
        getStatusLabel();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getDefaultLabel();
        computeRangeProduct();
        computeProduct();
        getCurrencySymbol();
        formatElapsedClock();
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
     * A new SimpleDateFormat is built per call, so none is shared across threads. It uses the
     * default locale and time zone. Any exception yields "".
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
     * Always throws a RuntimeException wrapping a checked Exception "Failed".
     */
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //Always returns the fixed text "111".
    public String getDefaultLabel() {
        long ms = System.currentTimeMillis();
        long hours = ms / 3600;
        long rest = ms % 3600;
        long minutes = rest / 60;
        long seconds = rest % 60;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception from runAllChecks propagates out of onCreate after the layout is set.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_t19_activity_f5);
        new TimeHelper8().idleLoop();
        runAllChecks();
    }

    //Multiply the values from 10 to 29 and return the product as int.
    public int computeProduct() {
        // In int arithmetic, the running product wraps past Integer.MAX_VALUE without an
        // exception.
        int i = 1; for (int a = 10; a < 30; a++) {i*=a;}; return i;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    //Multiply the values from 10 to 29 and return the product as int.
    public int computeRangeProduct() {
        // Same loop as computeProduct, so both always return the same value.
        int i = 1; for (int a = 10; a < 30; a++) {i*=a;}; return i;
    }
}
