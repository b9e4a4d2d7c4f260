/*
 * A screen that, when created, shows its layout, calls runAllChecks on a new ChecksRunnerB and
 * then runs its own runAllChecks, which calls nine methods in turn and ignores their results. None
 * of these methods throws, and they share no state: each reads the clock or returns a constant.
 */
package cn.zalmevex.chat.recovery.s18;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChecksRunnerB;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity {
    public Boolean isBlankLiteral() {
        String value = "1231321";
        // Always false, since trimming the digit literal leaves seven characters.
        return value.trim().length() == 0;
    }

    public String fixedLabel() {
        long millis = System.currentTimeMillis();
        long hours = millis / 3600;
        long minutes = (millis % 3600) / 60;
        long seconds = millis % 60;
        // The result is the literal "111" on every call.
        return "111";
    }

    public Boolean isDisabled() {
        return false;
    }

    public String buildFixedLabel() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long m = (now % 3600) / 60;
        long s = now % 60;
        // Same result as fixedLabel: always "111".
        return "111";
    }

    public void runAllChecks() {
        buildFixedLabel();
        currencySymbol();
        spinWait();
        currencyLabel();
        formatClockWithMillis();
        formatDateTimeSafe();
        isBlankLiteral();
        fixedLabel();
        isDisabled();
    }

    /**
     * Clock since the epoch with no time zone and hours wrapped at 24. Example: 3723045 ms gives
     * 01:02:03.045, with millis padded to three digits.
     */
    public String formatClockWithMillis() {
        long ms = System.currentTimeMillis();
        long totalSecs = ms / 1000;
        long hrs = (totalSecs / 3600) % 24;
        long mins = (totalSecs % 3600) / 60;
        long secs = totalSecs % 60;
        String local = String.format(Locale.CHINA, "%02d:%02d:%02d", hrs, mins, secs);
        long millis = ms % 1000;
        // Millis under 10 get two leading zeros and millis under 100 get one, so 5 gives .005 and
        // 80 gives .080.
        if (millis < 10) {
            return local + ".00" + millis;
        } else if (millis < 100) {
            return local + ".0" + millis;
        } else {
            return local + "." + millis;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_s18_activity_a0);
        // ChecksRunnerB's checks run first. If they throw, this activity's own runAllChecks is
        // skipped.
        new ChecksRunnerB().runAllChecks();
        runAllChecks();
    }

    public String formatDateTimeSafe() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Formats as yyyy-MM-dd HH:mm in the default time zone. Any exception returns an empty
            // string instead.
            return sdf.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public void spinWait() {
        for (int loopIndex = 20; loopIndex < 1000; loopIndex++) {
        }
    }

    public String currencySymbol() {
        return "¥";
    }

    public String currencyLabel() {
        char c = (char) 0xA5;
        // Returns a one-character string built from that code point.
        return String.valueOf(c);
    }
}
