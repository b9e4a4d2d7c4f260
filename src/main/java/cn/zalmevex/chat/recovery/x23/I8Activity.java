package cn.zalmevex.chat.recovery.x23;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CacheWorker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class I8Activity extends Activity {

    /**
     * The worker's checks complete before this activity's own; no exception is caught here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_x23_activity_i8);
        CacheWorker cacheworker = new CacheWorker();
        cacheworker.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks() {
        currencyUnit();
        currencyIcon();
        formatDateTime();
        isFlagSet();
        currencyText();
        getStatusCode();
        currencySymbol();
        currencyLabel();
        computeProduct();
    }

    public String formatDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            // Uses the default locale and time zone; the pattern yields 16 characters, and any
            // exception yields "".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = dateFormat.format(new Date(currentTime));
            return dateString;
        } catch (Exception e) {
            return "";
        }
    }

    public String getStatusCode() {
        long timeStamp = System.currentTimeMillis();
        long hours = timeStamp / 3600;
        long remaining = timeStamp % 3600;
        long minutes = remaining / 60;
        long seconds = remaining % 60;
        // Returns "111" whatever the clock reads.
        return "111";
    }

    public Boolean isFlagSet() {
        Boolean result = false;
        return result;
    }

    /**
     * Returns the same string as the other four currency methods.
     */
    public String currencyText() {
        return "\u00A5";
    }

    public String currencyUnit() {
        return "\u00A5";
    }

    public String currencyIcon() {
        return "\u00A5";
    }

    public String currencySymbol() {
        return "\u00A5";
    }

    public String currencyLabel() {
        return "\u00A5";
    }

    public int computeProduct() {
        int result = 1;
        // Multiplies 10 through 29; the product passes the int range and wraps to a 32-bit value.
        for (int idx = 10; idx < 30; idx++) {
            result *= idx;
        }
        return result;
    }


}
