/*
 * Sets up a screen: onCreate shows its layout, calls waitBriefly on a new DateUtils2, then runs
 * runall. runall formats the current time twice as a date string and once as a time of day, and
 * calls constant-returning helpers. It ends with a call that always throws and is caught.
 */
package cn.zalmevex.chat.recovery.u20;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateUtils2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class H7Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_u20_activity_h7);
        // waitBriefly runs to completion before runall starts, on the same thread.
        DateUtils2 dateUtils2 = new DateUtils2();
        dateUtils2.waitBriefly();
        runall();
    }

    /**
     * Epoch time as hours wrapped at 24, minutes and seconds. Example: 3,723,045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsed() {
        long timeTies = System.currentTimeMillis();
        // Epoch hours taken mod 24 give the UTC hour of the day, because the arithmetic applies no
        // time zone.
        long hour = (timeTies / (1 * 1000) / 3600) % 24;
        long minuteTies = timeTies / (1 * 1000) % 3600;
        long minute = minuteTies / 60;
        long second = minuteTies % 60;
        // The millisecond part, 0 to 999. The branches pad it, so 99 prints ".099" and 100 prints
        // ".100".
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

    public void runall() {
        // throwFailure comes last. Catching it only stops its RuntimeException from leaving
        // onCreate, and no later call depends on it.
        formatTimestamp();
        isBlankSample();
        formatElapsed();
        formatTimestampAgain();
        getCurrencySymbolAgain();
        isBlankSampleAgain();
        getCurrencySymbol();
        isEnabled();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    public Boolean isBlankSample() {
        return "".equals("1231321".trim());
    }

    /**
     * Returns the current time as "yyyy-MM-dd HH:mm" in the default time zone, or "" if formatting
     * throws. The boxed long is read by DateFormat as epoch milliseconds.
     */
    public String formatTimestamp() {
        try {
            long timeTies = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(timeTies);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Always throws a RuntimeException that wraps a checked Exception with the message "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public Boolean isEnabled() {
        return false;
    }


    /**
     * Uses the same pattern and fallback as formatTimestamp. Each call creates its own
     * SimpleDateFormat, so no formatter is shared between calls.
     */
    public String formatTimestampAgain() {
        try {
            long timeTies = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(timeTies);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns false: the trimmed literal has seven characters.
     */
    public Boolean isBlankSampleAgain() {
        return "".equals("1231321".trim());
    }

    public String getCurrencySymbolAgain() {
        return "¥";
    }
}
