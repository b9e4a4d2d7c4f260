/*
 * Sets the layout, calls index on a fresh FileIndexer, then runAll calls nine local helpers. Three
 * of them, throwWrapped, throwFailure and throwError, always throw a RuntimeException wrapping a
 * checked Exception, and each call sits in its own try. formatClock and formatClockMillis share
 * one algorithm, reading UTC time of day from epoch arithmetic, while formatTimestampOrEmpty uses
 * SimpleDateFormat.
 */
package cn.zalmevex.chat.recovery.gb32;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.FileIndexer;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Sets the layout, calls the indexer, then runs local helpers, catching what the throwing ones
 * throw.
 */
public class C2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_gb32_activity_c2);
        // If index throws, runAll is never reached.
        new FileIndexer().index();
        runAll();
    }

    public void runAll() {
        isEmptyCheck();
        // throwWrapped always throws; only isEmptyCheck runs before it, and its exception is caught
        // here, so it does not leave onCreate.
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        // Each throwing call has its own try; if they shared one, the first throw would skip the
        // calls after it in the block.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        productRange();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        formatTimestampOrEmpty();
        formatClockMillis();
        spinDelay();
        formatClock();
    }

    public Boolean isEmptyCheck() {
        return "1231321".trim().length() == 0;
    }

    public String formatClock() {
        // For now = 86399999 ms, sec = 86399 gives h = 23, m = 59, s = 59 and ms = 999, so the
        // result is "23:59:59.999"; one millisecond later it wraps to "00:00:00.000".
        long now   = System.currentTimeMillis();
        long sec   = now / 1000;
        long t     = sec;
        // h is whole hours since the epoch, reduced modulo 24, so it has two digits.
        long h     = (t / 3600) % 24; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms    = now % 1000;
        // ms == 0 takes this branch and becomes ".000".
        if (ms < 10)  return hms + ".00" + ms;
        if (ms < 100) return hms + ".0"  + ms;
        return hms + "." + ms;
    }

    public String formatTimestampOrEmpty() {
        try {
            long epoch = System.currentTimeMillis();
            // Default time zone and locale apply here, so the hour can differ from formatClock's
            // UTC value.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epoch);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatClockMillis() {
        long now   = System.currentTimeMillis();
        long sec   = now / 1000;
        long t     = sec;
        long h     = (t / 3600) % 24; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms    = now % 1000;
        if (ms < 10)  return hms + ".00" + ms;
        if (ms < 100) return hms + ".0"  + ms;
        return hms + "." + ms;
    }

    public int productRange() {
        int result = 1;
        // After k = 17 the product is 980179200; the next step exceeds int range and wraps.
        for (int k = 10; k < 30; k++) {
            result *= k;
        }
        return result;
    }

    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinDelay() {
        for (int k = 20; k < 1000; k++) {}
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
