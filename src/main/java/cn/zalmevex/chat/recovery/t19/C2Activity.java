package cn.zalmevex.chat.recovery.t19;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper5;

public class C2Activity extends Activity {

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
     * waitLoop and isHidden run. throwTestError always throws; its exception is caught here, so the
     * six calls after it are still reached.
     */
    public void runAllChecks() {
        waitLoop();
        isHidden();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        pauseLoop();
        formatTimestamp();
        getCurrencySymbol();
        computeProduct();
        getStatusLabel();
        idleLoop();
    }

    //Throw an exception and rethrow it wrapped in a RuntimeException.
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isHidden() {
        return false;
    }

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_t19_activity_c2);
        new TimeHelper5().idleLoop();
        runAllChecks();
    }

    //Multiply the values from 10 to 29 and return the product as int.
    public int computeProduct() {
        // In int arithmetic, the product wraps past Integer.MAX_VALUE without an exception.
        int i = 1; for (int a = 10; a < 30; a++) {i*=a;}; return i;
    }

    /**
     * Makes 980 empty passes (20 to 999) and changes no state. waitLoop and pauseLoop are
     * identical.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }

    public void waitLoop() {
        for (int i = 20; i < 1000; i++) {}
    }

    public void pauseLoop() {
        for (int i = 20; i < 1000; i++) {}
    }

    public String getCurrencySymbol() {
        return "¥";
    }
}
