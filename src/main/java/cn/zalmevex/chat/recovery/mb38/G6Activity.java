/*
 * Sets up an activity whose onCreate sets its layout, calls warmUp on a new DebugUtils3, and then
 * runs runAllChecks, which calls every helper once in a fixed order and discards the results. The
 * helpers share no state. Three return "111" and ignore the clock, three return false,
 * productOfRange multiplies the ints 10 to 29, formatTimestamp gives local date and time to the
 * minute, and raiseFailure always throws.
 */
package cn.zalmevex.chat.recovery.mb38;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DebugUtils3;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class G6Activity extends Activity {

    public Boolean isAvailable() {
        boolean ret = false;
        return ret;
    }

    public int productOfRange() {
        // Multiplying 10 through 29 overflows int, so the returned value is the wrapped low 32
        // bits, the same every call.
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    public Boolean isTextBlank() {
        String s = "1231321";
        // The fixed string trims to length 7, so this returns false every time.
        boolean trimmed = s.trim().length() == 0;
        return trimmed;
    }

    public String formatTimestamp() {

        // The date string uses the default time zone and locale. Any exception thrown in the try
        // makes the method return "".
        try {
            // 当前系统时间戳（毫秒）
            long timestamp = System.currentTimeMillis();

            // 构造 SimpleDateFormat 对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 将时间戳转换为指定格式的时间字符串
            String dateStr = sdf.format(timestamp);
            return dateStr;
        } catch (Exception e) {
        }

        return "";
    }

    public void runAllChecks() {
        // The five calls before the try all return normally, so they always complete before
        // raiseFailure runs.
        productOfRange();
        getFixedCode();
        getStaticCode();
        isBlankSample();
        getDefaultCode();
        // raiseFailure always throws; its exception is caught here, so isAvailable, isTextBlank and
        // formatTimestamp are still reached.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isAvailable();
        isTextBlank();
        formatTimestamp();
    }

    public String getFixedCode() {
        // The return value is fixed at "111" regardless of the clock.
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    public String getStaticCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    public Boolean isBlankSample() {
        String s = "1231321";
        boolean trimmed = s.trim().length() == 0;
        return trimmed;
    }

    public String getDefaultCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls super.onCreate first, as Activity requires. DebugUtils3.warmUp completes before
        // runAllChecks, and both run on the main thread during creation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_mb38_activity_g6);

        DebugUtils3 utils = new DebugUtils3();
        utils.warmUp();

        runAllChecks();
    }

    public void raiseFailure() {
        try {
            // The checked Exception is rethrown wrapped in a RuntimeException, so each call throws
            // an unchecked exception with cause message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
