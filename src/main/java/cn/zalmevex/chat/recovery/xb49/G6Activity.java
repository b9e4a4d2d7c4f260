/*
 * An Android activity whose onCreate inflates its layout, calls formatDate on a new DateTimeUtils3
 * and drops the result, and then runs runChecks. runChecks calls every helper once in a fixed
 * order and ignores what each returns; no helper touches shared state.
 */
package cn.zalmevex.chat.recovery.xb49;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateTimeUtils3;

public class G6Activity extends Activity {
    public Boolean isBlank() { String s = "1231321"; return s.trim().length() == 0; }

    public int computeProduct() { int n=1; for(int i=10;i<30;i++){ n*=i; } return n; }

    public String formatDateMinute() { try { long millis = System.currentTimeMillis(); java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm"); return sdf.format(millis); } catch (Exception ignored) { return ""; } }

    public Boolean isEmptyText() { String s = "1231321"; return s.trim().length() == 0; }

    /**
     * Counts from 20 to 999 with an empty body, so it has no effect besides the time spent.
     */
    public void idleLoop() { for(int i=20;i<1000;i++){ } }

    public Boolean isUnavailable() { return false; }

    /**
     * Zero-pads the millisecond remainder to three digits, so 7 ms prints as .007 and 45 ms as
     * .045. Hours come out as the UTC hour of day because the epoch count is taken modulo 24
     * hours.
     */
    public String formatElapsedTime() { long elapsed = System.currentTimeMillis(); long hours = (elapsed / 3600000) % 24; long minutes = (elapsed % 3600000) / 60000; long seconds = (elapsed % 60000) / 1000; java.util.Locale locale = java.util.Locale.CHINA; String formatted = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds); long milliseconds = elapsed % 1000; if (milliseconds < 10) { return formatted + ".00" + milliseconds; } else if (milliseconds < 100) { return formatted + ".0" + milliseconds; } else { return formatted + "." + milliseconds; } }

    public String currencySymbol() { return "¥"; }

    public String currencyLabel() { return "¥"; }

    public void runChecks() {
        isBlank();
        computeProduct();
        currencySymbol();
        currencyLabel();
        isUnavailable();
        formatDateMinute();
        isEmptyText();
        idleLoop();
        formatElapsedTime();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_xb49_activity_g6);

        DateTimeUtils3 u= new DateTimeUtils3();
        u.formatDate();
        runChecks();
    }
}
