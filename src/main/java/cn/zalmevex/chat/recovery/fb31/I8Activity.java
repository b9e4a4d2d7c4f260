package cn.zalmevex.chat.recovery.fb31;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ReportTask3;

import java.text.SimpleDateFormat;

public class I8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_fb31_activity_i8);
        new ReportTask3().execute();
        
        runAll();
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    /**
     * int multiplication wraps silently, and the product of 10 through 29 exceeds int range.
     */
    public int productRange() {
        int result = 1;
        for (int n = 10; n < 30; n++) {
            result *= n;
        }
        return result;
    }

    public String yenSign() {
        // 人民币
        return "¥";
    }

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    public String yenLabel() {
        // 人民币
        return "¥";
    }

    /**
     * The trimmed literal is never empty, so this always returns false.
     */
    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Always returns "111", whatever the clock reads.
     */
    public String fixedCode() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long m = now % 3600L / 60L;
        long s = now % 60L;
        return "111";
    }

    /**
     * Formats with the default locale and time zone. Any exception produces an empty string.
     */
    public String formatDate() {
        try {
            long unixSeconds = System.currentTimeMillis();
                long millis = unixSeconds;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return dateFormat.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Nothing here can throw, because formatDate catches its exceptions. All calls run, and their
     * results are discarded.
     */
    public void runAll() {
        isDisabled();
        fixedCode();
        idleWait();
        yenLabel();
        formatDate();
        spinWait();
        yenSign();
        isBlank();
        productRange();
    }

}
