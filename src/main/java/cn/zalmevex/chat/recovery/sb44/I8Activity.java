package cn.zalmevex.chat.recovery.sb44;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper2;

public class I8Activity extends Activity {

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

    //Format the UTC time of day as hours:minutes:seconds.millis, milliseconds always 3 digits.
    public String formatClockTime() {
        // Identical computation to formatElapsedClock.
        long ms = System.currentTimeMillis();
        long s = ms / 1000;
        String time = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", s / 3600 % 24, (s % 3600) / 60,(s % 3600) % 60);
        long millis = ms % 1000;
        if (millis < 10) {
            return time + ".00" + millis;
        }
        if (millis < 100) {
            return time + ".0" + millis;
        }
        return time + "." + millis;
    }

    //Throw an exception and rethrow it wrapped in a RuntimeException.
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Results are discarded. throwTestError always throws; only getUnitSymbol runs before it, and
     * its exception is caught here, so the seven later calls are still reached.
     */
    public void runAllChecks() {
        getUnitSymbol();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getSeparatorSymbol();
        formatTimestamp();
        computeProduct();
        try {
            throwWrappedError();
        } catch (RuntimeException e) {
            // Expected: throwWrappedError always throws.
        }
        getCurrencySymbol();
        formatElapsedClock();
        formatClockTime();
    }

    /**
     * A new SimpleDateFormat is built per call, so none is shared across threads. Any exception
     * yields "".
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_sb44_activity_i8);
        new TimeHelper2().idleLoop();
        // An exception from runAllChecks propagates out of onCreate after the layout is set.
        runAllChecks();
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getUnitSymbol() {
        return "¥";
    }

    public String getSeparatorSymbol() {
        return "¥";
    }

    //Multiply the values from 10 to 29 and return the product as int.
    public int computeProduct() {
        // In int arithmetic, the running product wraps once it passes Integer.MAX_VALUE, and no
        // exception is raised.
        int i = 1; for (int a = 10; a < 30; a++) {i*=a;}; return i;
    }
}
