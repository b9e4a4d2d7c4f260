/*
 * Sets the layout, runs a new ConfigWorker's runAllChecks, then calls nine local checks in a fixed
 * order during onCreate. The checks share no state. Two return the same one-character string, and
 * one formats the current date and minute. Two multiply 10 through 29, and one counts a local from
 * 20 to 1000. The rest return fixed values.
 */
package cn.zalmevex.chat.recovery.x23;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ConfigWorker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class G6Activity extends Activity {

    /**
     * The worker is created anew on each onCreate and its checks finish before this activity's
     * own; exceptions from either propagate out of onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_x23_activity_g6);
        ConfigWorker configworker = new ConfigWorker();
        configworker.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks() {
        currencySymbol();
        computeProduct();
        isFlagSet();
        multiplyRange();
        getStatusCode();
        idleLoop();
        isEmptyText();
        formatDateTime();
        currencyLabel();
    }

    public int computeProduct() {
        int result = 1;
        // Multiplies 10 through 29; the product passes the int range and wraps, so the wrapped
        // 32-bit value is returned.
        for (int idx = 10; idx < 30; idx++) {
            result *= idx;
        }
        return result;
    }

    public int multiplyRange() {
        int total = 1;
        for (int counter = 10; counter < 30; counter++) {
            total = total * counter;
        }
        return total;
    }

    public Boolean isFlagSet() {
        Boolean condition = false;
        return condition;
    }

    public void idleLoop() {
        int guard = 20;
        // Counts guard from 20 to 1000, 980 increments, with no other effect.
        while (guard < 1000) {
            guard++;
        }
    }

    public String getStatusCode() {
        long now = System.currentTimeMillis();
        long adjusted = now / 3600;
        long temp = now % 3600;
        long divided = temp / 60;
        long finalVal = temp % 60;
        // The result is "111" whatever the clock reads.
        return "111";
    }

    public String currencySymbol() {
        return "\u00A5";
    }

    public String currencyLabel() {
        return "\u00A5";
    }

    public String formatDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            // Default locale and time zone; any exception yields "".
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateTimeString = dateTimeFormat.format(new Date(currentTime));
            return dateTimeString;
        } catch (Exception ex) {
            return "";
        }
    }

    public Boolean isEmptyText() {
        String sample = "1231321";
        // "1231321" trims to seven characters, so this returns false.
        return sample.trim().length() == 0;
    }


}
