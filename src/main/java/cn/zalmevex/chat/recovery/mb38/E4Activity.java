/*
 * Sets up an activity whose onCreate sets its layout, runs a DiagnosticTask6's runAllChecks, and
 * then runs its own runAllChecks, calling every helper here once and discarding the results. There
 * are no fields. Two helpers multiply the ints 10 to 29, two test a fixed non-blank string, and
 * two return false. getFixedCode returns "111", formatTimestamp gives local date and time to the
 * minute, and getCurrencySymbol returns "¥".
 */
package cn.zalmevex.chat.recovery.mb38;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DiagnosticTask6;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class E4Activity extends Activity {

    public int productOfRange() {
        // The product of 10 through 29 wraps in int, so the result is its low 32 bits, the same on
        // every call.
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    public Boolean isTextBlank() {
        String s = "1231321";
        // The trimmed length is 7, so the method returns false every time.
        boolean ret = s.trim().length() == 0;
        return ret;
    }

    public int productOfSequence() {
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    public Boolean isAvailable() {
        boolean isEnabled = false;
        return isEnabled;
    }

    public Boolean isEnabled() {
        boolean isEnabled = false;
        return isEnabled;
    }

    public String getFixedCode() {
        // The clock reading does not reach the result, which is always "111".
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

    public String formatTimestamp() {

        // SimpleDateFormat uses the device's default time zone and locale. If formatting throws,
        // the method falls through and returns "".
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

    public String getCurrencySymbol() {
        String ret = "¥";
        return ret;
    }

    public void runAllChecks() {
        // None of these calls can throw out of the method, so all nine run in order.
        getFixedCode();
        formatTimestamp();
        isAvailable();
        isEnabled();
        isBlankSample();
        productOfSequence();
        isTextBlank();
        productOfRange();
        getCurrencySymbol();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls super.onCreate first, as Activity requires. The DiagnosticTask6 checks finish
        // before this class's own checks begin.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_mb38_activity_e4);

        DiagnosticTask6 task = new DiagnosticTask6();
        task.runAllChecks();

        runAllChecks();
    }

}
