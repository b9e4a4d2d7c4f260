/*
 * An activity that sets its layout, has a FileWarmer run its checks, and then runs its own
 * runAllChecks. That method calls each helper once and discards the results. The helpers return
 * constant flags, a fixed code, the local date and time, or the int product of 10 through 29. None
 * of them throws or keeps state.
 */
package cn.zalmevex.chat.recovery.lb37;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.FileWarmer;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class G6Activity extends Activity {
    public Boolean isAvailable() {
        return false;
    }

    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            // Uses the default locale and time zone; any exception yields "".
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(Long.valueOf(now));
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isTextBlank() {
        // "1231321" trims to seven characters, so this is always false.
        return ("1231321".trim().length() == 0);
    }

    /**
     * Nothing called here throws, so every call runs and no try blocks are needed.
     */
    public void runAllChecks() {
        isTextBlank();
        computeProduct();
        computeFactorial();
        isDisabled();
        isSupported();
        getFixedCode();
        waitBriefly();
        isAvailable();
        formatDateTime();
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isSupported() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_lb37_activity_g6);

        FileWarmer warmer = new FileWarmer();

        // The warmer's checks finish before this activity's own begin.
        warmer.runAllChecks();
        runAllChecks();
    }

    public String getFixedCode() {
        long now = System.currentTimeMillis();
        // Returns "111" whatever the clock reads.
        long h = now / 3600;
        long m = (now % 3600) / 60;
        long s = now % 60;
        return "111";
    }

    public void waitBriefly() {
        // Empty count from 20 to 999.
        for (int i = 20; i < 1000; i++) {}
    }

    public int computeFactorial() {
        int product = 1;
        int i = 10;
        // Int product of 10 through 29. It exceeds 2^31 − 1 at i = 18 and wraps.
        while (i < 30) {
            product *= i;
            i++;
        }
        return product;
    }

    public int computeProduct() {
        int product = 1;
        int i = 10;
        // Same loop, and same wrapped result, as computeFactorial.
        while (i < 30) {
            product *= i;
            i++;
        }
        return product;
    }
}
