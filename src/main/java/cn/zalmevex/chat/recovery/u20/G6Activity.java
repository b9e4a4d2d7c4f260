/*
 * Sets up a screen: onCreate shows its layout, runs a ScreenRunnerTwo, then runs its own runall.
 * runall calls local helpers that return constants, spin empty loops, format the clock or throw,
 * and ignores every result. No helper keeps any state.
 */
package cn.zalmevex.chat.recovery.u20;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScreenRunnerTwo;

import java.util.Locale;

public class G6Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_u20_activity_g6);
        // The runner's runall finishes before this activity's runall starts, and any exception
        // from it leaves onCreate uncaught.
        ScreenRunnerTwo screenRunnerTwo = new ScreenRunnerTwo();
        screenRunnerTwo.runall();
        runall();
    }

    /**
     * Current epoch time as hours wrapped at 24, then minutes, seconds and three-digit
     * milliseconds. Example: 3,723,045 ms gives "01:02:03.045".
     */
    public String formatElapsed() {
        long timeTies = System.currentTimeMillis();
        // Whole epoch seconds divided by 3600 give hours since the epoch. Taking them mod 24 gives
        // the hour of the day in UTC, since no time zone is used.
        long hour = (timeTies / (1 * 1000) / 3600) % 24;
        long minuteTies = timeTies / (1 * 1000) % 3600;
        long minute = minuteTies / 60;
        long second = minuteTies % 60;
        // The millisecond within the second, 0 to 999. The branches pad it with zeros, so 9
        // becomes ".009" and 10 becomes ".010".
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
     * Results are ignored. throwFailure throws and is caught here, so getCode and isEnabled still
     * run.
     */
    public void runall() {
        getAltCode();
        pauseBriefly();
        isBlankSample();
        getCurrencySymbol();
        pauseAgain();
        formatElapsed();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getCode();
        isEnabled();
    }

    /**
     * Counts i from 20 to 999 with an empty body, which is 980 passes, and has no other effect.
     */
    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Always returns false, because "1231321" stays non-empty after trim.
     */
    public Boolean isBlankSample() {
        return "".equals("1231321".trim());
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void pauseAgain() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Throws every time: the checked Exception is wrapped in a RuntimeException whose cause is the
     * original.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the fixed string "111", the same value getAltCode returns.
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

    public Boolean isEnabled() {
        return false;
    }

}
