package cn.zalmevex.chat.recovery.t19;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper7;

public class E4Activity extends Activity {

    /**
     * A new formatter is built per call, so none is shared across threads. Any exception gives "".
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

    //Throw an exception and rethrow it wrapped in a RuntimeException.
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * idleLoop and formatClockTime run. throwWrappedError always throws; its exception is caught
     * here, as are those of the other two throwing methods, so the six calls after it are still
     * reached.
     */
    public void runAllChecks() {
        idleLoop();
        formatClockTime();
        try {
            throwWrappedError();
        } catch (RuntimeException e) {
            // Expected: throwWrappedError always throws.
        }
        try {
            throwAlertError();
        } catch (RuntimeException e) {
            // Expected: throwAlertError always throws.
        }
        pauseLoop();
        getStatusLabel();
        formatTimestamp();
        computeProduct();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception "Failed".
     */
    public void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    public void throwAlertError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_t19_activity_e4);
        new TimeHelper7().idleLoop();
        runAllChecks();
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

    //Multiply the values from 10 to 29 and return the product as int.
    public int computeProduct() {
        // In int arithmetic, the running product wraps past Integer.MAX_VALUE without an
        // exception.
        int i = 1; for (int a = 10; a < 30; a++) {i*=a;}; return i;
    }

    /**
     * Makes 980 empty passes (20 to 999) and changes no state. pauseLoop is identical.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }

    public void pauseLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
}
