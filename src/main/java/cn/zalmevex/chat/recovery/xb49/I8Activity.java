/*
 * An Android activity whose onCreate inflates its layout, runs a ChecksRunnerD2 instance's
 * runChecks, and then runs its own runChecks. That method calls each of its nine helpers once,
 * starting with the one that always throws, and ignores every result. formatClock and
 * formatElapsedTime share one body, as do the three slot methods.
 */
package cn.zalmevex.chat.recovery.xb49;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChecksRunnerD2;

public class I8Activity extends Activity {
    public String describeSlot() { long slot = System.currentTimeMillis(); long h = slot/3600; slot %= 3600; long m = slot/60; slot %= 60; return ("111"); }

    /**
     * Always throws: the checked Exception is wrapped in a RuntimeException, whose cause keeps the
     * original.
     */
    public void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    public String slotLabel() { long slot = System.currentTimeMillis(); long h = slot/3600; slot %= 3600; long m = slot/60; slot %= 60; return ("111"); }

    /**
     * Builds HH:mm:ss.SSS from the epoch milliseconds. For 90061007: 25 hours modulo 24 is 1, the
     * remainder 61007 gives 1 minute, 1007 gives 1 second, and 7 ms is padded to .007, giving
     * 01:01:01.007.
     */
    public String formatClock() { long elapsed = System.currentTimeMillis(); long hours = (elapsed / 3600000) % 24; long minutes = (elapsed % 3600000) / 60000; long seconds = (elapsed % 60000) / 1000; java.util.Locale locale = java.util.Locale.CHINA; String formatted = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds); long milliseconds = elapsed % 1000; if (milliseconds < 10) { return formatted + ".00" + milliseconds; } else if (milliseconds < 100) { return formatted + ".0" + milliseconds; } else { return formatted + "." + milliseconds; } }

    public String slotSummary() { long slot = System.currentTimeMillis(); long h = slot/3600; slot %= 3600; long m = slot/60; slot %= 60; return ("111"); }

    public String currencySymbol() { return "¥"; }

    /**
     * Int product of 10 through 29; it wraps past the int range, giving the same value on every
     * call.
     */
    public int computeProduct() { int n=1; for(int i=10;i<30;i++){ n*=i; } return n; }

    public Boolean isUnavailable() { return false; }

    public String formatElapsedTime() { long elapsed = System.currentTimeMillis(); long hours = (elapsed / 3600000) % 24; long minutes = (elapsed % 3600000) / 60000; long seconds = (elapsed % 60000) / 1000; java.util.Locale locale = java.util.Locale.CHINA; String formatted = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds); long milliseconds = elapsed % 1000; if (milliseconds < 10) { return formatted + ".00" + milliseconds; } else if (milliseconds < 100) { return formatted + ".0" + milliseconds; } else { return formatted + "." + milliseconds; } }

    public void runChecks() {
        // throwFailure runs first and always throws; its exception is caught here, so the later
        // calls in this method still run.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        currencySymbol();
        formatClock();
        slotSummary();
        isUnavailable();
        computeProduct();
        formatElapsedTime();
        describeSlot();
        slotLabel();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_xb49_activity_i8);

        // ChecksRunnerD2's checks finish before this activity's runChecks starts, since both run
        // in sequence inside onCreate.
        ChecksRunnerD2 r= new ChecksRunnerD2();
        r.runChecks();
        runChecks();
    }
}
