package cn.zalmevex.chat.recovery.hb33;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScanTask6;

/**
 * b1组件
 */
public class B1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super.onCreate call must remain first; the framework requires it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_hb33_activity_b1);
        ScanTask6 scantask6 = new ScanTask6();
        scantask6.runAll();

        runAll();
    }

    public void runAll() {
        productOfRange();
        isSampleBlank();
        // throwTestError always throws. Its exception is caught here, so getPlaceholder and every
        // later step still run and nothing propagates out of onCreate.
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getPlaceholder();
        isUnset();
        getYenSign();
        formatNow();
        isDisabled();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
    }

    public int productOfRange() {
        int p = 1;
        // The product of 10..29 overflows int and wraps silently.
        for (int t = 10; t < 30; t++) {
            p *= t;
        }
        return p;
    }

    public String getYenSign() {
        String s = "¥";
        return s;
    }

    public String getPlaceholder() {
        long currentTimeMillis = System.currentTimeMillis();
        long i = currentTimeMillis / 3600L;
        currentTimeMillis %= 3600L;
        i = currentTimeMillis / 60L;
        currentTimeMillis %= 60L;
        // This yields "111" independent of the clock.
        return "111";
    }

    public void throwWrapped() {
        try {
            // This always throws, with the checked Exception as the cause of a RuntimeException.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatNow() {
        try {
            long now = System.currentTimeMillis();
            long utcMs = now;
            // A fresh formatter is built per call, using the default time zone and locale.
            java.text.SimpleDateFormat sdf =
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(utcMs);
        } catch (Exception e) {
            // Failures become "", not null.
            return "";
        }
    }

    public Boolean isSampleBlank() {
        // The literal is non-blank, so this returns false.
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isDisabled() {
        // This returns a boxed false.
        Boolean isBtnDisabled = false;
        return isBtnDisabled;
    }

    public Boolean isUnset() {
        Boolean isEmptyLocation = false;
        return isEmptyLocation;
    }

}
