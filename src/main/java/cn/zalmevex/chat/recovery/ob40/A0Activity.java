/*
 * An activity that, on creation, sets its layout, runs a helper's checks and then its own
 * runAllChecks sequence, discarding every returned value. The local methods read the system clock
 * and format it, return constant flags, symbols or labels, multiply a fixed integer range, or
 * throw a wrapped exception that runAllChecks catches. No fields are kept, so the methods share no
 * state and need no call order.
 */
package cn.zalmevex.chat.recovery.ob40;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ClockHelper3;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity {

    /**
     * The checked Exception is wrapped in a RuntimeException, so no throws clause is needed and
     * the "Failed" exception travels as the cause.
     */
    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * throwFailure always throws. formatClockTime, runIdleLoop, formatDateTime and getStaticLabel
     * complete before it, and its exception is caught here, so the later calls still run.
     */
    public void runAllChecks() {
        formatClockTime();
        runIdleLoop();
        formatDateTime();
        getStaticLabel();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isActive();
        try {
            rethrowFailure();
        } catch (RuntimeException e) {
            // Expected: rethrowFailure always throws.
        }
        getCurrencySymbol();
        computeProductOfRange();
    }

    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        // hours_ is whole hours since the epoch wrapped at 24, so %02d pads values below 10.
        long hours_ = (((timestamp / 1000)) / 3600) % 24;
        long minutes_ = (((timestamp / 1000) % 3600)) / 60;
        long seconds_ = (((timestamp / 1000) % 3600)) % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours_, minutes_, seconds_);
        // Milliseconds are padded by hand to three digits: 7 gives ".007", 45 gives ".045", 450
        // gives ".450".
        long ms_ = (timestamp % 1000);
        if (ms_ < 10) {
            return clock + ".00" + ms_;
        } else if (ms_ < 100) {
            return clock + ".0" + ms_;
        } else {
            return clock + "." + ms_;
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatDateTime() {
        long timestamp = System.currentTimeMillis();
        try {
            // The pattern uses the default locale and time zone, whereas formatClockTime works
            // from raw epoch arithmetic; the long is boxed, and DateFormat.format(Object) reads a
            // Number as epoch milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            // Any exception while formatting yields an empty string instead of propagating.
            return "";
        }
    }

    public String getStaticLabel() {
        long timestamp = System.currentTimeMillis();
        long hours_ = (timestamp / 3600);
        long minutes_ = ((timestamp % 3600)) / 60;
        long seconds_ = ((timestamp % 3600)) % 60;
        // The result is "111" for every clock reading.
        return "111";
    }

    public Boolean isActive() {
        return false;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public int computeProductOfRange() {
        int result = 1;
        // Multiplies 10 through 29; the true product exceeds the int range, so Java's int
        // multiplication wraps and only the low 32 bits are returned.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before either check sequence runs, and both run synchronously inside
        // onCreate.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ob40_activity_a0);
        new ClockHelper3().runAllChecks();
        runAllChecks();
    }

    public void runIdleLoop() {
        for (int i = 20; i < 1000; i++) { }
    }
}
