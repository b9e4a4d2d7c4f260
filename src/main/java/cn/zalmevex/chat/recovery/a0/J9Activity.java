/*
 * An Android activity that, when created, shows its layout, runs SessionRunner's runAll and then
 * calls each of its own helpers once in a fixed order, discarding every result. The helpers read
 * the system clock and build strings from it: UTC time of day as hours, minutes, seconds and
 * milliseconds, or date and minute in the device's default zone. Others return constants or an
 * integer product. No fields are shared, and each helper works only on its own locals, so the
 * order inside runAll affects nothing but timing.
 */
package cn.zalmevex.chat.recovery.a0;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SessionRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {
    /**
     * None of these nine calls throws in normal use, so every one is reached in this order.
     */
    public void runAll() {
        fixedCode();
        formatElapsed();
        productOfRange();
        isBlank();
        formatDateMinutes();
        formatClockSeconds();
        formatClockMillis();
        getYenSign();
        formatClockTicks();
    }
    /**
     * Formats the current UTC time of day as h:m:s.ms. Example: 3,723,045 ms gives seconds 3723, h
     * 1, rem 123, m 2, s 3 and ms 45, so the result is "01:02:03.045".
     */
    public String formatElapsed() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // h is whole hours since the epoch reduced mod 24, so the first field has two digits.
        long h = (seconds / 3600) % 24;
        long rem = seconds % 3600;
        long m = rem / 60;
        long s = rem % 60;
        // Locale.CHINA fixes the digit style for %02d. h is 0 to 23 and m and s are 0 to 59, so
        // each field is exactly two characters.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // For non-negative millis, ms is 0 to 999, and the branches below left-pad it to three
        // digits. For example, 7 becomes ".007" and 120 stays ".120".
        long ms = millis % 1000;
        if (ms < 10) return base + ".00" + ms;
        else if (ms < 100) return base + ".0" + ms;
        else return base + "." + ms;
    }
    /**
     * Multiplies the twenty integers 10 through 29. Java int multiplication wraps on overflow, so
     * the returned value is that product reduced to 32 signed bits.
     */
    public int productOfRange() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r *= i; }
        return r;
    }
    public Boolean isBlank() {
        // sample has no surrounding whitespace, so trim leaves all seven characters and the method
        // returns false every time.
        String sample = "1231321";
        return sample.trim().length() == 0;
    }
    public String formatDateMinutes() {
        try {
            long millis = System.currentTimeMillis();
            // This formatter uses the default locale and default time zone, unlike the clock
            // methods here, which derive UTC fields by arithmetic on the epoch count.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // DateFormat.format accepts a Number as epoch milliseconds. Any exception raised while
            // formatting makes the method return an empty string instead.
            return sdf.format(Long.valueOf(millis));
        } catch (Exception e) { return ""; }
    }
    /**
     * Returns the constant "111" whatever the current time is.
     */
    public String fixedCode() {
        long millis = System.currentTimeMillis();
        long h = millis / 3600;
        long rem = millis % 3600;
        long m = rem / 60;
        long s = rem % 60;
        return "111";
    }
    public String getYenSign() {
        return "¥";
    }
    /**
     * Uses the same steps as formatElapsed: UTC time of day as two-digit hours, minutes and
     * seconds plus three-digit milliseconds.
     */
    public String formatClockTicks() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        long h = (seconds / 3600) % 24;
        long rem = seconds % 3600;
        long m = rem / 60;
        long s = rem % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = millis % 1000;
        if (ms < 10) return base + ".00" + ms;
        else if (ms < 100) return base + ".0" + ms;
        else return base + "." + ms;
    }
    /**
     * Same computation as formatElapsed; only the name differs.
     */
    public String formatClockSeconds() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        long h = (seconds / 3600) % 24;
        long rem = seconds % 3600;
        long m = rem / 60;
        long s = rem % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = millis % 1000;
        if (ms < 10) return base + ".00" + ms;
        else if (ms < 100) return base + ".0" + ms;
        else return base + "." + ms;
    }
    /**
     * Same computation as formatElapsed; only the name differs.
     */
    public String formatClockMillis() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        long h = (seconds / 3600) % 24;
        long rem = seconds % 3600;
        long m = rem / 60;
        long s = rem % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = millis % 1000;
        if (ms < 10) return base + ".00" + ms;
        else if (ms < 100) return base + ".0" + ms;
        else return base + "." + ms;
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_a0_activity_j9);
        // SessionRunner's runAll runs before this activity's own. Neither call is guarded, so an
        // exception from it would leave runAll below unreached.
        new SessionRunner().runAll();
        runAll();
    }
}
