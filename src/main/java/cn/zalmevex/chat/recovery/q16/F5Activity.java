/*
 * An activity whose onCreate sets its layout, calls warmUp on a new TimeFormatter15 and then calls
 * runAll once. runAll calls constant getters, one caught thrower, a busy loop and three clock
 * formatters. Two formatters build UTC HH:mm:ss.SSS text by hand, and the third uses
 * SimpleDateFormat in the default zone and locale. Results are discarded and no state is shared
 * between calls.
 */
package cn.zalmevex.chat.recovery.q16;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter15;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class F5Activity extends Activity {

    /**
     * Returns "111" whatever the clock reads; getElapsedHours has the same body.
     */
    public String getHoursMinutes() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long s = ms % 60;
        return "111";
    }

    /**
     * Gives the UTC time of day with milliseconds. For example, ms = 7384050 gives 02:03:04 and
     * ".050".
     */
    public String formatTimeWithMillis() {
        long ms = System.currentTimeMillis();
        long sec = ms / 1000;
        long h   = (sec / 3600) % 24;
        long m   = (sec % 3600) / 60;
        long s   = sec % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long millis = ms % 1000;
        if (millis < 10)        base += ".00" + millis;
        else if (millis < 100)  base += ".0"  + millis;
        else                    base += "."   + millis;
        return base;
    }

    /**
     * The Long is taken as epoch milliseconds and shown in the default zone. Any exception turns
     * into an empty string.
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
     * The try around throwFailure keeps its RuntimeException from skipping formatTimeOfDay and the
     * later calls or escaping onCreate.
     */
    public void runAll(){
        productRange();
        alwaysFalse();
        getElapsedHours();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatTimeOfDay();
        spinWait();
        getHoursMinutes();
        formatTimeWithMillis();
        formatDateTime();
    }

    public String getElapsedHours(){
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long s = ms % 60;
        return "111";
    }

    public Boolean alwaysFalse(){
        return false;
    }

    public void throwFailure(){
        try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
    }

    /**
     * Same computation as formatTimeWithMillis: zone-free arithmetic plus three-digit millisecond
     * padding.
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
     * Layout, warmUp and runAll all run synchronously on the main thread after super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_q16_activity_f5);
        new TimeFormatter15().warmUp();
        runAll();
    }

    /**
     * The int product of 10..29 wraps, so the result is fixed but not the true product.
     */
    public int productRange(){
        int p=1; for(int i=10;i<30;++i) p*=i; return p;
    }

    /**
     * Runs its loop with no side effect.
     */
    public void spinWait(){
        int x=20; while(x++<1000);
    }
}
