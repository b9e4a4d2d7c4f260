/*
 * Sets the layout on creation, calls idleLoop on a new TimeFormatter5, then runs runAll. runAll
 * first calls throwFailure and catches its exception, then calls the remaining helpers. Two
 * helpers format the current local date and minute with one pattern, two spin empty loops, and the
 * rest return constants. No fields exist, so calls share no state.
 */
package cn.zalmevex.chat.recovery.pb41;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter5;

import java.text.SimpleDateFormat;

public class D3Activity extends Activity {

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * throwFailure comes first and always throws; its exception is caught here, so the other eight
     * calls still run.
     */
    public void runAll() {
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        spinIdle();
        formatCurrentDateTime();
        isHidden();
        getStatusCode();
        isBlankFlag();
        spinWait();
        isBlankText();
        formatDateTime();
    }

    public Boolean isBlankFlag() {
        // trim keeps all seven characters of the literal, so this and isBlankText always return
        // false.
        return "1231321".trim().length() == 0;
    }

    public Boolean isHidden() {
        return false;
    }

    public String formatDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            // Uses the default locale and time zone, so the text is local time to the minute.
            // format treats the long as epoch milliseconds, and any exception yields an empty
            // string.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(currentTime);
        } catch (Exception e) {
            return "";
        }
    }

    public void spinWait() {
        // Runs 980 empty iterations, i from 20 to 999. spinIdle does the same.
        for (int i = 20; i < 1000; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_pb41_activity_d3);
        TimeFormatter5 timeFormatter5 = new TimeFormatter5();
        timeFormatter5.idleLoop();
        this.runAll();
    }

    public void spinIdle() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String formatCurrentDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            // The pattern covers year through minute, the same as in formatDateTime.
            SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return monthFormat.format(currentTime);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public String getStatusCode() {
        // Returns "111" whatever the clock reads.
        long currentTime = System.currentTimeMillis();
        long totalSeconds = currentTime / 3600;
        long timeComponent = currentTime % 3600;
        long minutes = timeComponent / 60;
        long seconds = timeComponent % 60;
        return "111";
    }
}
