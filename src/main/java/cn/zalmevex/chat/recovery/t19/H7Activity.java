/*
 * Sets up the H7 screen and then, inside onCreate, runs a fixed sequence of small helpers through
 * runAll on the same thread. Each helper works only from the current clock or from literals, and
 * no fields are shared, so no helper depends on another having run first. Two helpers end by
 * throwing a RuntimeException; runAll contains each one so the later calls still happen.
 */
package cn.zalmevex.chat.recovery.t19;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper;

import java.text.SimpleDateFormat;

public class H7Activity extends Activity {
    /**
     * A checked Exception is wrapped in a RuntimeException, so the method needs no throws clause
     * and always ends by throwing; the original "Failed" exception travels along as the cause.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the text "111" on every call, whatever the clock reads; the long 111 is turned into
     * a String by concatenating it with "".
     */
    public String getFixedCode() {
        long nowUtcMs = System.currentTimeMillis();
        long hour = nowUtcMs / 3600L;
        long minute = (nowUtcMs % 3600L) / 60L;
        long second = nowUtcMs % 60L;
        long now80 = 111;
        return now80+"";
    }

    /**
     * Always yields false, boxed as a Boolean.
     */
    public Boolean isDisabled() {
        Boolean disabled = false;
        return disabled;
    }

    public Boolean isLocked() {
        Boolean locked = false;
        return locked;
    }

    /**
     * throwAgain always throws; its exception is caught here, so getStaticCode and every call after
     * it are still reached.
     */
    public void runAll() {
        isLocked();
        idleWait();
        String no2 = formatDateTime();
        try {
            throwAgain();
        } catch (RuntimeException e) {
            // Expected: throwAgain always throws.
        }
        String no3 = getStaticCode();
        String no4 = getCurrencySymbol();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        String no5 = getFixedCode();
        Boolean no6 = isDisabled();
    }

    /**
     * A new SimpleDateFormat is built on each call, because that class keeps mutable state and a
     * shared instance is not thread-safe. The result has minute precision and uses the default
     * locale and time zone. Any exception is swallowed and "" is returned, so callers must treat
     * an empty string as the failure case.
     */
    public String formatDateTime() {
        try {
            final long millisecond = System.currentTimeMillis();
            @SuppressLint("SimpleDateFormat")
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return (format.format(millisecond));
        } catch (Exception ignored) {
        }
        return "";
    }

    public void throwAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same result as getFixedCode: always "111".
     */
    public String getStaticCode() {
        long nowUtcMs = System.currentTimeMillis();
        long hour = nowUtcMs / 3600L;
        long minute = (nowUtcMs % 3600L) / 60L;
        long second = nowUtcMs % 60L;
        long now80 = 111;
        return now80 + "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first; Android raises SuperNotCalledException if an Activity
        // skips it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_t19_activity_h7);

        TimeHelper timeHelper = new TimeHelper();
        // spinWait returns before runAll starts, so every clock reading in runAll is taken after
        // it.
        timeHelper.spinWait();

        // onCreate runs on the main thread, so all of runAll finishes before the first frame is
        // drawn.
        runAll();
    }

    /**
     * Makes 980 passes (si from 20 to 999) with an empty body and changes no state.
     */
    public void idleWait() {
        for (int si = 20; si < 1000; si++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }
}
