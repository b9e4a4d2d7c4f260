/*
 * An Android screen that, on creation, loads its layout, runs a helper from the app package, then
 * calls each of its own methods once through runAll. The methods read the clock, return fixed
 * text, or count in a loop. The product method returns a wrapped int, and the method that always
 * throws is called last, inside a try. No state is shared between methods.
 */
package cn.zalmevex.chat.recovery.k10;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ErrorChecks;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class A0Activity extends Activity {

    /**
     * failWithException is last in the list, so all earlier calls complete first. Its
     * RuntimeException is caught here and does not leave onCreate.
     */
    public void runAll(){
        elapsedLabel();
        uptimeLabel();
        formatDate();
        productOf();
        formatClock();
        idleWait();
        idleLoop();
        currencySymbol();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
    }

    /**
     * Rethrows a checked Exception with the message "Failed" as its RuntimeException cause, so no
     * throws clause is needed.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int productOf() {
        // Twenty factors, 10 to 29, multiplied in int; overflow wraps, giving the product modulo
        // 2^32 as a signed int.
        int p = 1;
        int i = 10;
        while (i < 30) {
            p *= i;
            i++;
        }
        return p;
    }

    /**
     * Returns "111" regardless of the clock values computed here.
     */
    public String elapsedLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    /**
     * Uses the default time zone, so its hour can differ from formatClock, whose hour comes from
     * epoch arithmetic alone and is therefore UTC. Any exception yields "".
     */
    public String formatDate() {
        try {
            long timestamp = System.currentTimeMillis();
            Date date = new Date(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same arithmetic as elapsedLabel and the same fixed "111" result.
     */
    public String uptimeLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    /**
     * Splits epoch milliseconds into h:m:s.mmm. For example, 3723045 ms gives "01:02:03.045". Hours
     * are wrapped at 24.
     */
    public String formatClock() {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = currentTimeMillis / 1000L;
        long hours = (timestamp / 3600) % 24;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // The two checks left-pad to three digits: 7 ms gives ".007" and 250 ms gives ".250".
        long milliseconds = currentTimeMillis % 1000;
        if (milliseconds < 10) {
            return timeString + ".00" + milliseconds;
        }
        if (milliseconds < 100) {
            return timeString + ".0" + milliseconds;
        }
        return timeString + "." + milliseconds;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first on Android. The helper then runs before this screen's
        // runAll.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_k10_activity_a0);
        new ErrorChecks().runAll();
        runAll();
    }

    public void idleLoop() {
        // Counts from 20 to 1000, 980 steps, and produces nothing; idleWait repeats it.
        int y = 20;
        while (y < 1000) {
            y++;
        }
    }

    public String currencySymbol() {
        return "¥";
    }

    public void idleWait() {
        int y = 20;
        while (y < 1000) {
            y++;
        }
    }

}
