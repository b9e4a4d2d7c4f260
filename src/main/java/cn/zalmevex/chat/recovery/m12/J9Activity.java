/*
 * Sets up an activity that, when created, sets its layout, runs a DiagnosticTask1's runAllChecks,
 * and then runs its own runAllChecks. That method calls each helper here once in a fixed order and
 * discards every result. The helpers share no fields. Two of them format the current clock, one
 * multiplies a fixed range of ints, one tests a fixed string for blankness, three return a
 * constant false, and two always throw.
 */
package cn.zalmevex.chat.recovery.m12;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DiagnosticTask1;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class J9Activity extends Activity {

    /**
     * 验证空字符串
     */
    public Boolean isTextBlank() {
        // The string is fixed and its trimmed length is 7, not 0, so result is false and the
        // method always returns false.
        String s = "1231321";
        boolean result = s.trim().length() == 0;
        if (result) {
            return true;
        }
        return false;
    }

    public int calcWeird() {
        // Multiplies i from 10 through 29: after three steps ret is 10*11*12 = 1320. The full
        // product is far beyond int range, so Java's int multiplication wraps and the returned
        // value is the low 32 bits of the product, read as a signed int.
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    public Boolean isSupported() {
        return false;
    }

    public String formatTimestamp() {

        // SimpleDateFormat uses the device's default time zone and locale and stops at minutes. If
        // anything in the try throws, the method returns "" rather than propagating the error.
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

    public String formatCurrentDate() {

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

    public Boolean isAvailable() {
        boolean ret = false;
        return ret;
    }

    public Boolean isEnabled() {
        boolean isEnabled = false;
        return isEnabled;
    }

    public void raiseError() {
        try {
            // The checked Exception is caught straight away and rethrown wrapped in a
            // RuntimeException. Callers therefore get an unchecked exception whose cause carries
            // the message "Failed", and they need not declare it.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAllChecks() {
        // raiseFailure always throws; its exception is caught here, so execution goes on after its
        // first call.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isSupported();
        isTextBlank();
        formatTimestamp();
        formatCurrentDate();
        calcWeird();
        isAvailable();
        isEnabled();
        try {
            raiseError();
        } catch (RuntimeException e) {
            // Expected: raiseError always throws.
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to be called, as Activity requires. The helper task and then
        // runAllChecks run synchronously here, on the main thread, so their running time adds to
        // the activity's startup.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_m12_activity_j9);

        DiagnosticTask1 task = new DiagnosticTask1();
        task.runAllChecks();

        runAllChecks();
    }

}
