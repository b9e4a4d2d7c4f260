/*
 * An Android activity whose onCreate inflates its layout, calls busyWait on a new MiscUtils10 and
 * then runs runAll. runAll makes nine calls and ignores every result. The methods share no state.
 * computeProduct and computeRangeProduct run the same loop. The three isBlank methods trim the
 * same literal.
 */
package cn.zalmevex.chat.recovery.h7;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscUtils10;

import java.util.Locale;

public class C2Activity extends Activity {
    public Boolean isVisible() { return false; }
    public Boolean isBlankInput() {
        // The literal trims to seven characters, so this returns false, as isBlankText and
        // isBlankValue also do.
        return "1231321".trim().length() == 0;
    }

    public Boolean isEnabled() { return false; }

    public void runAll() {
        isBlankText();
        isEnabled();
        computeProduct();
        isVisible();
        getStatusCode();
        computeRangeProduct();
        isBlankInput();
        isBlankValue();
        formatElapsedTime();
    }

    /**
     * Epoch time as HH:MM:SS.mmm, with hours wrapped at 24. Example: 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsedTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;

        // Hours since the epoch, kept in 0 to 23 by the modulo; for example 86400 s is 24 h, which
        // wraps to 0.
        long generatedValue = (seconds / 3600) % 24;
        long remainder = seconds % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        // The locale is fixed, so the digits do not depend on the device setting.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", generatedValue, minutes, secs);

        // The remaining milliseconds are padded to three digits: 3 gives ".003" and 30 gives
        // ".030".
        long ms = millis % 1000;
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }

    public String getStatusCode() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 3600;

        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        // The result is "111" whatever the clock reads.
        return "111";
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_h7_activity_c2);
        MiscUtils10 miscUtils10 = new MiscUtils10();
        // busyWait completes before runAll is entered.
        miscUtils10.busyWait();
        runAll();
    }

    public int computeProduct() {
        int result = 1;
        // Multiplies 10 through 29 in int arithmetic, which wraps past 32 bits without an
        // exception.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    public int computeRangeProduct() {
        int result = 1;
        // Same loop as computeProduct, so both always return the same value.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    public Boolean isBlankValue() {
        return "1231321".trim().length() == 0;
    }


}
