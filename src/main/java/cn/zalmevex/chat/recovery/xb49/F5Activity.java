/*
 * An Android activity whose onCreate inflates its layout, runs a ChecksRunnerA instance's
 * runChecks, and then runs its own runChecks. That method calls each helper here once in a fixed
 * order and ignores every result. The helpers read only the clock or fixed literals and share no
 * fields, so their order affects nothing but timing.
 */
package cn.zalmevex.chat.recovery.xb49;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChecksRunnerA;

public class F5Activity extends Activity {
    /**
     * Trims a fixed non-blank literal, so the length is never zero and this always returns false.
     */
    public Boolean isBlankText() { String s = "1231321"; return s.trim().length() == 0; }

    public void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    /**
     * Returns the literal "111" whatever the clock reads.
     */
    public String describeSlot() { long slot = System.currentTimeMillis(); long h = slot/3600; slot %= 3600; long m = slot/60; slot %= 60; return ("111"); }

    /**
     * Multiplies the twenty factors 10 through 29 in int arithmetic, which wraps past the int
     * range, so every call returns the same wrapped value.
     */
    public int computeProduct() { int n=1; for(int i=10;i<30;i++){ n*=i; } return n; }

    /**
     * Formats the current instant with the pattern yyyy-MM-dd HH:mm in the default time zone; any
     * exception yields an empty string instead.
     */
    public String formatDateMinute() { try { long millis = System.currentTimeMillis(); java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm"); return sdf.format(millis); } catch (Exception ignored) { return ""; } }

    public Boolean isPending() { return false; }

    /**
     * Splits a millisecond count into fields. For example, 3723045 gives 01:02:03.045. Hours are
     * wrapped at 24.
     */
    public String formatElapsedTime() { long elapsed = System.currentTimeMillis(); long hours = (elapsed / 3600000) % 24; long minutes = (elapsed % 3600000) / 60000; long seconds = (elapsed % 60000) / 1000; java.util.Locale locale = java.util.Locale.CHINA; String formatted = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds); long milliseconds = elapsed % 1000; if (milliseconds < 10) { return formatted + ".00" + milliseconds; } else if (milliseconds < 100) { return formatted + ".0" + milliseconds; } else { return formatted + "." + milliseconds; } }

    public Boolean isUnavailable() { return false; }

    public String formatTimestamp() { try { long millis = System.currentTimeMillis(); java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm"); return sdf.format(millis); } catch (Exception ignored) { return ""; } }

    public void runChecks() {
        isBlankText();
        describeSlot();
        // throwFailure always throws; its exception is caught here, so the calls after it in this
        // method are still reached.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        computeProduct();
        formatDateMinute();
        isPending();
        formatElapsedTime();
        isUnavailable();
        formatTimestamp();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_xb49_activity_f5);

        ChecksRunnerA r= new ChecksRunnerA();
        r.runChecks();
        runChecks();
    }
}
