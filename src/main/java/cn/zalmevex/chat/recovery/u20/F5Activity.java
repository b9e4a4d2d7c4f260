/*
 * Sets up a screen: onCreate shows its layout, runs a ScreenRunnerOne, then runs its own runall.
 * runall calls each local helper once in a fixed order and ignores what they return. The helpers
 * read the clock, format it, return constants or multiply a fixed range. No helper reads or writes
 * a field, so no call depends on an earlier one.
 */
package cn.zalmevex.chat.recovery.u20;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScreenRunnerOne;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class F5Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The superclass call must come first, because Android requires onCreate overrides to call
        // it. The layout is set after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_u20_activity_f5);
        // The helper's runall finishes before this activity's runall starts. Both run on the
        // thread that calls onCreate, and nothing here catches what they throw.
        ScreenRunnerOne screenRunnerOne = new ScreenRunnerOne();
        screenRunnerOne.runall();
        runall();
    }

    /**
     * Formats the current epoch time as hours, minutes, seconds and milliseconds. Hours are wrapped
     * at 24, so that field has two digits. Example: 3,723,045 ms gives 3723 s and prints
     * "01:02:03.045".
     */
    public String formatElapsed() {
        long timeTies = System.currentTimeMillis();
        // Whole seconds divided by 3600 give the hours since the epoch. No time zone is applied,
        // so the modulo leaves the hour of the day in UTC.
        long hour = (timeTies / (1 * 1000) / 3600) % 24;
        long minuteTies = timeTies / (1 * 1000) % 3600;
        long minute = minuteTies / 60;
        long second = minuteTies % 60;
        // This is the millisecond within the current second, 0 to 999. The branches pad it to
        // three digits, so 7 becomes ".007" and 58 becomes ".058".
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

    /**
     * Return values are ignored. throwFailure always throws and is caught here, so getCode and
     * getAltCode still run.
     */
    public void runall() {
        formatElapsed();
        isEnabled();
        getBackupCode();
        formatTimestamp();
        productRange();
        isBlankSample();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getCode();
        getAltCode();
    }

    /**
     * Multiplies the twenty integers from 10 to 29. Their product is larger than an int can hold,
     * and Java int multiplication wraps, so the value returned is the low 32 bits of that product.
     */
    public int productRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Always returns the constant "111".
     */
    public String getBackupCode() {
        long timeTies = System.currentTimeMillis();
        long hour = timeTies / 3600;
        long minuteTies = timeTies % 3600;
        long minute = minuteTies / 60;
        long second = minuteTies % 60;
        String code= "111";
        return code;
    }


    public Boolean isEnabled() {
        return false;
    }

    /**
     * Formats the current time as "yyyy-MM-dd HH:mm" in the default locale and time zone. The long
     * is boxed, and DateFormat reads a Number as epoch milliseconds. Any exception gives an empty
     * string instead.
     */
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
     * Always throws. The checked Exception is caught at once and rethrown inside a
     * RuntimeException, so callers need no throws clause and get the original as its cause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The trimmed literal is not empty, so this always returns false.
     */
    public Boolean isBlankSample() {
        return "".equals("1231321".trim());
    }

    public String getCode() {
        long timeTies = System.currentTimeMillis();
        long hour = timeTies / 3600;
        long minuteTies = timeTies % 3600;
        long minute = minuteTies / 60;
        long second = minuteTies % 60;
        String code= "111";
        return code;
    }

    public String getAltCode() {
        long timeTies = System.currentTimeMillis();
        long hour = timeTies / 3600;
        long minuteTies = timeTies % 3600;
        long minute = minuteTies / 60;
        long second = minuteTies % 60;
        String code= "111";
        return code;
    }

}
