/*
 * A screen that, when created, shows its layout, calls runAllChecks on a new ChecksRunnerD and
 * then runs its own runAllChecks, which calls nine methods in order and ignores what they return.
 * None of them throws: the date formatters catch every exception, and the rest return constants or
 * results of literal checks.
 */
package cn.zalmevex.chat.recovery.s18;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChecksRunnerD;

import java.text.SimpleDateFormat;

public class C2Activity extends Activity {
    public Boolean isDisabled() {
        return false;
    }

    public Boolean isBlankLiteral() {
        String text = "1231321";
        // Always false, because the digit literal is not blank.
        return text.trim().length() == 0;
    }

    public String formatDateTimeSafe() {
        try {
            long millis = System.currentTimeMillis();
            // Uses the default time zone. On any exception the method returns an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isLiteralEmpty() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public void runAllChecks() {
        isLiteralEmpty();
        spinWait();
        formatDateTime();
        isFalseFlag();
        isEmptyCheck();
        fixedLabel();
        isDisabled();
        isBlankLiteral();
        formatDateTimeSafe();
    }

    public String formatDateTime() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isFalseFlag() {
        return false;
    }

    public Boolean isEmptyCheck() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_s18_activity_c2);
        // The helper's checks run first, and a throw there skips this activity's own list.
        new ChecksRunnerD().runAllChecks();
        runAllChecks();
    }

    public String fixedLabel() {
        long millis = System.currentTimeMillis();
        long hours = millis / 3600;
        long minutes = (millis % 3600) / 60;
        long seconds = millis % 60;
        // Returns "111" on every call.
        return "111";
    }

    public void spinWait() {
        // Runs 980 empty iterations, from 20 through 999.
        for (int loopIndex = 20; loopIndex < 1000; loopIndex++) {
        }
    }
}
