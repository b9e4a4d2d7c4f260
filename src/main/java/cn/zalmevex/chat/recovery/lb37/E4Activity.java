/*
 * An activity that sets its layout, has a NetWarmer run its checks, and then runs its own
 * runAllChecks, which calls every local helper once and discards the results. Two helpers format
 * the current local date and time the same way. Others return constants or count in empty loops.
 * failWithError always throws and is caught inside runAllChecks.
 */
package cn.zalmevex.chat.recovery.lb37;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.NetWarmer;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class E4Activity extends Activity {
    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            // Pattern in the default locale and time zone. format reads the Long as epoch
            // milliseconds, and any exception yields "".
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(Long.valueOf(now));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same output and fallback as formatDateTime. Two successive calls differ only if the minute
     * changes between them.
     */
    public String formatCurrentDate() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(Long.valueOf(now));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * failWithError always throws; its exception is caught here, so formatDateTime, waitBriefly and
     * formatCurrentDate are still reached.
     */
    public void runAllChecks() {
        getCurrencySymbol();
        isAvailable();
        // pauseLoop and waitBriefly run the same empty count.
        pauseLoop();
        getFixedCode();
        isTextBlank();
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        formatDateTime();
        waitBriefly();
        formatCurrentDate();
    }

    public Boolean isAvailable() {
        return false;
    }

    /**
     * The result is the constant "111"; the clock reading does not change it.
     */
    public String getFixedCode() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long m = (now % 3600) / 60;
        long s = now % 60;
        return "111";
    }

    public Boolean isTextBlank() {
        // "1231321" trims to seven characters, so this is always false.
        return ("1231321".trim().length() == 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_lb37_activity_e4);

        NetWarmer warmer = new NetWarmer();

        // The NetWarmer checks complete before this activity's run starts.
        warmer.runAllChecks();
        runAllChecks();
    }

    public void failWithError() {
        try {
            // Wrapped as a RuntimeException so it can leave without a throws clause; this method
            // never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void waitBriefly() {
        for (int i = 20; i < 1000; i++) {}
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void pauseLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
}
