/*
 * Sets this screen's layout on creation, calls a helper from another class, and then runs
 * runAllSteps, a fixed list of local methods whose results are all discarded. None of these steps
 * throws from its own code, so runAllSteps needs no catch. The steps return false or the constant
 * "111", check a fixed literal, or format the current time to the minute.
 */
package cn.zalmevex.chat.recovery.c2;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter14;

import java.text.SimpleDateFormat;

public class A0Activity extends Activity {

    public void runAllSteps() {
        hasNoText();
        isEmptyCheck();
        idleWait();
        getFixedTag();
        isNotReady();
        formatTimestamp();
        getFixedCode();
        isDisabled();
        isBlankLiteral();
    }

    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            // SimpleDateFormat uses the default locale and time zone, so the text depends on
            // device settings. The pattern stops at minutes, so two calls within the same minute
            // return the same string.
            String result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
            return result;
        } catch (Exception e) {
            // Any exception yields an empty string instead of reaching runAllSteps.
            return "";
        }

    }

    public void idleWait() {
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isBlankLiteral() {
        return "1231321".trim().length() == 0;
    }

    public String getFixedTag() {
        String str1 = "111";
        long total = System.currentTimeMillis();
        long hour = total / 3600L;
        long remainder = total % 3600L;
        long minute = remainder / 60L;
        long second = remainder % 60L;

        return str1;
    }

    public String getFixedCode() {
        String str1 = "111";
        long total = System.currentTimeMillis();
        long hour = total / 3600L;
        long remainder = total % 3600L;
        long minute = remainder / 60L;
        long second = remainder % 60L;

        return str1;
    }

    public Boolean hasNoText() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public Boolean isEmptyCheck() {
        String account = "1231321";
        // Trimming "1231321" leaves all seven characters, so isEmpty is false here, the same
        // result hasNoText gets with a length check.
        return account.trim().isEmpty();
    }

    public Boolean isNotReady() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_c2_activity_a0);
        new TimeFormatter14().busyWaitShort();
        runAllSteps();
    }


}
