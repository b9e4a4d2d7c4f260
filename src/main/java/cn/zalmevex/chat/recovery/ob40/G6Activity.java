/*
 * An activity that on creation sets its layout, runs a helper's checks, then its own runAllChecks.
 * That sequence multiplies a fixed range twice, tests a fixed string for blankness, formats the
 * time of day and date, returns a constant flag and symbol, and catches two methods that always
 * throw. No fields are kept, so the methods share no state and need no call order.
 */
package cn.zalmevex.chat.recovery.ob40;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.FailureHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class G6Activity extends Activity {

    public Boolean isActive() {
        return false;
    }

    /**
     * computeProductOfRange, isBlankSample and formatClockTime run. throwFailure then always
     * throws; its exception is caught here, so everything after it still executes.
     */
    public void runAllChecks() {
        computeProductOfRange();
        isBlankSample();
        formatClockTime();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        computeProductOfRangeAlt();
        try {
            rethrowFailure();
        } catch (RuntimeException e) {
            // Expected: rethrowFailure always throws.
        }
        isActive();
        formatDateTime();
        getCurrencySymbol();
    }

    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        // Hours since the epoch, wrapped to a day, so %02d pads values below 10. For example,
        // 3,723,045 ms yields 01:02:03.045.
        long hours_ = (((timestamp / 1000)) / 3600) % 24;
        long minutes_ = (((timestamp / 1000) % 3600)) / 60;
        long seconds_ = (((timestamp / 1000) % 3600)) % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours_, minutes_, seconds_);
        // Pads milliseconds to three digits by hand: 3 gives ".003", 30 gives ".030", 300 gives
        // ".300".
        long ms_ = (timestamp % 1000);
        if (ms_ < 10) {
            return clock + ".00" + ms_;
        } else if (ms_ < 100) {
            return clock + ".0" + ms_;
        } else {
            return clock + "." + ms_;
        }
    }

    public Boolean isBlankSample() {
        // No whitespace in the seven-character literal, so trim().length() is 7 and false is
        // returned.
        String sample = "1231321";
        if (sample.trim().length() == 0) {
            return true;
        }
        return false;
    }

    public String formatDateTime() {
        long timestamp = System.currentTimeMillis();
        try {
            // DateFormat.format(Object) treats the boxed Long as epoch milliseconds in the default
            // time zone; on any exception the method returns "".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public void throwFailure() {
        // The checked Exception is rethrown as a RuntimeException, so no throws clause is needed;
        // rethrowFailure does the same.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ob40_activity_g6);
        // The helper's checks finish before this activity's, both synchronously inside onCreate
        // after the layout is set.
        new FailureHelper().runAllChecks();
        runAllChecks();
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int computeProductOfRangeAlt() {
        int result = 1;
        // Multiplies 10 through 29; the product overflows int and wraps, so the low 32 bits are
        // returned, the same value computeProductOfRange gives.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public int computeProductOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }
}
