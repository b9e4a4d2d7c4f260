/*
 * An activity that, on creation, inflates its layout, has a ScratchHelper run its checks, and then
 * runs its own runAllChecks. runAllChecks calls each local helper once and discards every result.
 * The helpers return fixed values, count in an empty loop, or build an epoch-based clock string
 * from a fresh clock read. None of them keeps state, so the call order changes nothing they
 * return.
 */
package cn.zalmevex.chat.recovery.l11;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScratchHelper;

import java.util.Locale;

public class J9Activity extends Activity {
    public Boolean isAvailable() {
        return false;
    }

    public Boolean isDisabled() {
        return false;
    }

    public String getFixedCode() {
        // The result is the constant "111" whatever the clock reads; h, m and s do not affect it.
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long m = (now % 3600) / 60;
        long s = now % 60;
        return "111";
    }

    public void waitBriefly() {
        // Counts from 20 to 999 with an empty body, returning nothing and changing no state.
        for (int i = 20; i < 1000; i++) {}
    }

    /**
     * Hours count from the epoch and wrap at 24, and no time zone is applied, so the first field
     * has two digits. For example, 3723045 ms gives "01:02:03.045".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long secs = now / 1000;
        long hh = (secs / 3600) % 24;
        long mm = (secs % 3600) / 60;
        long ss = secs % 60;
        // The fixed locale keeps the %02d digits as ASCII whatever the device locale is.
        String text = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long ms = now % 1000;
        // Pads the millisecond part to three digits: 7 gives ".007", 45 gives ".045", 312 gives
        // ".312".
        if (ms < 10L) {
            text = text + ".00" + ms;
        } else if (ms < 100L) {
            text = text + ".0" + ms;
        } else {
            text = text + "." + ms;
        }
        return text;
    }

    public void runAllChecks() {
        getCurrencySymbol();
        waitBriefly();
        isEmptyText();
        isTextBlank();
        isAvailable();
        getFixedCode();
        isDisabled();
        getCurrencyLabel();
        formatClockTime();
    }

    public Boolean isEmptyText() {
        // "1231321" trims to seven characters, so this is always false.
        return ("1231321".trim().length() == 0);
    }

    public String getCurrencyLabel() {
        return "¥";
    }

    public Boolean isTextBlank() {
        // Same test as isEmptyText, so it is also always false.
        return ("1231321".trim().length() == 0);
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_l11_activity_j9);

        // The helper's checks run to completion before this activity's own checks start.
        ScratchHelper kvStore = new ScratchHelper();

        kvStore.runAllChecks();
        runAllChecks();
    }
}
