/*
 * Sets the layout, runs a new MediaWorker's runAllChecks, then calls nine local checks in a fixed
 * order during onCreate. formatTimestamp and formatDateTime produce the same "yyyy-MM-dd HH:mm"
 * text from the current time. idleLoop and pauseBriefly each count from 20 to 1000. The rest
 * return "111", false or a fixed one-character string. The methods share no fields.
 */
package cn.zalmevex.chat.recovery.xb49;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MediaWorker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class A0Activity extends Activity {

    /**
     * The worker's checks finish before this activity's own; nothing here catches an exception
     * from them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_xb49_activity_a0);
        MediaWorker mediaworker = new MediaWorker();
        mediaworker.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks() {
        getStatusCode();
        formatDateTime();
        idleLoop();
        isDisabled();
        pauseBriefly();
        formatTimestamp();
        isFlagSet();
        isEmptyText();
        currencyLabel();
    }

    public Boolean isEmptyText() {
        String text = "1231321";
        // "1231321" trims to seven characters, so this returns false.
        return text.trim().length() == 0;
    }

    public String formatTimestamp() {
        try {
            long currentTime = System.currentTimeMillis();
            // Default locale and time zone; any exception yields "".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = dateFormat.format(new Date(currentTime));
            return dateString;
        } catch (Exception e) {
            return "";
        }
    }

    public void pauseBriefly() {
        int pause = 20;
        // Counts pause from 20 to 1000, 980 increments.
        while (pause < 1000) {
            pause++;
        }
    }

    public String formatDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            // Same pattern and empty-string fallback as formatTimestamp, so both give the same
            // text within one minute.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = dateFormat.format(new Date(currentTime));
            return dateString;
        } catch (Exception ex) {
            return "";
        }
    }

    public String currencyLabel() {
        // The escape keeps the source ASCII; the value is the single character U+00A5.
        return "\u00A5";
    }

    public Boolean isDisabled() {
        Boolean value = false;
        return value;
    }

    public void idleLoop() {
        int guard = 20;
        // Same 980-step count as pauseBriefly.
        while (guard < 1000) {
            guard++;
        }
    }

    public String getStatusCode() {
        long now = System.currentTimeMillis();
        long adjusted = now / 3600;
        long temp = now % 3600;
        long divided = temp / 60;
        long finalVal = temp % 60;
        // Returns "111" whatever the clock reads.
        return "111";
    }

    public Boolean isFlagSet() {
        Boolean result = false;
        return result;
    }


}
