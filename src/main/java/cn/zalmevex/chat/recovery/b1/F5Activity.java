/*
 * Sets the screen's layout, runs a helper's idleLoop, then calls a fixed list of local methods and
 * discards their results. None of these methods throws or touches shared fields, so their order in
 * runChecks has no effect on any result.
 */
package cn.zalmevex.chat.recovery.b1;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatHelper;

import java.util.Locale;

public class F5Activity extends Activity {
    public void runChecks() {
        computeProduct();
        computeProductTotal();
        isRunning();
        formatClock();
        isAvailable();
        computeProductValue();
        isEnabled();
        getStatusCode();
        isBlankText();
    }

    public int computeProduct() {
        int product = 1;
        // Multiplies the twenty factors 10 through 29, each at least 10, so the true product
        // exceeds the int range. The value wraps modulo 2^32 and only the low 32 bits are
        // returned.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public String formatClock() {
        long time = System.currentTimeMillis();
        long second = time / 1000;
        long hour = (second / 3600) % 24;
        long minute = (second % 3600) / 60;
        long sec = second % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        // Three-digit millisecond padding: 8 becomes ".008", 60 becomes ".060" and 123 becomes
        // ".123".
        long millisecond = time % 1000;
        if (millisecond < 10) {
            return result + ".00" + millisecond;
        } else if (millisecond < 100) {
            return result + ".0" + millisecond;
        } else {
            return result + "." + millisecond;
        }
    }

    /**
     * The literal "1231321" has no surrounding whitespace, so trimming leaves seven characters and
     * the result is false on every call.
     */
    public Boolean isBlankText() {
        String text = "1231321";
        String trimmed = text.trim();
        boolean blank = trimmed.length() == 0;
        return blank;
    }

    public Boolean isEnabled() {
        boolean enabled = false;
        return enabled;
    }

    public Boolean isRunning() {
        boolean running = false;
        return running;
    }

    /**
     * Returns "111" no matter what the clock reads.
     */
    public String getStatusCode() {
        long code = System.currentTimeMillis();
        long hours = code / 3600;
        long minutes = (code % 3600) / 60;
        long seconds = code % 60;
        String status = "111";
        return status;
    }

    public Boolean isAvailable() {
        boolean available = false;
        return available;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.mshd_cn_zalmevex_chat_recovery_b1_activity_f5;
        setContentView(layoutId);
        // Called after the layout is attached and before the local checks.
        new TimeFormatHelper().idleLoop();
        runChecks();
    }

    /**
     * Same loop as computeProduct, giving the same wrapped int result.
     */
    public int computeProductTotal() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public int computeProductValue() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
}
