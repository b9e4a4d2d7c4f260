/*
 * An Android activity whose onCreate inflates its layout, runs a CacheController's runAllChecks
 * and then its own. Its runAllChecks calls nine local methods in order and ignores what they
 * return. These are three text checks on a fixed string, a date formatter, a clock formatter, a
 * product loop, a constant status code, a currency sign, and throwFailure, whose exception is
 * caught.
 */
package cn.zalmevex.chat.recovery.qb42;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CacheController;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity {
    public Boolean isBlankText() {
        String text1=("1231321");
        // The literal "1231321" has no surrounding whitespace, so trim leaves seven characters and
        // the method always returns false; isEmptyText and isBlank do the same.
        return text1.trim().isEmpty();
    }

    public String formatDateTime() {
        // Creates a new SimpleDateFormat on each call, using the default locale and time zone; a
        // failure returns "" instead of throwing.
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(System.currentTimeMillis())); }
        catch (Exception e) { return ""; }
    }

    /**
     * throwFailure is the fifth call and always throws; its exception is caught here, so
     * getStatusCode, getCurrencySymbol, formatClockTime and isBlank are still reached.
     */
    public void runAllChecks() {
        formatDateTime();
        isEmptyText();
        isBlankText();
        computeFactorial();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getStatusCode();
        getCurrencySymbol();
        formatClockTime();
        isBlank();
    }

    public Boolean isEmptyText() {
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    public void throwFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_qb42_activity_a0);
        CacheController cacheController = new CacheController();
        // Runs before this activity's own checks; an exception from it leaves the runAllChecks
        // below uncalled.
        cacheController.runAllChecks();
        runAllChecks();
    }

    public String getStatusCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600L;
        long remainder = timestamp % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        return "111";
    }

    public Boolean isBlank() {
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    public String getCurrencySymbol() { return "\u00a5"; }

    /**
     * The hour field is wrapped at 24. Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000L;
        long millis = timestamp % 1000L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600L % 24, seconds % 3600L / 60L, seconds % 60L);
        return hms + "." + ((millis < 10) ? "00" + millis : (millis < 100) ? "0" + millis : millis);
    }

    public int computeFactorial() {
        int args=10;
        int end=30;
        int result = 1;
        // Multiplies the twenty integers 10 through 29 in int arithmetic, which wraps past the int
        // range, so the result is not the mathematical product.
        for (int i = args; i < end; i++) {
            result *= i;
        }
        return result;
    }
}
