/*
 * Sets the layout on creation, calls a helper from another class, then runs runAllSteps, which
 * calls each local method once and drops the results. None of the local steps throws from its own
 * code. The steps spin two identical counting loops, return the constant "111" or the yen sign,
 * check a fixed literal, and format the current time to the minute twice.
 */
package cn.zalmevex.chat.recovery.c2;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatUtils2;

import java.text.SimpleDateFormat;

public class H7Activity extends Activity {

    public void runAllSteps() {
        idleWait();
        pauseBriefly();
        getFixedTag();
        getYenLabel();
        formatTimestampSafe();
        getYenText();
        formatTimestamp();
        isBlankLiteral();
        getYenSymbol();
    }

    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            // Output depends on the default locale and time zone. An exception gives an empty
            // string instead.
            String result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
            return result;
        } catch (Exception e) {
            return "";
        }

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

    public Boolean isBlankLiteral() {
        // Always false: trimming leaves the seven characters of the literal.
        return "1231321".trim().length() == 0;
    }

    public String getYenText() {
        return "\u00A5";
    }

    public void pauseBriefly() {
        // Runs the same 980-step loop as idleWait, from 20 to 1000, with no result.
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_c2_activity_h7);
        new TimeFormatUtils2().pauseBriefly();
        runAllSteps();
    }

    public String getYenLabel() {
        return "\u00A5";
    }

    public void idleWait() {
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }

    public String formatTimestampSafe() {
        try {
            long timestamp = System.currentTimeMillis();
            String result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
            return result;
        } catch (Exception e) {
            return "";
        }

    }

    public String getYenSymbol() {
        // 货币符号（人民币元符号）
        return "\u00A5";
    }


}
