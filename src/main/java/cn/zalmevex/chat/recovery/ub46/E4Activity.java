/*
 * Sets up a screen: onCreate shows its layout, calls idleLoop on a new MiscHelper2, then runs
 * runall. runall checks constants, formats the current time three times, spins a loop and catches
 * the one helper that always throws.
 */
package cn.zalmevex.chat.recovery.ub46;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscHelper2;

import java.text.SimpleDateFormat;

public class E4Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ub46_activity_e4);
        // idleLoop returns before runall starts, on the same thread, and nothing here catches what
        // it might throw.
        MiscHelper2 miscHelper2 = new MiscHelper2();
        miscHelper2.idleLoop();
        runall();
    }

    /**
     * Results are ignored. throwFailure is eighth and is caught here, so formatTimestampAgain still
     * runs.
     */
    public void runall() {
        isEnabled();
        isBlankSample();
        isBlankSampleAgain();
        formatTimestampThird();
        pauseBriefly();
        isBlankSampleThird();
        formatTimestamp();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatTimestampAgain();
    }

    /**
     * Always returns false.
     */
    public Boolean isEnabled() {
        return false;
    }

    /**
     * The trimmed literal is non-empty, so this and the Again and Third variants always return
     * false.
     */
    public Boolean isBlankSample() {
        return "".equals("1231321".trim());
    }

    public Boolean isBlankSampleAgain() {
        return "".equals("1231321".trim());
    }

    /**
     * Formats the current time as "yyyy-MM-dd HH:mm" in the default locale and time zone, or gives
     * "" if that throws. formatTimestamp and formatTimestampAgain are the same.
     */
    public String formatTimestampThird() {
        try {
            long timeTies = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format( timeTies);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * An empty loop from 20 to 999, 980 passes, with no other effect.
     */
    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {
        }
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
     * Always throws a RuntimeException that wraps a checked Exception with the message "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public Boolean isBlankSampleThird() {
        return "".equals("1231321".trim());
    }
}
