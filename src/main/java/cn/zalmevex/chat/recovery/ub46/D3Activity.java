/*
 * Sets up a screen: onCreate shows its layout, runs a ScreenRunnerNine, then runs runall. runall
 * formats the time, returns constants and fixed products, and calls three helpers that each always
 * throw. Each throwing call has its own try block, so one throw does not skip the others or the
 * calls after them.
 */
package cn.zalmevex.chat.recovery.ub46;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScreenRunnerNine;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ub46_activity_d3);
        // The runner's runall finishes before this activity's runall starts, and anything it
        // throws leaves onCreate uncaught.
        ScreenRunnerNine screenRunnerNine = new ScreenRunnerNine();
        screenRunnerNine.runall();
        runall();
    }

    /**
     * throwFailure is third and is caught here, after formatTimestamp and isEnabled. The two later
     * throw methods are caught too, so the rest still runs.
     */
    public void runall() {
        formatTimestamp();
        isEnabled();
        // Each throwing call needs its own try block. If the three calls shared one block, the
        // first throw would skip throwFailureAgain, throwFailureThird and the rest of that block.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        try {
            throwFailureAgain();
        } catch (RuntimeException e) {
            // Expected: throwFailureAgain always throws.
        }
        try {
            throwFailureThird();
        } catch (RuntimeException e) {
            // Expected: throwFailureThird always throws.
        }
        // productRange and productRangeAgain compute the same wrapped int and return it.
        productRange();
        productRangeAgain();
        getCurrencySymbol();
        formatElapsed();
    }

    public String formatTimestamp() {
        try {
            long timeTies = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format( timeTies);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Multiplies 10 through 29. The exact product exceeds int range, and Java wraps int overflow,
     * so only the low 32 bits are returned.
     */
    public int productRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Always throws a RuntimeException whose cause is the checked "Failed" Exception.
     * throwFailureAgain and throwFailureThird do the same.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isEnabled() {
        return false;
    }

    public void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Epoch time as hours wrapped at 24, minutes, seconds and three-digit milliseconds. Example:
     * 3,723,045 ms gives "01:02:03.045", and 7 ms pads to ".007".
     */
    public String formatElapsed() {
        long timeTies = System.currentTimeMillis();
        // Epoch hours mod 24 give the UTC hour of the day, because this arithmetic uses no time
        // zone.
        long hour = (timeTies / (1 * 1000) / 3600) % 24;
        long minuteTies = timeTies / (1 * 1000) % 3600;
        long minute = minuteTies / 60;
        long second = minuteTies % 60;
        // The remainder is 0 to 999. Values under 10 get two zeros and values under 100 get one,
        // so the field is always three digits.
        double aDouble =(timeTies % 1000);
        String aTimeStr= String.format(Locale.CHINA,"%02d:%02d:%02d",hour, minute,second);
        if(aDouble<10){
            aTimeStr=aTimeStr+".00"+((long)aDouble);
        }else  if(aDouble<100){
            aTimeStr=aTimeStr+".0"+((long)aDouble);
        }else{
            aTimeStr=aTimeStr+"."+((long)aDouble);
        }
        return aTimeStr;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void throwFailureThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same twenty-factor product as productRange, with the same wrapping.
     */
    public int productRangeAgain() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
}
