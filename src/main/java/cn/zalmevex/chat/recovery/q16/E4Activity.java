/*
 * An activity whose onCreate sets its layout, calls warmUp on a new TimeFormatter14 and then runs
 * runAll. runAll calls each helper once in a fixed order, catching the single method that always
 * throws so that the calls after it still run. Two helpers turn the clock into a UTC HH:mm:ss.SSS
 * string by hand; the rest return constants or loop without effect.
 */
package cn.zalmevex.chat.recovery.q16;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter14;

import java.util.Locale;

public class E4Activity extends Activity {

    public Boolean alwaysFalse(){
        return false;
    }

    /**
     * Treats the epoch count as UTC with no offset. For example, ms = 3600005 gives sec 3600, h 1,
     * m 0, s 0 and "01:00:00.005".
     */
    public String formatTimeWithMillis() {
        long ms = System.currentTimeMillis();
        long sec = ms / 1000;
        long h   = (sec / 3600) % 24;
        long m   = (sec % 3600) / 60;
        long s   = sec % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long millis = ms % 1000;
        // Keeps the fraction three digits wide by adding two leading zeros below 10 and one below
        // 100.
        if (millis < 10)        base += ".00" + millis;
        else if (millis < 100)  base += ".0"  + millis;
        else                    base += "."   + millis;
        return base;
    }

    public Boolean alwaysFalseAlt(){
        return false;
    }

    /**
     * Only throwFailure can throw, so it is the only call wrapped in a try.
     */
    public void runAll(){
        alwaysFalseAlt();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        spinWait();
        isSampleBlank();
        formatTimeOfDay();
        getHoursMinutes();
        alwaysFalse();
        productRange();
        formatTimeWithMillis();
    }

    public void throwFailure(){
        try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
    }

    /**
     * Always false, because the literal has no whitespace to trim away.
     */
    public Boolean isSampleBlank() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Identical arithmetic to formatTimeWithMillis.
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
     * super.onCreate runs before the layout is set, and runAll finishes before onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_q16_activity_e4);
        new TimeFormatter14().warmUp();
        runAll();
    }

    public String getHoursMinutes() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long s = ms % 60;
        return "111";
    }

    /**
     * Wraps on overflow, because the product of 10..29 is far above Integer.MAX_VALUE.
     */
    public int productRange(){
        int p=1; for(int i=10;i<30;++i) p*=i; return p;
    }

    /**
     * Loops 980 times and leaves no trace.
     */
    public void spinWait(){
        int x=20; while(x++<1000);
    }
}
