/*
 * An activity whose onCreate sets its layout, calls warmUp on a new TimeFormatter13 and then runs
 * runAll. runAll calls each helper once and discards the results. None of these helpers throw, so
 * runAll needs no exception handling. Only formatDateTime and getHoursMinutes read the clock.
 */
package cn.zalmevex.chat.recovery.q16;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter13;

import java.text.SimpleDateFormat;

public class D3Activity extends Activity {

    /**
     * Formats the current epoch milliseconds as yyyy-MM-dd HH:mm in the default time zone. A new
     * SimpleDateFormat per call means no instance is shared between threads, and any exception
     * yields an empty string.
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

    public Boolean alwaysFalse(){
        return false;
    }

    public void runAll(){
        yenSymbol();
        productRange();
        yenLabel();
        isSampleBlank();
        getHoursMinutes();
        alwaysFalseAlt();
        formatDateTime();
        alwaysFalse();
        spinWait();
    }

    public Boolean isSampleBlank() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Returns "111" whatever the clock reads.
     */
    public String getHoursMinutes() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long s = ms % 60;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_q16_activity_d3);
        new TimeFormatter13().warmUp();
        runAll();
    }

    public Boolean alwaysFalseAlt(){
        return false;
    }

    public String yenSymbol(){
        return "\u00A5";
    }

    public void spinWait(){
        int x=20; while(x++<1000);
    }

    public String yenLabel(){
        return "\u00A5";
    }

    /**
     * The product of 10..29 overflows int and wraps, giving one fixed value on every call.
     */
    public int productRange(){
        int p=1; for(int i=10;i<30;++i) p*=i; return p;
    }
}
