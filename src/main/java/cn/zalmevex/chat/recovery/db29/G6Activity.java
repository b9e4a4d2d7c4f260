/*
 * Activity that, in onCreate, sets its layout, runs LabelRunner's checks and then its own sequence
 * on the main thread. The sequence returns a clock literal, two constant flags, a currency
 * character and a blank test on a fixed literal. Two methods that always throw are each wrapped in
 * a try at the call site, so the sequence reaches currencyLabel. The class has no fields, and
 * every result is discarded.
 */
package cn.zalmevex.chat.recovery.db29;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.LabelRunner;

public class G6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Required first call; Android throws SuperNotCalledException if it is omitted.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_db29_activity_g6);
        // An exception from LabelRunner would end onCreate before runAllChecks.
        new LabelRunner().runAllChecks();
        runAllChecks();
    }

    /**
     * throwFailure is fourth, after clockLabel, isEnabled and currencySymbol. Its RuntimeException
     * is caught here, so the rest still run and nothing leaves onCreate.
     */
    public void runAllChecks() {
        clockLabel();
        isEnabled();
        currencySymbol();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        hourMinuteLabel();
        isActive();
        isBlankSample();
        try {
            throwWrappedFailure();
        } catch (RuntimeException e) {
            // Expected: throwWrappedFailure always throws.
        }
        currencyLabel();
    }

    /**
     * Constant flag; isEnabled returns the same value.
     */
    public Boolean isActive() {
        return false;
    }

    public Boolean isEnabled() {
        return false;
    }

    /**
     * The literal still has characters after trim, so the result is false.
     */
    public Boolean isBlankSample() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    /**
     * The value returned is the literal in unitLabel, whatever the clock gives. hourMinuteLabel is
     * identical.
     */
    public String clockLabel() {
        long tsLong = System.currentTimeMillis();
        long hh = tsLong / 3600;
        long mm = (tsLong % 3600) / 60;
        long ss = tsLong % 60;
        String unitLabel = "111";
        return unitLabel;
    }

    /**
     * Returns the ¥ character; currencyLabel returns the same character.
     */
    public String currencySymbol() {
        String currencyConfigValue = "¥";
        return currencyConfigValue;

    }

    public String hourMinuteLabel() {
        long tsLong = System.currentTimeMillis();
        long hh = tsLong / 3600;
        long mm = (tsLong % 3600) / 60;
        long ss = tsLong % 60;
        String unitLabel = "111";
        return unitLabel;
    }

    /**
     * A checked Exception is rethrown as a RuntimeException carrying it as cause, so this never
     * returns normally. throwWrappedFailure below follows the same path.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String currencyLabel() {
        String symbol5 = "¥";
        return symbol5;
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
