/*
 * An activity that sets its layout, calls warmUp on a new TimeFormatter11 and runs runAll once in
 * onCreate. runAll calls a busy loop, two UTC time-of-day formatters, a yen-sign getter, a
 * wrapping integer product and three methods that always throw. Each thrower is caught separately
 * so that the sequence continues and onCreate returns normally.
 */
package cn.zalmevex.chat.recovery.q16;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter11;

import java.util.Locale;

public class B1Activity extends Activity {

    /**
     * Returns the literal "111" regardless of the clock.
     */
    public String getHoursMinutes() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long s = ms % 60;
        return "111";
    }

    /**
     * Turns a checked Exception("Failed") into a RuntimeException that keeps it as the cause.
     */
    public void throwFailure(){
        try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
    }

    /**
     * Splits epoch milliseconds with no zone offset, so the result is UTC. For example, ms =
     * 45296078 gives 12:34:56 plus ".078".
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
     * The layout must be set after super.onCreate. runAll then blocks the main thread until it
     * returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_q16_activity_b1);
        new TimeFormatter11().warmUp();
        runAll();
    }

    public void spinWait(){
        int x=20; while(x++<1000);
    }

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
     * A throwing call left outside a try would end runAll early and propagate out of onCreate.
     */
    public void runAll(){
        spinWait();
        formatTimeOfDay();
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
        yenSymbol();
        productRange();
        getHoursMinutes();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatTimeWithMillis();
    }

    public void throwFailureAlt(){
        try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
    }

    public String yenSymbol(){
        return "\u00A5";
    }

    /**
     * Multiplies 10 through 29 in int arithmetic, where the product wraps. The factors hold
     * eighteen twos, so the wrapped value is a nonzero multiple of 2^18 and the same on every
     * call.
     */
    public int productRange(){
        int p=1; for(int i=10;i<30;++i) p*=i; return p;
    }

    /**
     * Always throws a RuntimeException wrapping Exception("Failed").
     */
    public void throwFailureB(){
        try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
    }
}
