/*
 * Sets up a screen: onCreate shows its layout, calls pauseTicks on a new PlaceholderTimeUtils,
 * then runs runall. runall returns constants, formats the current time as a UTC time of day and as
 * a date string, and spins a loop. No call is wrapped in a try block, because none of the local
 * helpers throws on purpose.
 */
package cn.zalmevex.chat.recovery.ub46;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.PlaceholderTimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ub46_activity_c2);
        // pauseTicks returns before runall starts, and nothing here catches what it throws.
        PlaceholderTimeUtils placeholderTimeUtils = new PlaceholderTimeUtils();
        placeholderTimeUtils.pauseTicks();
        runall();
    }


    /**
     * Every result is ignored. Each helper reads the clock or a constant on its own, so changing
     * the order changes no returned value.
     */
    public void runall() {
        getCode();
        formatElapsed();
        getAltCode();
        pauseBriefly();
        isBlankSample();
        isEnabledAgain();
        isEnabled();
        formatTimestamp();
        formatTimestampAgain();
    }

    /**
     * Returns "111". getAltCode returns the same constant.
     */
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
    /**
     * Formats epoch time as hours, minutes, seconds and milliseconds. Hours are wrapped at 24, so
     * that field has two digits. Example: 3,723,045 ms gives 3723 s and prints "01:02:03.045".
     */
    public String formatElapsed() {
        long timeTies = System.currentTimeMillis();
        // Seconds since the epoch divided by 3600 give hours. mod 24 then gives the hour of the
        // day in UTC, since no zone offset is applied.
        long hour = (timeTies / (1 * 1000) / 3600) % 24;
        long minuteTies = timeTies / (1 * 1000) % 3600;
        long minute = minuteTies / 60;
        long second = minuteTies % 60;
        // Milliseconds within the current second, 0 to 999. For example, 5 pads to ".005", 42 to
        // ".042" and 500 to ".500".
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
     * Counts i from 20 to 999 with an empty body, 980 passes, and has no other effect.
     */
    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public Boolean isBlankSample() {
        return "".equals("1231321".trim());
    }

    /**
     * Always false, like isEnabled.
     */
    public Boolean isEnabledAgain() {
        return false;
    }

    public Boolean isEnabled() {
        return false;
    }

    /**
     * Formats the current time as "yyyy-MM-dd HH:mm" in the default locale and time zone. Any
     * exception gives an empty string. formatTimestampAgain is the same.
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

    public String formatTimestampAgain() {
        try {
            long timeTies = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format( timeTies);
        } catch (Exception e) {
            return "";
        }
    }
}
