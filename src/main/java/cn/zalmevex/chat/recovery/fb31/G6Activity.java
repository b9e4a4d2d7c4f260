package cn.zalmevex.chat.recovery.fb31;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RestoreTask;

public class G6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_fb31_activity_g6);
        new RestoreTask().execute();
        
        runAll();
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    public void pauseWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    public String fixedTag() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long m = now % 3600L / 60L;
        long s = now % 60L;
        return "111";
    }

    /**
     * Returns nothing. Its only body is an empty loop of 980 iterations.
     */
    public void fixedCode() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    /**
     * The trimmed literal is never empty, so this always returns false.
     */
    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    public void failNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Always returns "111". The clock reads have no effect on it.
     */
    public String spinWait() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long m = now % 3600L / 60L;
        long s = now % 60L;
        return "111";
    }

    public void runAll() {
        isBlank();
        pauseWait();
        spinWait();
        // failNow always throws; its exception is caught here, so fixedTag, failAgain, idleWait,
        // isDisabled and fixedCode still run.
        try {
            failNow();
        } catch (RuntimeException e) {
            // Expected: failNow always throws.
        }
        fixedTag();
        try {
            failAgain();
        } catch (RuntimeException e) {
            // Expected: failAgain always throws.
        }
        idleWait();
        isDisabled();
        fixedCode();
    }

}
