/*
 * An activity that sets its layout, runs a helper's checks, then runs its own runAllChecks. That
 * sequence returns constant labels, flags and a symbol, multiplies a fixed range twice, formats
 * the time two ways, and catches two methods that always throw. Without fields, the methods share
 * no state and can run in any order.
 */
package cn.zalmevex.chat.recovery.ob40;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ProductHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class E4Activity extends Activity {

    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        // Hours are counted since the epoch and wrapped at 24. For example, 3,723,045 ms gives
        // "01:02:03.045".
        long hours_ = (((timestamp / 1000)) / 3600) % 24;
        long minutes_ = (((timestamp / 1000) % 3600)) / 60;
        long seconds_ = (((timestamp / 1000) % 3600)) % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours_, minutes_, seconds_);
        // The suffix is always three digits: 9 ms gives ".009", 99 gives ".099", 999 gives ".999".
        long ms_ = (timestamp % 1000);
        if (ms_ < 10) {
            return clock + ".00" + ms_;
        } else if (ms_ < 100) {
            return clock + ".0" + ms_;
        } else {
            return clock + "." + ms_;
        }
    }

    public void throwFailure() {
        // Throws a RuntimeException wrapping a checked Exception, so callers need no throws
        // clause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getStaticLabel() {
        long timestamp = System.currentTimeMillis();
        long hours_ = (timestamp / 3600);
        long minutes_ = ((timestamp % 3600)) / 60;
        long seconds_ = ((timestamp % 3600)) % 60;
        // Returns "111" no matter what the clock reads.
        return "111";
    }

    /**
     * getStaticLabel and isActive complete first. throwFailure always throws; its exception is
     * caught here, so the product, formatting and currency calls after it still run.
     */
    public void runAllChecks() {
        getStaticLabel();
        isActive();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        computeProductOfRange();
        formatDateTime();
        computeProductOfRangeAlt();
        formatClockTime();
        getCurrencySymbol();
        try {
            rethrowFailure();
        } catch (RuntimeException e) {
            // Expected: rethrowFailure always throws.
        }
    }

    /**
     * Behaves exactly like throwFailure: always throws a RuntimeException with the checked
     * Exception as its cause.
     */
    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isActive() {
        return false;
    }

    public int computeProductOfRangeAlt() {
        // Multiplies 10 through 29, which overflows int; the multiplication wraps and the low 32
        // bits are returned.
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    public int computeProductOfRange() {
        // Identical to computeProductOfRangeAlt, so both return the same wrapped value.
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper's checks finish before this activity's own, both within onCreate after
        // setContentView.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ob40_activity_e4);
        new ProductHelper().runAllChecks();
        runAllChecks();
    }

    public String formatDateTime() {
        long timestamp = System.currentTimeMillis();
        try {
            // Uses the default locale and time zone; DateFormat.format(Object) reads the boxed
            // Long as epoch milliseconds, and any exception gives "".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }
}
