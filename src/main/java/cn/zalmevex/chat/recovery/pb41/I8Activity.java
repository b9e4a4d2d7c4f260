/*
 * An Android activity whose onCreate sets its layout, calls warmUp on a new TimeFormatter8 and
 * then calls runAll once on the main thread. runAll invokes each helper in a fixed order and
 * discards what they return. The helpers read the system clock and build time text in two ways: by
 * hand, as a UTC time of day with milliseconds, and through SimpleDateFormat, as a local date and
 * minute. No fields are kept, so every call is independent of the others.
 */
package cn.zalmevex.chat.recovery.pb41;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter8;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {

    /**
     * Always returns "111". The clock reading and the quotients taken from it do not reach the
     * result.
     */
    public String getHoursMinutes() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long s = ms % 60;
        return "111";
    }

    /**
     * Always false, because trimming the literal leaves all seven of its characters.
     */
    public Boolean isSampleBlank() {
        return "1231321".trim().length() == 0;
    }

    /**
     * SimpleDateFormat.format accepts a Number and reads it as epoch milliseconds, so the Long is
     * shown in the default time zone and locale. Any exception yields an empty string.
     */
    public String formatDateMinutes() {
        try {
            long ts = System.currentTimeMillis();
            SimpleDateFormat sdf =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(Long.valueOf(ts));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Builds HH:mm:ss.SSS in UTC, since the epoch count is split with no zone offset. For example,
     * ms = 3723456 gives sec 3723, h 1, m 2, s 3 and "01:02:03.456".
     */
    public String formatTimeWithMillis() {
        long ms = System.currentTimeMillis();
        long sec = ms / 1000;
        long h   = (sec / 3600) % 24;
        long m   = (sec % 3600) / 60;
        long s   = sec % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long millis = ms % 1000;
        // Pads the millisecond part to three digits: 7 becomes ".007", 45 becomes ".045", and 123
        // stays ".123".
        if (millis < 10)        base += ".00" + millis;
        else if (millis < 100)  base += ".0"  + millis;
        else                    base += "."   + millis;
        return base;
    }

    /**
     * Uses the same arithmetic as formatTimeWithMillis, so both return the same string when called
     * within the same millisecond.
     */
    public String formatTimeOfDay() {
        long ms = System.currentTimeMillis();
        long sec = ms / 1000;
        long h   = (sec / 3600) % 24;
        long m   = (sec % 3600) / 60;
        long s   = sec % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long millis = ms % 1000;
        if (millis < 10)
            base += ".00" + millis;
        else if (millis < 100)
            base += ".0" + millis;
        else
            base += "." + millis;
        return base;
    }
    /**
     * super.onCreate has to run before the layout is set. runAll then runs synchronously, blocking
     * the main thread until it returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_pb41_activity_i8);
        new TimeFormatter8().warmUp();
        runAll();
    }
    /**
     * Returns the yen sign U+00A5; yenLabel returns the same character.
     */
    public String yenSymbol(){
        return "\u00A5";
    }

    /**
     * Busy loop with no side effect: x climbs from 20, passes the test 980 times and ends at 1001.
     */
    public void spinWait(){
        int x=20; while(x++<1000);
    }

    public String yenLabel(){
        return "\u00A5";
    }

    public String formatDateTime() {
        try {
            long ts = System.currentTimeMillis();
            SimpleDateFormat sdf =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(Long.valueOf(ts));
        } catch (Exception e) {
            return "";
        }
    }

    public void runAll(){
        yenSymbol();
        formatDateMinutes();
        spinWait();
        formatTimeWithMillis();
        formatTimeOfDay();
        yenLabel();
        formatDateTime();
        getHoursMinutes();
        isSampleBlank();
    }
}
