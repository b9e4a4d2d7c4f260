/*
 * Sets the F5 layout, runs a WaitTask's checks, then calls this activity's own runAllChecks once
 * from onCreate. runAllChecks calls each local helper in a fixed order and keeps none of their
 * return values. The class holds no fields, so the helpers share no state and their order does not
 * change any result.
 */
package cn.zalmevex.chat.recovery.r17;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.WaitTask;

public class F5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_r17_activity_f5);

        WaitTask task = new WaitTask();
        // WaitTask's checks complete before this activity's own runAllChecks begins, because both
        // run in sequence on the thread that calls onCreate.
        task.runAllChecks();

        runAllChecks();
    }

    public String getPlaceholderCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        // Returns "111" whatever the clock reads; the values computed above do not reach the
        // result.
        return "111";
    }

    public String getStaticTag() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    public void spinEmptyLoop() {
        // Runs 980 passes, from 20 to 999, with an empty body, so nothing changes.
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    public int productOfRange() {
        int code = 1;
        for (int n = 10; n < 30; n++) {
            // The product of 10 through 29 is far beyond the int range, so the multiplication
            // wraps modulo 2^32 and the returned value is that wrapped result.
            code = code * n;
        }
        return code;
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public Boolean isTextBlank() {
        String message = "1231321";
        int length = message.trim().length();
        // The constant trims to 7 characters, so the result is always false.
        return length == 0 ? true : false;
    }

    public Boolean isLiteralEmpty() {
        String machineCode = "1231321";
        int trimmedLength = machineCode.trim().length();
        return trimmedLength == 0 ? true : false;
    }

    public Boolean isConstantBlank() {
        String content = "1231321";
        int len = content.trim().length();
        return len == 0 ? true : false;
    }

    public String getFixedLabel() {
        long timeStamp = System.currentTimeMillis();
        long h = timeStamp / 3600;
        long m = (timeStamp % 3600) / 60;
        long s = timeStamp % 60;
        return "111";
    }

    public void runAllChecks() {
        getFixedLabel();
        productOfRange();
        getStaticTag();
        alwaysFalse();
        isTextBlank();
        isLiteralEmpty();
        isConstantBlank();
        getPlaceholderCode();
        spinEmptyLoop();
    }
}
