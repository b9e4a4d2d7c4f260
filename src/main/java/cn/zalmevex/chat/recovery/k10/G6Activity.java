/*
 * Activity that, on creation, sets its layout, runs a RecoveryRunnerB, then calls its own runAll,
 * which invokes every helper here once and discards the results. The helpers turn the system clock
 * into text, either as the UTC hour, minute and second with milliseconds or as a local date and
 * minute. Others compute fixed values, or throw unchecked exceptions that runAll catches. No state
 * is kept between calls, so the helpers can run in any order.
 */
package cn.zalmevex.chat.recovery.k10;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerB;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class G6Activity extends Activity {
    /**
     * The literal has no leading or trailing whitespace, so trim keeps all seven characters and
     * this returns false.
     */
    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Builds HH:mm:ss.SSS from the epoch millisecond count with plain arithmetic and no time zone,
     * so the result is the UTC time of day; for now = 3723045 it gives 01:02:03.045.
     */
    public String formatCurrentClock() {
        //当前时间
        long now = System.currentTimeMillis();
        long second = now / 1000L;
        // h is whole hours since the epoch reduced modulo 24. %02d pads it to two digits.
        long h = (second / 3600L) % 24;
        // Seconds left within the current hour, split into whole minutes: 3723 % 3600 = 123, and
        // 123 / 60 = 2.
        long m = second % 3600L / 60L;
        long s = second % 3600L % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // Milliseconds are padded by hand to three digits, so 7 becomes .007 and 45 becomes .045.
        long ms = now % 1000L;
        if (ms < 10) {
            hms += ".00" + ms;
        } else if (ms < 100) {
            hms += ".0" + ms;
        } else {
            hms += "." + ms;
        }
        return hms;
    }

    /**
     * Multiplies 10 through 29. The true product is far beyond the int range, so the
     * multiplication wraps and the returned value is its low 32 bits read as a signed int.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * Formats the current instant with the default locale and time zone, unlike the clock methods,
     * which use UTC arithmetic. Any exception yields an empty string.
     */
    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The long is boxed and passed to DateFormat.format(Object), which treats a Number as
            // epoch milliseconds.
            return formatter.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatElapsedClock() {
        long now = System.currentTimeMillis();
        long second = now / 1000L;
        long h = (second / 3600L) % 24;
        long m = second % 3600L / 60L;
        long s = second % 3600L % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000L;
        if (ms < 10) {
            hms += ".00" + ms;
        } else if (ms < 100) {
            hms += ".0" + ms;
        } else {
            hms += "." + ms;
        }
        return hms;
    }

    /**
     * Always throws. The checked Exception is wrapped in a RuntimeException, so callers need no
     * throws clause and runAll can catch it as unchecked.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatTimeStamp() {
        //系统当前时间
        long now = System.currentTimeMillis();
        long second = now / 1000L;
        long h = (second / 3600L) % 24;
        long m = second % 3600L / 60L;
        long s = second % 3600L % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000L;
        if (ms < 10) {
            hms += ".00" + ms;
        } else if (ms < 100) {
            hms += ".0" + ms;
        } else {
            hms += "." + ms;
        }
        return hms;
    }

    public String formatNowClock() {
        long now = System.currentTimeMillis();
        long second = now / 1000L;
        long h = (second / 3600L) % 24;
        long m = second % 3600L / 60L;
        long s = second % 3600L % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000L;
        if (ms < 10) {
            hms += ".00" + ms;
        } else if (ms < 100) {
            hms += ".0" + ms;
        } else {
            hms += "." + ms;
        }
        return hms;
    }

    /**
     * Calls each helper once in a fixed order and ignores the results. The two throwing helpers
     * are wrapped so their exceptions do not escape onCreate.
     */
    public void runAll() {
        formatNowClock();
        isBlankText();
        productOfRange();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        formatDateTime();
        formatTimeStamp();
        formatElapsedClock();
        formatCurrentClock();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }

    }

    /**
     * 自定义抛异常
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * super.onCreate must run first, as Android requires. The layout is set before the runner and
     * runAll, and all of this runs on the main thread during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_k10_activity_g6);
        RecoveryRunnerB recoveryRunner = new RecoveryRunnerB();
        recoveryRunner.runAll();
        this.runAll();
    }
}
