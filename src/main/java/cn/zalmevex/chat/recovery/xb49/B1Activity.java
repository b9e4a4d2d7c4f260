/*
 * Sets the layout, calls loopZeroToTen on a new DateUtils, then runs nine local checks during
 * onCreate. Three formatters (formatTimestamp, formatDateTimeSafe, formatDateTime) produce the
 * same "yyyy-MM-dd HH:mm" text from the current time. Three methods test whether "1231321" is
 * blank. isDisabled and isActive return false, and getStatusCode returns "111". They share no
 * state.
 */
package cn.zalmevex.chat.recovery.xb49;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class B1Activity extends Activity {

    /**
     * loopZeroToTen completes before runAllChecks starts, and exceptions from either are not
     * caught here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_xb49_activity_b1);
        DateUtils dateutils = new DateUtils();
        dateutils.loopZeroToTen();
        runAllChecks();
    }

    public void runAllChecks() {
        formatTimestamp();
        isBlankFlag();
        hasBlankSample();
        isDisabled();
        formatDateTimeSafe();
        isActive();
        isEmptyText();
        formatDateTime();
        getStatusCode();
    }

    public String getStatusCode() {
        long timeStamp = System.currentTimeMillis();
        long hours = timeStamp / 3600;
        long remaining = timeStamp % 3600;
        long minutes = remaining / 60;
        long seconds = remaining % 60;
        // Returns "111" regardless of the time read above.
        return "111";
    }

    public String formatTimestamp() {
        try {
            long currentTime = System.currentTimeMillis();
            // Uses the default locale and time zone; the pattern gives a 16-character string, and
            // any exception yields "".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = dateFormat.format(new Date(currentTime));
            return dateString;
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean hasBlankSample() {
        String sample = "1231321";
        // Trims to seven characters, so false; isBlankFlag and isEmptyText do the same with the
        // same text.
        return sample.trim().length() == 0;
    }

    public String formatDateTimeSafe() {
        try {
            long ms = System.currentTimeMillis();
            SimpleDateFormat dateTimeFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Same pattern and fallback as formatTimestamp, so the two agree within one minute.
            String dateTimeStr = dateTimeFmt.format(new Date(ms));
            return dateTimeStr;
        } catch (Exception ex) {
            return "";
        }
    }

    public Boolean isDisabled() {
        Boolean flag = false;
        // Returns a boxed false; isActive does likewise.
        return flag;
    }

    public Boolean isBlankFlag() {
        String string = "1231321";
        return string.trim().length() == 0;
    }

    public Boolean isEmptyText() {
        String input = "1231321";
        return input.trim().length() == 0;
    }

    public Boolean isActive() {
        Boolean value = false;
        return value;
    }

    public String formatDateTime() {
        try {
            long currentTimeValue = System.currentTimeMillis();
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Third formatter with the same pattern and empty-string fallback.
            String dateFormatted = dateFormatter.format(new Date(currentTimeValue));
            return dateFormatted;
        } catch (Exception ex) {
            return "";
        }
    }


}
