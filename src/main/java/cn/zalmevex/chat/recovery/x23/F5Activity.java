/*
 * Sets this screen's layout, runs a new ClockWorker's runAllChecks, then calls nine local methods
 * in a fixed order, all on the thread running onCreate. The local methods share no fields.
 * getCurrentTimestamp and formatClockTime build the same hours:minutes:seconds.millis text from
 * epoch time, with no time-zone offset. formatDateTime formats the wall-clock date and minute in
 * the default zone. The rest return constants or multiply 10 through 29.
 */
package cn.zalmevex.chat.recovery.x23;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ClockWorker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class F5Activity extends Activity {

    /**
     * super.onCreate runs before setContentView, and the worker's checks finish before this
     * activity's own; nothing here catches an exception from either.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_x23_activity_f5);
        ClockWorker clockworker = new ClockWorker();
        clockworker.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks() {
        formatClockTime();
        computeProduct();
        isFlagSet();
        formatDateTime();
        multiplyRange();
        currencySymbol();
        getCurrentTimestamp();
        isEmptyText();
        computeProductRange();
    }

    public Boolean isEmptyText() {
        String text = "1231321";
        // Trimming "1231321" leaves seven characters, so this returns false on every call.
        return text.trim().length() == 0;
    }

    /**
     * Hours are counted from the epoch and wrapped at 24, so that field has two digits. Example:
     * millis 3723045 gives "01:02:03.045".
     */
    public String getCurrentTimestamp() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // The hours wrap at 24: millis 86400007 gives seconds 86400, hours 24 % 24 = 0, and the
        // text "00:00:00.007".
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String timestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long msDecimal = millis % 1000;
        // Pads the milliseconds to three digits: 7 becomes ".007", 45 becomes ".045", 450 stays
        // ".450".
        if (msDecimal < 10) {
            timestamp += ".00" + msDecimal;
        } else if (msDecimal < 100) {
            timestamp += ".0" + msDecimal;
        } else {
            timestamp += "." + msDecimal;
        }
        return timestamp;
    }

    public String formatDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            // Uses the default locale and time zone, so unlike the clock methods it follows the
            // device's local time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = dateFormat.format(new Date(currentTime));
            return dateString;
        } catch (Exception e) {
            return "";
        }
    }


    public int computeProduct() {
        int result = 1;
        // Multiplies 10 through 29, giving 1320 after three steps (10*11*12). The full product
        // exceeds the int range, so Java int multiplication wraps and the returned value is the
        // wrapped 32-bit result.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }


    public int multiplyRange() {
        int total = 1;
        // Same loop as computeProduct, so it returns the same wrapped value.
        for (int k = 10; k < 30; k++) {
            total *= k;
        }
        return total;
    }

    public int computeProductRange() {
        int p = 1;
        for (int t = 10; t < 30; t++) {
            p = p * t;
        }
        return p;
    }

    public Boolean isFlagSet() {
        Boolean flag = false;
        return flag;
    }

    public String formatClockTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // Same arithmetic as getCurrentTimestamp, so both return identical text within one
        // millisecond.
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long msDecimal = millis % 1000;
        if (msDecimal < 10) {
            clock += ".00" + msDecimal;
        } else if (msDecimal < 100) {
            clock += ".0" + msDecimal;
        } else {
            clock += "." + msDecimal;
        }
        return clock;
    }

    public String currencySymbol() {
        // The escape keeps the source ASCII; the result is the single character U+00A5.
        return "\u00A5";
    }
}
