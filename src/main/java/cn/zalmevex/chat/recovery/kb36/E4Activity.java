/*
 * Sets the activity's layout, runs a StartupTask's checks, then runs this activity's own
 * runAllChecks, which calls each of the nine helpers in a fixed order and discards every result.
 * The helpers return a fixed symbol, test a fixed literal for blankness, multiply int ranges, spin
 * an empty loop, or format the current time, either from raw epoch arithmetic or through
 * SimpleDateFormat. No fields exist, so the calls share no state.
 */
package cn.zalmevex.chat.recovery.kb36;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StartupTask;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class E4Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_kb36_activity_e4);

        // The StartupTask checks run first, so an exception escaping them would end onCreate
        // before this activity's runAllChecks.
        StartupTask n = new StartupTask();
        n.runAllChecks();
        // runAllChecks reaches throwWrapped, which always throws; runAllChecks catches that
        // exception, so onCreate ends normally.
        runAllChecks();
    }
    public String getCurrencySymbol() {
        return "¥";
    }
    public Boolean isBlankSample() {
        // The trimmed literal keeps all seven characters, so this always returns false, boxed as a
        // Boolean.
        return "1231321".trim().length() == 0;
    }
    public void spinDelay() {
        // The loop body is empty and runs 980 times; it changes nothing and returns nothing.
        for (int i = 20; i < 1000; i++) {
        }
    }
    public int productOfRange() {
        int r = 1;
        // The product leaves int range at i = 18, where 980179200 × 18 passes 2147483647, so r
        // wraps under Java int arithmetic and the wrapped value is returned.
        for (int i = 10; i < 30; i++)
            r *= i;
        return r;
    }
    public int productOfRangeInt() {
        // Same loop and same result as productOfRange.
        int r = 1;
        for (int i = 10; i < 30; i++)
            r *= i;
        return r;
    }
    public void throwWrapped() {
        try {
            // The checked Exception is wrapped in a RuntimeException with it as the cause, so no
            // throws clause is needed and the method never returns normally.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public String formatClockTime() {
        long t = System.currentTimeMillis();
        // Epoch milliseconds carry no time-zone offset, so the fields computed below give the UTC
        // time of day.
        long total = t / 1000;
        long h = (total / 3600) % 24;
        long m = (total % 3600) / 60;
        long s = total % 60;
        // Hours are reduced modulo 24, so %02d gives two digits. Locale.CHINA keeps the digit
        // format the same on every device locale.
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // The branches pad milliseconds to three digits: 7 gives ".007", 45 gives ".045", 450
        // gives ".450".
        long ms = t % 1000;
        if (ms < 10) return hms + ".00" + ms;
        if (ms < 100) return hms + ".0" + ms;
        return hms + "." + ms;
    }
    public String formatDateTime() {
        try {
            long v = System.currentTimeMillis();
            // Unlike formatClockTime, this uses the default time zone and locale. The long is
            // boxed to a Long, which DateFormat formats as epoch milliseconds. Any exception
            // yields an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(v);
        } catch (Exception e) {
            return "";
        }
    }
    public String formatClockTimestamp() {
        // Same steps and result as formatClockTime.
        long t = System.currentTimeMillis();
        long total = t / 1000;
        long h = (total / 3600) % 24;
        long m = (total % 3600) / 60;
        long s = total % 60;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = t % 1000;
        if (ms < 10) return hms + ".00" + ms;
        if (ms < 100) return hms + ".0" + ms;
        return hms + "." + ms;
    }
    public void runAllChecks() {
        // Results are discarded and no state changes, so only the call order matters here.
        getCurrencySymbol();
        spinDelay();
        formatDateTime();
        productOfRangeInt();
        isBlankSample();
        // This always throws; its exception is caught here, so formatClockTime,
        // formatClockTimestamp and productOfRange still run.
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        formatClockTime();
        formatClockTimestamp();
        productOfRange();
    }
}
