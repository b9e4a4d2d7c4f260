/*
 * An activity that sets its layout, calls warmUp on a new TimeFormatter16 and runs runAll once in
 * onCreate. runAll calls three getters that each return "111", two identical SimpleDateFormat
 * formatters, a blank check, a wrapping product and a busy loop. Nothing in runAll throws, and no
 * fields carry state between calls.
 */
package cn.zalmevex.chat.recovery.q16;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter16;

import java.text.SimpleDateFormat;

public class G6Activity extends Activity {

    /**
     * Returns "111"; getElapsedHours and getClockHours have the same body and result.
     */
    public String getHoursMinutes() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long s = ms % 60;
        return "111";
    }

    public String getElapsedHours(){
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long s = ms % 60;
        return "111";
    }

    public String getClockHours(){
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long s = ms % 60;
        return "111";
    }

    public void runAll(){
        getClockHours();
        formatDateMinutesAlt();
        alwaysFalse();
        productRange();
        isSampleBlank();
        formatDateTimeSafe();
        getHoursMinutes();
        spinWait();
        getElapsedHours();
    }

    public Boolean alwaysFalse(){
        return false;
    }

    /**
     * Shows the current epoch milliseconds as yyyy-MM-dd HH:mm in the default zone, falling back
     * to an empty string on any exception. formatDateTimeSafe does the same.
     */
    public String formatDateMinutesAlt() {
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
     * Always false, because the literal keeps seven characters after trim.
     */
    public Boolean isSampleBlank() {
        return "1231321".trim().length() == 0;
    }

    public String formatDateTimeSafe() {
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
     * super.onCreate runs first, then the layout and warmUp are set up, and runAll completes
     * before onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_q16_activity_g6);
        new TimeFormatter16().warmUp();
        runAll();
    }

    /**
     * Spins from 20 to 1001 without side effects.
     */
    public void spinWait(){
        int x=20; while(x++<1000);
    }

    /**
     * Multiplies 10..29 in int, which wraps to a fixed nonzero value.
     */
    public int productRange(){
        int p=1; for(int i=10;i<30;++i) p*=i; return p;
    }
}
