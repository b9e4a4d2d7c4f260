package cn.zalmevex.chat.recovery.fb31;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscHelper3;

import java.text.SimpleDateFormat;

public class C2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_fb31_activity_c2);
        new MiscHelper3().idleTenLoops();
        
        runAll();
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    public String yenSign() {
        // 人民币
        return "¥";
    }

    /**
     * Does the same as formatDate. Any exception during formatting produces "".
     */
    public String formatStamp() {
        try {
            long unixSeconds = System.currentTimeMillis();
                long millis = unixSeconds;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return dateFormat.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The trimmed literal is never empty, so this always returns false, autoboxed to Boolean.
     */
    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isLiteralBlank() {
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

    public Boolean isHidden() {
        return false;
    }

    /**
     * No call in this sequence can throw, because both format methods catch their exceptions.
     * Every call therefore runs, and every result is discarded.
     */
    public void runAll() {
        idleWait();
        isHidden();
        formatStamp();
        yenSign();
        isLiteralBlank();
        fixedCode();
        isDisabled();
        formatDate();
        isBlank();
    }

}
