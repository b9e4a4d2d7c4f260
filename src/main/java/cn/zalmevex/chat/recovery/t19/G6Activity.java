package cn.zalmevex.chat.recovery.t19;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils38;

public class G6Activity extends Activity {

    /**
     * The literal is not blank, so this and isBlankInput always return false.
     */
    public Boolean isEmptyText() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    //Return true when the string is blank.
    public Boolean isBlankInput() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    //Always returns the fixed text "111".
    public String getStatusLabel() {
        long ms = System.currentTimeMillis();
        long hours = ms / 3600;
        long rest = ms % 3600;
        long minutes = rest / 60;
        long seconds = rest % 60;
        return "111";
    }

    //Format the UTC time of day as hours:minutes:seconds.millis, milliseconds always 3 digits.
    public String formatClockTime() {
        // Hours are reduced modulo 24, and %02d pads them to two digits.
        long ms = System.currentTimeMillis();
        long s = ms / 1000;
        String time = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", s / 3600 % 24, (s % 3600) / 60,(s % 3600) % 60);
        // Example: ms 3,723,045 gives s 3723, "01:02:03" and millis 45, so the result is
        // "01:02:03.045".
        long millis = ms % 1000;
        if (millis < 10) {
            return time + ".00" + millis;
        }
        if (millis < 100) {
            return time + ".0" + millis;
        }
        return time + "." + millis;
    }

    /**
     * formatClockTime and getCurrencySymbol run. throwTestError always throws; its exception is
     * caught here, so the six calls after it are still reached.
     */
    public void runAllChecks() {
        formatClockTime();
        getCurrencySymbol();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        computeProduct();
        formatTimestamp();
        getUnitSymbol();
        isEmptyText();
        isBlankInput();
        getStatusLabel();
    }

    //Return the currency symbol.
    public String getCurrencySymbol() {
        return "¥";
    }

    //Throw an exception and rethrow it wrapped in a RuntimeException.
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //Multiply the values from 10 to 29 and return the product as int.
    public int computeProduct() {
        // In int arithmetic, the running product wraps past Integer.MAX_VALUE without an
        // exception.
        int i = 1; for (int a = 10; a < 30; a++) {i*=a;}; return i;
    }

    /**
     * A new SimpleDateFormat is built per call, so none is shared across threads. It uses the
     * default locale and time zone. Any exception yields "".
     */
    public String formatTimestamp() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ts);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An exception from runAllChecks propagates out of onCreate after the layout is set.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_t19_activity_g6);
        new TimeUtils38().waitShort();
        runAllChecks();
    }

    public String getUnitSymbol() {
        return "¥";
    }
}
