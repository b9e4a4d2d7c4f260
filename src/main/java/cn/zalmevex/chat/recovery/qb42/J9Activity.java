/*
 * Sets up an Android activity whose onCreate shows its layout, calls runAll on a new RunnerFour,
 * then runs its own runAll. That runAll calls each helper once in a fixed order and ignores the
 * results. Several helpers repeat one another: formatDateTime and formatDateStamp share a body, as
 * do formatElapsedTime and formatClockTime, and the three blank checks test the same fixed string.
 */
package cn.zalmevex.chat.recovery.qb42;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RunnerFour;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {
    public Boolean isEmptyText() {
        return "1231321".trim().length() == 0;
    }

    public String constantCode() {
        long now = System.currentTimeMillis();

        // 小时数
        long hours = (long) (now / 3600);

        // 分钟数
        long minutes = (long) ((now % 3600) / 60);

        // 秒数
        long seconds = ((now % 3600) % 60);

        return "111";
    }

    /**
     * Uses the default time zone and locale with the 24-hour "HH" field. Any exception yields an
     * empty string.
     */
    public String formatDateTime() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long tamp = currentTimeMillis;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(tamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same body as formatDateTime, so two calls made together differ only if the minute changes
     * between them.
     */
    public String formatDateStamp() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long tamp = currentTimeMillis;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(tamp);
        } catch (Exception e) {
            return "";
        }
    }

    public void runAll() {
        formatDateStamp();
        formatElapsedTime();
        constantLabel();
        formatClockTime();
        isEmptyInput();
        isBlankValue();
        isEmptyText();
        constantCode();
        formatDateTime();
    }

    /**
     * Same as constantCode: the result is the literal "111".
     */
    public String constantLabel() {
        long now = System.currentTimeMillis();

        // 小时数
        long hours = (long) (now / 3600);

        // 分钟数
        long minutes = (long) ((now % 3600) / 60);

        // 秒数
        long seconds = ((now % 3600) % 60);

        return "111";
    }

    /**
     * Uses epoch milliseconds directly, so the fields are UTC. The hour can therefore differ from
     * formatDateTime, which uses the default time zone.
     */
    public String formatElapsedTime() {
        long now = System.currentTimeMillis();
        long seconds = now / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        // Fields are zero-padded to two digits. Hours count from the epoch and wrap at 24, so the
        // hour field has two digits.
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        // Three-digit millisecond padding: 7 gives .007, 45 gives .045, and 450 gives .450.
        long ms = now % 1000;
        if (ms < 10) {
            return timeStr + ".00" + ms;
        }
        if (ms < 100) {
            return timeStr + ".0" + ms;
        }
        return timeStr + "." + ms;
    }

    /**
     * Worked example: now = 90,061,005 ms is 90,061 s, giving hour 25 % 24 = 1, minute 1 and
     * second 1, so the result is 01:01:01.005.
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long seconds = now / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long ms = now % 1000;
        if (ms < 10) {
            return timeStr + ".00" + ms;
        }
        if (ms < 100) {
            return timeStr + ".0" + ms;
        }
        return timeStr + "." + ms;
    }

    /**
     * super.onCreate runs first, as Android requires. RunnerFour's runAll finishes before this
     * class's runAll starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_qb42_activity_j9);

        RunnerFour runnerFour= new RunnerFour();

        runnerFour.runAll();

        runAll();
    }

    public Boolean isEmptyInput() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Trims a literal with no blanks, so the length is 7 and the result is always false.
     */
    public Boolean isBlankValue() {
        return "1231321".trim().length() == 0;
    }
}
