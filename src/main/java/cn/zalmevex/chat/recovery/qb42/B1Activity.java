/*
 * An Android activity whose onCreate inflates its layout, runs a MiscHelper8's runAllChecks and
 * then its own. Its runAllChecks calls nine local methods in sequence and discards every result.
 * None of them throws; each returns a constant, runs an empty loop or formats the current time.
 * There are no fields, so the calls don't affect one another.
 */
package cn.zalmevex.chat.recovery.qb42;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscHelper8;

import java.util.Locale;

public class B1Activity extends Activity {
    public Boolean isEnabled() {
        return false;
    }

    public Boolean isHidden() {
        return false;
    }

    public void runAllChecks() {
        isEnabled();
        isActive();
        isEmptyText();
        idleWait();
        getStatusCode();
        getCurrencySymbol();
        formatElapsedTime();
        isHidden();
        isBlankText();
    }

    public Boolean isBlankText() {
        // Trimming the literal "1231321" leaves it unchanged, so this method and isEmptyText
        // always return false.
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    public Boolean isEmptyText() {
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    public void idleWait() {
        // Runs 980 empty iterations, from 20 to 999, and returns nothing.
        for (int i = 20; i < 1000; i++) {}
    }

    public String getStatusCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600L;
        long remainder = timestamp % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        // Returns "111" on every call, independent of the clock.
        return "111";
    }

    public Boolean isActive() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_qb42_activity_b1);
        MiscHelper8 miscHelper = new MiscHelper8();
        miscHelper.runAllChecks();
        runAllChecks();
    }

    public String getCurrencySymbol() { return "\u00a5"; }

    /**
     * Hours since the epoch, reduced modulo 24. Milliseconds are padded to three digits, so 45
     * becomes "045".
     */
    public String formatElapsedTime() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000L;
        long millis = timestamp % 1000L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600L % 24, seconds % 3600L / 60L, seconds % 60L);
        return hms + "." + ((millis < 10) ? "00" + millis : (millis < 100) ? "0" + millis : millis);
    }
}
