/*
 * Sets up the G6 screen and then runs a fixed sequence of helper calls whose results are all
 * discarded. onCreate attaches the layout and has a new TimeUtils7 run its checks. It then calls
 * runAllChecks, which invokes each of this class's other nine methods once. The class has no
 * fields, so the calls share no state. Their order affects only the clock values they read, never
 * what a later call returns.
 */
package cn.zalmevex.chat.recovery.hb33;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils7;

import java.text.SimpleDateFormat;

public class G6Activity extends Activity {

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Formats the clock in the device's default locale and time zone, e.g. "yyyy-MM-dd HH:mm"
     * gives the shape 2000-01-31 09:05. DateFormat.format(Object) accepts the Long and reads it as
     * milliseconds since the epoch. Any exception becomes an empty string instead of propagating.
     */
    public String currentDateTimeText() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    public String currentDateTimeAlt() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The result is the constant "111" whatever the clock reads.
     */
    public String placeholderCode() {
        long tsSec = System.currentTimeMillis();
        long hours = tsSec / 3600;
        long minutes = (tsSec % 3600) / 60;
        long seconds = tsSec % 60;
        return "111";
    }

    public void runAllChecks() {
        placeholderCode();
        isBlankLiteral();
        currencySymbol();
        currentDateTimeSafe();
        currentDateTimeCopy();
        currentDateTimeBackup();
        isDisabled();
        currentDateTimeText();
        currentDateTimeAlt();
    }

    /**
     * Always false, because the literal has seven non-whitespace characters and trim leaves its
     * length at 7.
     */
    public Boolean isBlankLiteral() {
        String u = "1231321";
        return u.trim().length() == 0;
    }

    /**
     * Returns the single character U+00A5, the yen sign.
     */
    public String currencySymbol() {
        return "\u00A5";
    }

    public String currentDateTimeSafe() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    public String currentDateTimeCopy() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    public String currentDateTimeBackup() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is attached before any checks run, and this class's own checks touch no
        // views.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_hb33_activity_g6);

        // s.runAllChecks returns before this class's runAllChecks starts, so the helper's work
        // always comes first.
        TimeUtils7 s = new TimeUtils7();
        s.runAllChecks();

        runAllChecks();
    }
}
