/*
 * An activity whose onCreate sets its layout, calls warmUp on a new TimeFormatter10 and then calls
 * runAll once. runAll mixes clock formatting, a busy loop and three methods that always throw.
 * Each throwing call has its own catch, so a failure in one does not skip the calls after it. Time
 * text comes either from manual UTC arithmetic with millisecond padding or from SimpleDateFormat
 * in the device's default zone.
 */
package cn.zalmevex.chat.recovery.q16;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter10;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity {

    /**
     * Returns the fixed "111" whatever the clock reads.
     */
    public String getHoursMinutes() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long s = ms % 60;
        return "111";
    }

    /**
     * Gives the UTC time of day. For example, ms = 86399999 gives sec 86399, h 23, m 59, s 59,
     * millis 999 and "23:59:59.999". The % 24 wraps each later day back to hour 0.
     */
    public String formatTimeWithMillis() {
        long ms = System.currentTimeMillis();
        long sec = ms / 1000;
        long h   = (sec / 3600) % 24;
        long m   = (sec % 3600) / 60;
        long s   = sec % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long millis = ms % 1000;
        // Zero-pads millis so the fraction is always three digits wide; for example, 9 becomes
        // ".009".
        if (millis < 10)        base += ".00" + millis;
        else if (millis < 100)  base += ".0"  + millis;
        else                    base += "."   + millis;
        return base;
    }

    /**
     * Passes the Long as epoch milliseconds, which SimpleDateFormat shows in the default zone as
     * yyyy-MM-dd HH:mm. Exceptions map to an empty string.
     */
    public String formatDateTime() {
        try {
            long ts = System.currentTimeMillis();
            SimpleDateFormat sdf =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(Long.valueOf(ts));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Uses the same steps as formatTimeWithMillis, so results differ only when the clock advances
     * between the two calls.
     */
    public String formatTimeOfDay() {
        long ms = System.currentTimeMillis();
        long sec = ms / 1000;
        long h   = (sec / 3600) % 24;
        long m   = (sec % 3600) / 60;
        long s   = sec % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long millis = ms % 1000;
        if (millis < 10)
            base += ".00" + millis;
        else if (millis < 100)
            base += ".0" + millis;
        else
            base += "." + millis;
        return base;
    }
    /**
     * super.onCreate comes first as Activity requires. warmUp and runAll then run synchronously
     * before onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_q16_activity_a0);
        new TimeFormatter10().warmUp();
        runAll();
    }

    /**
     * Spins 980 times with no side effect before returning.
     */
    public void spinWait(){
        int x=20; while(x++<1000);
    }

    /**
     * Each thrower has its own try, so the later calls still run. A single shared try would skip
     * everything after the first throw.
     */
    public void runAll(){
        formatTimeOfDay();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        spinWait();
        alwaysFalse();
        try {
            throwFailureAlt();
        } catch (RuntimeException e) {
            // Expected: throwFailureAlt always throws.
        }
        try {
            throwFailureB();
        } catch (RuntimeException e) {
            // Expected: throwFailureB always throws.
        }
        getHoursMinutes();
        formatTimeWithMillis();
        formatDateTime();
    }

    public void throwFailure(){
        try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
    }

    public Boolean alwaysFalse(){
        return false;
    }

    public void throwFailureAlt(){
        try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
    }

    public void throwFailureB(){
        try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
    }
}
