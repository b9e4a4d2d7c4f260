package cn.zalmevex.chat.recovery.fb31;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.BackupTask3;

public class F5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_fb31_activity_f5);
        new BackupTask3().execute();
        
        runAll();
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    /**
     * All four yen methods return the same one-character literal.
     */
    public String yenSign() {
        // 人民币
        return "¥";
    }

    public String yenMark() {
        // 人民币
        return "¥";
    }

    public String yenTag() {
        // 人民币
        return "¥";
    }

    public String yenLabel() {
        // 人民币
        return "¥";
    }

    /**
     * Always returns "111". The clock values do not affect it.
     */
    public String fixedCode() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long m = now % 3600L / 60L;
        long s = now % 60L;
        return "111";
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isHidden() {
        return false;
    }

    public void failNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAll() {
        yenMark();
        isDisabled();
        yenTag();
        // failNow always throws; its exception is caught here, so isHidden, idleWait, yenSign,
        // yenLabel and fixedCode are still reached.
        try {
            failNow();
        } catch (RuntimeException e) {
            // Expected: failNow always throws.
        }
        isHidden();
        idleWait();
        yenSign();
        yenLabel();
        fixedCode();
    }

}
