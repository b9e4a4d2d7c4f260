/*
 * Sets the layout on creation, runs an ErrorRunner, then calls runAll, which invokes the helpers
 * in a fixed order and discards their results. formatElapsedTime builds UTC clock text, and
 * formatDateTime gives the local date and minute. getStatusCode and the currency and Boolean
 * helpers return constants, and spinWait spins an empty loop. throwFailure always throws, and
 * runAll catches it. No fields exist, so calls share no state.
 */
package cn.zalmevex.chat.recovery.pb41;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ErrorRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class H7Activity extends Activity {

    public Boolean isHidden() {
        return false;
    }

    public Boolean isBlankText() {
        // trim keeps all seven characters of the literal, so this always returns false.
        return "1231321".trim().length() == 0;
    }

    /**
     * Hours count from the epoch and wrap at 24. Example: 45296007 ms is 45296 s, which gives
     * "12:34:56.007".
     */
    public String formatElapsedTime() {
        long currentTime = System.currentTimeMillis();
        // No time zone is applied to epoch milliseconds, so the fields give the UTC time of day,
        // not local time.
        long totalSeconds = currentTime / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long remainingSecondsAfterHours = totalSeconds % 3600;
        long minutes = remainingSecondsAfterHours / 60;
        long seconds = remainingSecondsAfterHours % 60;
        String formatTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTime % 1000;
        // Pads milliseconds to three digits: 45 gives ".045" and 123 gives ".123".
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
     * throwFailure comes third and always throws; its exception is caught here, so the six calls
     * after it still run and this method returns normally.
     */
    public void runAll() {
        isBlankText();
        spinWait();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getCurrencyLabel();
        formatDateTime();
        getStatusCode();
        getCurrencySymbol();
        isHidden();
        formatElapsedTime();
    }

    public void throwFailure() {
        try {
            // Wrapping the checked Exception lets the method throw without a throws clause.
            // getCause() holds the inner Exception with the message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_pb41_activity_h7);
        ErrorRunner errorRunner = new ErrorRunner();
        errorRunner.runAll();
        this.runAll();
    }

    public String getStatusCode() {
        // Returns "111" whatever the clock reads.
        long currentTime = System.currentTimeMillis();
        long totalSeconds = currentTime / 3600;
        long hours = currentTime % 3600;
        long minutes = hours / 60;
        long secs = hours % 60;
        return "111";
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void spinWait() {
        // Runs 980 empty iterations, i from 20 to 999, and has no other effect.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencyLabel() {
        return "¥";
    }
}
