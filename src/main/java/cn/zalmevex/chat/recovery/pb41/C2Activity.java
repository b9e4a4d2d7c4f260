/*
 * Sets the layout on creation, runs a CurrencyRunner, then calls runAll, which invokes the helpers
 * in a fixed order and ignores their results. formatElapsedTime builds UTC clock text from epoch
 * milliseconds, and formatDateTime gives the local date and minute. The currency helpers all
 * return "¥". throwFailure always throws, and runAll catches it. No fields exist, so calls share
 * no state.
 */
package cn.zalmevex.chat.recovery.pb41;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CurrencyRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity {

    public void throwFailure() {
        try {
            // Wrapping the checked Exception lets the method throw without a throws clause.
            // getCause() holds the inner Exception with the message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatElapsedTime() {
        long currentTime = System.currentTimeMillis();
        // No time zone is applied, so this is the UTC time of day. Example: 45296007 ms is 45296
        // s, which gives hours 12, minutes 34, seconds 56 and the text "12:34:56.007".
        long totalSeconds = currentTime / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long remainingSecondsAfterHours = totalSeconds % 3600;
        long minutes = remainingSecondsAfterHours / 60;
        long seconds = remainingSecondsAfterHours % 60;
        String formatTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTime % 1000;
        // Pads milliseconds to three digits, so 45 becomes ".045" and 123 stays ".123".
        if (milliseconds < 10) {
            formatTime = formatTime + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formatTime = formatTime + ".0" + milliseconds;
        } else {
            formatTime = formatTime + "." + milliseconds;
        }
        return formatTime;
    }

    /**
     * throwFailure always throws; its exception is caught here, so getCurrencySymbol and spinWait
     * still run and this method returns normally.
     */
    public void runAll() {
        formatElapsedTime();
        isHidden();
        getCurrencyLabel();
        formatDateTime();
        isBlankText();
        getCurrencyUnit();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getCurrencySymbol();
        spinWait();
    }

    public String getCurrencyUnit() {
        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_pb41_activity_c2);
        CurrencyRunner currencyRunner = new CurrencyRunner();
        currencyRunner.runAll();
        this.runAll();
    }

    public Boolean isHidden() {
        return false;
    }

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public String formatDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            // Uses the default locale and time zone, so the text is local time to the minute. Any
            // exception yields an empty string.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(currentTime);
        } catch (Exception e) {
            return "";
        }
    }

    public String getCurrencyLabel() {
        return "¥";
    }

    public Boolean isBlankText() {
        // trim keeps all seven characters of the literal, so this always returns false.
        return "1231321".trim().length() == 0;
    }
}
