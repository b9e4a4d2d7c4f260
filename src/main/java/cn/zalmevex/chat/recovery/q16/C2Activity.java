/*
 * An activity that sets its layout, calls warmUp on a new TimeFormatter12 and then runs runAll
 * once from onCreate. runAll calls fixed-result helpers in order: three identical products over
 * 10..29, a busy loop, constant getters and one method that throws, whose exception is caught.
 */
package cn.zalmevex.chat.recovery.q16;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter12;

public class C2Activity extends Activity {

    public Boolean isSampleBlank() {
        return "1231321".trim().length() == 0;
    }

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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_q16_activity_c2);
        new TimeFormatter12().warmUp();
        runAll();
    }

    public void runAll(){
        getHoursMinutes();
        // Catching here stops the RuntimeException from escaping onCreate and lets the remaining
        // calls run.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        productRange();
        yenSymbol();
        alwaysFalse();
        spinWait();
        isSampleBlank();
        productRangeChecked();
        productRangeCached();
    }

    public void throwFailure(){
        try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
    }

    public Boolean alwaysFalse(){
        return false;
    }

    /**
     * productRangeChecked and productRangeCached run the same loop, so all three return one equal,
     * wrapped int.
     */
    public int productRange(){
        int p=1; for(int i=10;i<30;++i) p*=i; return p;
    }

    public int productRangeChecked(){
        int p=1; for(int i=10;i<30;++i) p*=i; return p;
    }

    public String yenSymbol(){
        return "\u00A5";
    }

    /**
     * Loops from 20 until the test fails at 1000, with no side effect.
     */
    public void spinWait(){
        int x=20; while(x++<1000);
    }

    public int productRangeCached(){
        int p=1; for(int i=10;i<30;++i) p*=i; return p;
    }
}
