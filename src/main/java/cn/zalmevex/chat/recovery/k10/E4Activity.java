/*
 * An Android screen that, on creation, loads its layout, runs a helper from the app package, then
 * calls each of its own methods once through runAll. Most of them return fixed values or count in
 * a loop, and one formats the clock. The last call always throws, and runAll catches it. Results
 * are dropped and no state is shared between methods.
 */
package cn.zalmevex.chat.recovery.k10;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ThrowChecks;

import java.util.Locale;

public class E4Activity extends Activity {

    /**
     * Total seconds since the epoch become h:m:s plus milliseconds. For example, 3723045 ms gives
     * "01:02:03.045". Hours are wrapped at 24.
     */
    public String formatClock() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = currentTimeMillis / 1000L;
        // Another trace: 86399999 ms is 86399 s, giving hours 23, minutes 59 and seconds 59. One
        // millisecond later, 86400000 ms wraps to "00:00:00.000".
        long hours = (timestamp / 3600) % 24;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // Pads the remainder to three digits: 7 gives ".007", 62 gives ".062".
        long milliseconds = currentTimeMillis % 1000;
        if (milliseconds < 10) {
            return timeString + ".00" + milliseconds;
        }
        if (milliseconds < 100) {
            return timeString + ".0" + milliseconds;
        }
        return timeString + "." + milliseconds;
    }

    /**
     * The checked Exception becomes the cause of a RuntimeException, so callers need no throws
     * clause.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * failWithException is last, so every earlier call completes first. Its RuntimeException is
     * caught here and does not leave onCreate.
     */
    public void runAll(){
        currencySymbol();
        idleLoop();
        currencyLabel();
        isDisabled();
        idleWait();
        isBlank();
        idleSpin();
        formatClock();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first on Android; the helper then runs before runAll.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_k10_activity_e4);
        new ThrowChecks().runAll();
        runAll();
    }

    /**
     * The trimmed fixed text still has 7 characters, so this returns false.
     */
    public Boolean isBlank() {
        String s = "1231321";
        String trimmed = s.trim();
        return trimmed.length() == 0;
    }

    public void idleLoop() {
        int y = 20;
        while (y < 1000) {
            y++;
        }
    }

    public String currencySymbol() {
        return "¥";
    }

    public String currencyLabel() {
        return "¥";
    }

    public void idleWait() {
        int y = 20;
        while (y < 1000) {
            y++;
        }
    }

    /**
     * Same 980-step count from 20 to 1000 as idleLoop and idleWait.
     */
    public void idleSpin() {
        int y = 20;
        while (y < 1000) {
            y++;
        }
    }

}
