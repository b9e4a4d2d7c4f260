/*
 * Sets the layout on creation, runs an InputRunner, then calls runAll. runAll invokes each helper
 * once in a fixed order and discards the results, with throwFailure last and its exception caught.
 * formatElapsedTime and formatClockTime share the same arithmetic on epoch milliseconds, and
 * formatDateTime gives the local date and minute. The remaining helpers return constants, multiply
 * a fixed int range or spin empty loops. No fields exist, so calls share no state.
 */
package cn.zalmevex.chat.recovery.pb41;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.InputRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class E4Activity extends Activity {

    public Boolean isBlankText() {
        // trim keeps all seven characters of the literal, so this and isBlankInput always return
        // false.
        return "1231321".trim().length() == 0;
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

    public void throwFailure() {
        try {
            // Wrapping the checked Exception lets the method throw without a throws clause.
            // getCause() holds the inner Exception with the message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hours count from the epoch and wrap at 24. Example: 3723045 ms is 3723 s, which gives
     * "01:02:03.045".
     */
    public String formatElapsedTime() {
        long currentTime = System.currentTimeMillis();
        // No time zone is applied to epoch milliseconds, so the fields give the UTC time of day
        // rather than local time.
        long totalSeconds = currentTime / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long remainingSecondsAfterHours = totalSeconds % 3600;
        long minutes = remainingSecondsAfterHours / 60;
        long seconds = remainingSecondsAfterHours % 60;
        String formatTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTime % 1000;
        // Pads milliseconds to three digits: 7 gives ".007" and 45 gives ".045".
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
     * throwFailure comes last, so every other call runs first. It always throws; its exception is
     * caught here, so this method returns normally.
     */
    public void runAll() {
        formatElapsedTime();
        computeProduct();
        isBlankInput();
        spinWait();
        formatClockTime();
        spinIdleLoop();
        isBlankText();
        formatDateTime();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    public Boolean isBlankInput() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Same steps as formatElapsedTime, so both return the same text when called within the same
     * millisecond.
     */
    public String formatClockTime() {
        long currentTime = System.currentTimeMillis();
        long totalSeconds = currentTime / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long remainingSecondsAfterHours = totalSeconds % 3600;
        long minutes = remainingSecondsAfterHours / 60;
        long seconds = remainingSecondsAfterHours % 60;
        String formatTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTime % 1000;
        if (milliseconds < 10) {
            formatTime = formatTime + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formatTime = formatTime + ".0" + milliseconds;
        } else {
            formatTime = formatTime + "." + milliseconds;
        }
        return formatTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_pb41_activity_e4);
        InputRunner inputRunner = new InputRunner();
        inputRunner.runAll();
        this.runAll();
    }

    /**
     * Multiplies 10 through 29 as ints. From the factor 18 on, the product exceeds
     * Integer.MAX_VALUE and wraps silently, leaving the low 32 bits of the true product.
     */
    public int computeProduct() {
        int value = 1;
        for (int i = 10; i < 30; i++) {
            value = value * i;
        }
        return value;
    }

    public void spinWait() {
        // Runs 980 empty iterations, i from 20 to 999. spinIdleLoop is identical.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void spinIdleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
