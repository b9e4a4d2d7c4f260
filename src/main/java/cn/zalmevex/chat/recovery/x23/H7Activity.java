/*
 * Sets the layout, runs a new SyncWorker's runAllChecks, then runs its own checks. raiseFailure
 * and raiseError each throw a checked Exception and rethrow it wrapped in a RuntimeException.
 * runAllChecks catches those, so the checks after them still execute. The other checks return
 * constants, multiply 10 through 29, or format the current date and minute.
 */
package cn.zalmevex.chat.recovery.x23;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SyncWorker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class H7Activity extends Activity {

    /**
     * The worker's checks finish before this activity's own, and no try block here guards them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_x23_activity_h7);
        SyncWorker syncworker = new SyncWorker();
        syncworker.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks() {
        multiplyRange();
        // raiseFailure always throws; its RuntimeException is caught here, so the rest of this list
        // still runs and nothing leaves onCreate.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isFlagSet();
        // raiseError also throws on every call; catching it lets the last five checks run.
        try {
            raiseError();
        } catch (RuntimeException e) {
            // Expected: raiseError always throws.
        }
        currencySymbol();
        getStatusCode();
        formatDateTime();
        computeProduct();
        currencyLabel();
    }

    public int computeProduct() {
        int p = 1;
        // Multiplies 10 through 29; the product exceeds int range and wraps to a 32-bit value.
        for (int t = 10; t < 30; t++) {
            p = p * t;
        }
        return p;
    }

    public void raiseFailure() {
        // Wrapping the checked Exception means the method needs no throws clause; the
        // RuntimeException's cause carries the message "Failed".
        try {
            throw new Exception("Failed");
        } catch (Exception exInstance) {
            throw new RuntimeException(exInstance);
        }
    }

    public String currencySymbol() {
        return "\u00A5";
    }

    public void raiseError() {
        // Same throw-and-wrap as raiseFailure, with the same cause message.
        try {
            throw new Exception("Failed");
        } catch (Exception exInstance) {
            throw new RuntimeException(exInstance);
        }
    }

    public int multiplyRange() {
        int total = 1;
        for (int k = 10; k < 30; k++) {
            // Same loop as computeProduct, so it returns the same wrapped value.
            total *= k;
        }
        return total;
    }

    public Boolean isFlagSet() {
        Boolean flag = false;
        return flag;
    }

    public String getStatusCode() {
        long millis = System.currentTimeMillis();
        long ticks = millis / 3600;
        long leftover = millis % 3600;
        long expire = leftover / 60;
        long outcome = leftover % 60;
        // Returns "111" regardless of the time read above.
        return "111";
    }

    public String currencyLabel() {
        return "\u00A5";
    }

    public String formatDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            // Default locale and time zone; any exception yields "".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = dateFormat.format(new Date(currentTime));
            return dateString;
        } catch (Exception e) {
            return "";
        }
    }
}
