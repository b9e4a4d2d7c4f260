package cn.zalmevex.chat.recovery.fb31;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ImportTask;

public class E4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_fb31_activity_e4);
        new ImportTask().execute();
        
        runAll();
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    /**
     * An empty loop of 980 iterations that changes no state and gives no dependable delay.
     */
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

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

    /**
     * The trimmed literal has seven characters, so this and its three copies below always return
     * false.
     */
    public Boolean isEmptyText() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isTrimmed() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isLiteralBlank() {
        return "1231321".trim().length() == 0;
    }

    public void failNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAll() {
        spinWait();
        isEmptyText();
        productRange();
        yenSign();
        isLiteralBlank();
        isTrimmed();
        isBlank();
        idleWait();
        // failNow always throws. As the last call, it lets every earlier call finish first.
        try {
            failNow();
        } catch (RuntimeException e) {
            // Expected: failNow always throws.
        }
    }

}
