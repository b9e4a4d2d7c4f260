/*
 * Sets up a screen: onCreate shows its layout, calls spinIdle on a new TimeFormatHelper2, then
 * runs runall. runall spins empty loops, checks a fixed string and returns constants, and catches
 * the one helper that always throws.
 */
package cn.zalmevex.chat.recovery.u20;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatHelper2;

public class I8Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_u20_activity_i8);
        // spinIdle returns before runall starts, and nothing here catches what it might throw.
        TimeFormatHelper2 timeFormatHelper2 = new TimeFormatHelper2();
        timeFormatHelper2.spinIdle();
        runall();
    }


    /**
     * throwFailureAgain always throws and is caught here, so isEnabled, pauseBriefly and
     * isBlankSample still run.
     */
    public void runall() {
        pauseAgain();
        isBlankSampleAgain();
        getCurrencySymbol();
        pauseThird();
        isBlankSampleThird();
        try {
            throwFailureAgain();
        } catch (RuntimeException e) {
            // Expected: throwFailureAgain always throws.
        }
        isEnabled();
        pauseBriefly();
        isBlankSample();
    }

    public Boolean isEnabled() {
        return false;
    }

    public void pauseBriefly() {
        // An empty loop from 20 to 999, 980 passes, with no effect beyond the time it takes.
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Always false, because the trimmed literal is non-empty.
     */
    public Boolean isBlankSampleAgain() {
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
     * Always throws a RuntimeException whose cause is the checked "Failed" Exception.
     */
    public void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankSample() {
        return "".equals("1231321".trim());
    }

    /**
     * Same empty 980-pass loop as pauseBriefly and pauseAgain.
     */
    public void pauseThird() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public Boolean isBlankSampleThird() {
        return "".equals("1231321".trim());
    }
}
