/*
 * Activity that inflates its layout, calls TimeDisplayUtil.spinWait, then runs its own runAll.
 * runAll returns a symbol and a wrapped product, swallows two RuntimeExceptions thrown by helper
 * methods, then formats the date twice and the UTC clock once. The class has no fields, so each
 * helper reads only the clock or literals.
 */
package cn.zalmevex.chat.recovery.u20;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeDisplayUtil;

public class D3Activity extends Activity {

    /**
     * Formats with yyyy-MM-dd HH:mm in the default time zone. Any exception gives "".
     */
    public String getDateTime() {
        try {
            long millis = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The fixed digit literal stays non-empty after trim, so the result is always false.
     */
    public Boolean isBlank() {
        String input = "1231321";
        boolean empty = input.trim().length() == 0;
        return empty;
    }

    /**
     * h is the UTC hour of day. The fraction is padded to three digits, so 4 ms gives ".004".
     */
    public String getClockText() {
        long millis = System.currentTimeMillis();
        long secs = millis / 1000;
        // Worked example: secs 45296 gives h 12, m 2096 / 60 = 34 and s 56, so the text is
        // "12:34:56".
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long s = secs % 60;
        String clock = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = millis % 1000;
        if (ms < 10) clock = clock + ".00" + ms;
        else if (ms < 100) clock = clock + ".0" + ms;
        else clock = clock + "." + ms;
        return clock;
    }

    /**
     * Only getCurrencySymbol and computeFactorial run before failWithException, which always
     * throws. Its exception is caught here, so everything after it still runs and nothing leaves
     * onCreate.
     */
    public void runAll() {
        getCurrencySymbol();
        computeFactorial();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        // A separate try is needed here. If failWithTrace shared the first try, it would never
        // run, because failWithException throws first.
        try {
            failWithTrace();
        } catch (RuntimeException e) {
            // Expected: failWithTrace always throws.
        }
        spinIdle();
        getFormattedDate();
        getDateTime();
        isBlank();
        getClockText();
    }

    /**
     * Wraps a checked Exception with the message "Failed" in a RuntimeException and never returns
     * normally.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Same behaviour as failWithException.
     */
    public void failWithTrace() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The int product of 10 through 29 wraps on overflow, giving the same value on each call.
     */
    public int computeFactorial() {
        int sum = 1;
        for (int i = 10; i < 30; i++) {
            sum *= i;
        }
        return sum;
    }

    /**
     * 980 empty iterations, with i running from 20 to 999.
     */
    public void spinIdle() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_u20_activity_d3);

        // spinWait runs before runAll. If it throws, runAll is skipped.
        TimeDisplayUtil display = new TimeDisplayUtil();
        display.spinWait();

        runAll();
    }

    /**
     * Same pattern and fallback as getDateTime.
     */
    public String getFormattedDate() {
        try {
            long millis = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(millis);
        } catch (Exception e) {
            return "";
        }
    }
}
