/*
 * Sets up an activity whose onCreate sets its layout, runs a DiagnosticTask5's runAllChecks, and
 * then runs its own runAllChecks, which calls each helper here once and drops the results. The
 * helpers share no state and mostly return constants. Three return "111", two return false, and
 * two return "¥". formatCurrentDate gives the local date and minute, and productOfRange multiplies
 * the ints 10 to 29.
 */
package cn.zalmevex.chat.recovery.mb38;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DiagnosticTask5;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class D3Activity extends Activity {

    public Boolean isAvailable() {
        boolean ret = false;
        return ret;
    }

    public String getFixedCode() {
        // The return value is the literal "111", whatever the clock reads.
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

    public Boolean isEnabled() {
        boolean isEnabled = false;
        return isEnabled;
    }

    public String getDefaultCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    public String formatCurrentDate() {

        // Uses the default time zone and locale, so the result is local time to the minute. Any
        // exception in the try yields "".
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

    public int productOfRange() {
        // Multiplying 10 through 29 overflows int and wraps, so the result is the low 32 bits of
        // the true product.
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    public String getCurrencySymbol() {
        // Returns the same ¥ string as getCurrencyLabel.
        String ret = "¥";
        return ret;
    }

    public String getCurrencyLabel() {
        String ret = "¥";
        return ret;
    }

    public void runAllChecks() {
        // None of these helpers lets an exception escape, since formatCurrentDate catches its own,
        // so every call here runs in the listed order.
        getStaticCode();
        getCurrencySymbol();
        getDefaultCode();
        isEnabled();
        formatCurrentDate();
        getCurrencyLabel();
        isAvailable();
        productOfRange();
        getFixedCode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls super.onCreate first, as Activity requires. DiagnosticTask5 runs before this
        // class's checks, synchronously on the main thread.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_mb38_activity_d3);

        DiagnosticTask5 task = new DiagnosticTask5();
        task.runAllChecks();

        runAllChecks();
    }

}
