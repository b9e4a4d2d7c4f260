/*
 * Activity that, once its layout is set, runs a ProductCalculator instance's checks and then its
 * own runAllChecks sequence of nine helpers, discarding each result. The helpers format the
 * current time, test a fixed string for blankness, return false or "111", run an empty loop, and
 * multiply the integers 10 through 29 in int arithmetic. They share no state, so their order in
 * runAllChecks only sets the call order.
 */
package cn.zalmevex.chat.recovery.eb30;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ProductCalculator;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class H7Activity extends Activity {

    public void runAllChecks() {
        formatClockTime();
        idleWait();
        isBlankSample();
        isBlankText();
        isDisabled();
        formatDateTime();
        computeProduct();
        formatElapsedTime();
        getStaticCode();
    }

    /**
     * Trimming "1231321" leaves seven characters, so the result is always false.
     */
    public Boolean isBlankSample() {
        String value = "1231321";
        String trimmed = value.trim();
        return trimmed.length() == 0;
    }

    /**
     * Same fixed input and result as isBlankSample.
     */
    public Boolean isBlankText() {
        String value = "1231321";
        String trimmed = value.trim();
        return trimmed.length() == 0;
    }

    /**
     * Multiplies idx from 10 up to 29 into product. The true product of those twenty numbers is
     * far above Integer.MAX_VALUE, so the returned value wraps modulo 2^32, as Java int
     * multiplication defines.
     */
    public int computeProduct() {
        int limit = 30;
        int product = 1;
        for (int idx = 10; idx < limit; idx++) {
            product *= idx;
        }
        return product;
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Counts idx from 20 to 999 with an empty body.
     */
    public void idleWait() {
        for (int idx = 20; idx < 1000; idx++) {

        }
    }

    /**
     * Formats now as yyyy-MM-dd HH:mm in the default locale and time zone, and returns "" if
     * formatting throws.
     */
    public String formatDateTime() {
        try {
            long total = System.currentTimeMillis();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(total);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Despite the name, this returns the current UTC time of day, not a duration. For example,
     * 3723045 ms gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long ms = System.currentTimeMillis();
        long totalSeconds = ms / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // Pads the milliseconds to three digits: 7 gives ".007", 45 gives ".045" and 512 gives
        // ".512".
        long milli = ms % 1000;
        if (milli < 10) {
            time = time + ".00" + milli;
        } else if (milli < 100) {
            time = time + ".0" + milli;
        } else {
            time = time + "." + milli;
        }
        return time;
    }

    /**
     * Returns "111" on every call.
     */
    public String getStaticCode() {
        long total = System.currentTimeMillis();
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
    }

    /**
     * Same computation as formatElapsedTime.
     */
    public String formatClockTime() {
        long ms = System.currentTimeMillis();
        long totalSeconds = ms / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milli = ms % 1000;
        if (milli < 10) {
            time = time + ".00" + milli;
        } else if (milli < 100) {
            time = time + ".0" + milli;
        } else {
            time = time + "." + milli;
        }
        return time;
    }

    /**
     * Sets the layout, runs the ProductCalculator checks, and then runs this activity's own
     * sequence.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_eb30_activity_h7);

        ProductCalculator obj = new ProductCalculator();
        obj.runAllChecks();

        runAllChecks();
    }
}
