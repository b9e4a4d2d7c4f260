package cn.zalmevex.chat.recovery.h7;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ClockHelper5;

/**
 * g6组件
 */
public class G6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires every onCreate override to call super.onCreate, so keep this as
        // the first statement.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_h7_activity_g6);
        ClockHelper5 clockhelper5 = new ClockHelper5();
        clockhelper5.idleLoopShort();

        // This runs on the main thread after the layout is set, so each step in runAll adds to the
        // time before the first frame.
        runAll();
    }

    public void runAll() {
        productOfRange();
        getYenSign();
        getYenMark();
        formatNow();
        spinWait();
        formatTimestamp();
        isSampleBlank();
        formatDateTime();
        getCurrencySymbol();
    }

    public void spinWait() {
        // This runs 980 empty iterations, for k = 20 through 999.
        for (int k = 20; k < 1000; k++) {
        }
    }

    public int productOfRange() {
        int p = 1;
        // The product 10 × 11 × … × 29 is far beyond Integer.MAX_VALUE. Int multiplication wraps
        // silently, so the returned value is only the low 32 bits.
        for (int t = 10; t < 30; t++) {
            p *= t;
        }
        return p;
    }

    public String getYenSign() {
        String s = "¥";
        return s;
    }

    public String getCurrencySymbol() {
        String sym = "¥";
        return sym;
    }

    public String getYenMark() {
        return "¥";
    }

    public String formatNow() {
        try {
            long now = System.currentTimeMillis();
            long utcMs = now;
            // A new formatter is built on every call, so no formatter state is shared between
            // calls. It uses the device's default time zone and locale.
            java.text.SimpleDateFormat sdf =
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            // DateFormat.format(Object) treats the boxed Long as milliseconds since the epoch.
            return sdf.format(utcMs);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatTimestamp() {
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

    public String formatDateTime() {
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

    public Boolean isSampleBlank() {
        // The literal has non-whitespace characters, so this method always returns false.
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

}
