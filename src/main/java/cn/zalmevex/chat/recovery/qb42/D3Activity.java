/*
 * An Android activity whose onCreate inflates its layout, runs a BackupController's runAllChecks
 * and then its own. Its runAllChecks makes nine local calls and discards the results. throwFailure
 * and throwError always raise an unchecked exception, and each is caught at its own call site, so
 * neither stops the calls after it. computeFactorial and computeProduct run the same loop, and the
 * remaining methods format the clock or return constants.
 */
package cn.zalmevex.chat.recovery.qb42;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.BackupController;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {
    public String formatDateTime() {
        // Uses the pattern yyyy-MM-dd HH:mm with the default locale and time zone; the Long is
        // taken as epoch milliseconds, and any exception returns "" instead.
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(System.currentTimeMillis())); }
        catch (Exception e) { return ""; }
    }

    public String getStatusCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600L;
        long remainder = timestamp % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        // Always returns "111", whatever the timestamp.
        return "111";
    }

    /**
     * Hours are wrapped at 24. Example: 3723045 ms gives "01:02:03.045", and 7 ms pads to "007".
     */
    public String formatCurrentTime() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000L;
        long millis = timestamp % 1000L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600L % 24, seconds % 3600L / 60L, seconds % 60L);
        return hms + "." + ((millis < 10) ? "00" + millis : (millis < 100) ? "0" + millis : millis);
    }

    /**
     * formatCurrentTime completes. Then throwFailure always throws; its exception is caught here,
     * so the seven calls after it are still reached.
     */
    public void runAllChecks() {
        formatCurrentTime();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isBlankText();
        isEmptyText();
        computeProduct();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        formatDateTime();
        getStatusCode();
        computeFactorial();
    }

    public Boolean isBlankText() {
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    public void throwFailure() {
        // Wraps a checked Exception in a RuntimeException so it can leave a method that has no
        // throws clause; the message "Failed" is on the cause.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public Boolean isEmptyText() {
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_qb42_activity_d3);
        BackupController backupController = new BackupController();
        backupController.runAllChecks();
        runAllChecks();
    }

    public void throwError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public int computeFactorial() {
        int args=10;
        int end=30;
        int result = 1;
        for (int i = args; i < end; i++) {
            result *= i;
        }
        return result;
    }

    public int computeProduct() {
        int m=10;
        int n=30;
        int product = 1;
        // Runs the same twenty-factor loop as computeFactorial, over 10 through 29; the int result
        // wraps past the int range.
        for (int i = m; i < n; i++) {
            product *= i;
        }
        return product;
    }
}
