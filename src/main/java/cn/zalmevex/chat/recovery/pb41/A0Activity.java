/*
 * Sets the layout on creation, calls spinTo10 on a new TimeUtils3, then runs runAll, which calls
 * the helpers in a fixed order and ignores their results. formatElapsedTime and formatClockTime
 * share the same arithmetic on epoch milliseconds. formatDateTime gives the local date and minute,
 * and the Boolean and currency helpers return constants. throwFailure always throws, and runAll
 * catches it. No fields are kept, so calls share no state.
 */
package cn.zalmevex.chat.recovery.pb41;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils3;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity {

    /**
     * throwFailure always throws; its exception is caught here, so getCurrencySymbol, isBlankText
     * and isDisabled still run and this method returns normally.
     */
    public void runAll() {
        formatDateTime();
        getStatusCode();
        formatElapsedTime();
        formatClockTime();
        isHidden();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getCurrencySymbol();
        isBlankText();
        isDisabled();
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isBlankText() {
        // trim keeps all seven characters of the literal, so the length is never zero and the
        // result is always false.
        return "1231321".trim().length() == 0;
    }

    public String formatDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            // Uses the default locale and time zone, so the text is local time to the minute.
            // format treats the long as a Number of epoch milliseconds.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(currentTime);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hours are wrapped at 24, so the first field has two digits. Example: 3723045 ms is 3723 s,
     * which gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long currentTime = System.currentTimeMillis();
        // No time zone is applied to epoch milliseconds, so the fields give the UTC time of day.
        long totalSeconds = currentTime / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long remainingSecondsAfterHours = totalSeconds % 3600;
        long minutes = remainingSecondsAfterHours / 60;
        long seconds = remainingSecondsAfterHours % 60;
        String formatTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTime % 1000;
        // Pads milliseconds to three digits: 7 becomes ".007", 45 becomes ".045", and 450 stays
        // ".450".
        if (milliseconds < 10) {
            formatTime = formatTime + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formatTime = formatTime + ".0" + milliseconds;
        } else {
            formatTime = formatTime + "." + milliseconds;
        }
        return formatTime;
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

    public Boolean isHidden() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires the superclass onCreate call, and it runs before the layout is
        // set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_pb41_activity_a0);
        TimeUtils3 timeUtils3 = new TimeUtils3();
        timeUtils3.spinTo10();
        this.runAll();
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

    public String getCurrencySymbol() {
        return "¥";
    }
}
