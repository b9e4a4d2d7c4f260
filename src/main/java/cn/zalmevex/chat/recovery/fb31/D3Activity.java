package cn.zalmevex.chat.recovery.fb31;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TestHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_fb31_activity_d3);
        new TestHelper().spinVoid();
        
        runAll();
    }

    /**
     * The product of 10 through 29 does not fit in an int, and Java wraps it silently to 32 bits.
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

    /**
     * fixedLabel, fixedCode and fixedTag all return "111", and the time read does not affect them.
     */
    public String fixedLabel() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long m = now % 3600L / 60L;
        long s = now % 60L;
        return "111";
    }

    public String fixedCode() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long m = now % 3600L / 60L;
        long s = now % 60L;
        return "111";
    }

    public String fixedTag() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long m = now % 3600L / 60L;
        long s = now % 60L;
        return "111";
    }

    /**
     * Any exception during formatting produces an empty string instead of propagating.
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

    /**
     * Example: 3600500 ms gives hour 1, minute 0, second 0 and millis 500, so the output is
     * "01:00:00.500".
     */
    public String formatClock() {
        long unixMillis = System.currentTimeMillis();
        long totalSeconds = unixMillis / 1000L;
        long hour = (totalSeconds / 3600L) % 24;
        long minute = (totalSeconds % 3600L) / 60L;
        long second = totalSeconds % 60L;

        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);

        // 添加毫秒部分
        long millis = unixMillis % 1000L;
        if (millis < 10) {
            result += ".00" + millis;
        } else if (millis < 100) {
            result += ".0" + millis;
        } else {
            result += "." + millis;
        }

        return result;
    }
    public Boolean isDisabled() {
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
        formatDate();
        fixedLabel();
        productRange();
        // failNow always throws; its exception is caught here, so yenSign, fixedTag, fixedCode,
        // isDisabled and formatClock are still reached.
        try {
            failNow();
        } catch (RuntimeException e) {
            // Expected: failNow always throws.
        }
        yenSign();
        fixedTag();
        fixedCode();
        isDisabled();
        formatClock();
    }

}
