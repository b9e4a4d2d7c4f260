/*
 * Sets the c2 layout, runs a new ThirdPageHelper's checks, then runs its own runAllChecks, which
 * calls nine local methods in a fixed order. Those methods are two empty counting loops, a date
 * formatter that catches its own exceptions, constant getters, and a method that returns "111"
 * whatever the clock reads. No fields are shared, so the order of the local calls does not change
 * any result.
 */
package cn.zalmevex.chat.recovery.y24;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ThirdPageHelper;

import java.text.SimpleDateFormat;

public class C2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_y24_activity_c2);
        // The helper runs unguarded before the local sequence, so an exception from it would skip
        // every local check.
        ThirdPageHelper thirdPageHelper = new ThirdPageHelper();
        thirdPageHelper.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks(){
        pauseLoop();
        formatDateNow();
        idleLoop();
        getFixedCode();
        getCurrencySign();
        getCurrencyText();
        isFalseFlag();
        getCurrencySymbol();
        isFalseCheck();
    }
    public void pauseLoop() {
            // Both loops count i from 20 to 999 with empty bodies and change nothing.
            for (int i = 20; i < 1000; i++) {

            }
    }

    public Boolean isFalseFlag() {
        return false;
    }

    public Boolean isFalseCheck() {
        return false;
    }

    public void idleLoop() {
            for (int i = 20; i < 1000; i++) {

            }
    }


    public String getCurrencySign() {
        return "¥";
    }

    public String getCurrencySymbol() {
        return "¥";
    }


    /**
     * All three currency getters return the same literal sign.
     */
    public String getCurrencyText() {
        return "¥";
    }

    public String getFixedCode() {
        // 获取当前时间戳（毫秒）
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long min = (timestamp - hours * 3600) / 60;
        long sec = timestamp - hours * 3600 - min * 60;
        return "111";
    }

    /**
     * HH is the 24-hour field in the default time zone, so 2:05 in the afternoon appears as
     * "14:05"; any failure returns an empty string.
     */
    public String formatDateNow() {
        try {
            // 获取当前时间戳（毫秒）
            long timestamp = System.currentTimeMillis();
            // 创建 SimpleDateFormat 对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 格式化时间戳并返回
            return sdf.format(timestamp);
        } catch (Exception  e) {
            return "";
        }

    }

}
