package cn.zalmevex.chat.recovery.h7;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CacheTask4;

/**
 * j9组件
 */
public class J9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super.onCreate call must remain first, because the framework requires it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_h7_activity_j9);
        CacheTask4 cachetask4 = new CacheTask4();
        cachetask4.runAll();

        // This runs after the cachetask4 call returns, on the main thread.
        runAll();
    }

    public void runAll() {
        isDisabled();
        getYenSign();
        formatTimestamp();
        isUnset();
        isBlankCheck();
        spinWait();
        formatNow();
        isSampleBlank();
        productOfRange();
    }

    public void spinWait() {
        for (int k = 20; k < 1000; k++) {
        }
    }

    public int productOfRange() {
        int p = 1;
        // The int product 10 × … × 29 overflows and wraps, so only its low 32 bits are returned.
        for (int t = 10; t < 30; t++) {
            p *= t;
        }
        return p;
    }

    public String getYenSign() {
        String s = "¥";
        return s;
    }

    public String formatTimestamp() {
        try {
            long now = System.currentTimeMillis();
            long utcMs = now;
            java.text.SimpleDateFormat sdf =
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            // A boxed Long is formatted as epoch milliseconds.
            return sdf.format(utcMs);
        } catch (Exception e) {
            // Every failure collapses to "", and this method never returns null.
            return "";
        }
    }

    public String formatNow() {
        try {
            long now = System.currentTimeMillis();
            long utcMs = now;
            java.text.SimpleDateFormat sdf =
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(utcMs);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isBlankCheck() {
        // The literal is not blank, so this returns false.
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean isDisabled() {
        // The value is a constant boxed false.
        Boolean isBtnDisabled = false;
        return isBtnDisabled;
    }

    public Boolean isUnset() {
        Boolean isEmptyLocation = false;
        return isEmptyLocation;
    }

    public Boolean isSampleBlank() {
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

}
