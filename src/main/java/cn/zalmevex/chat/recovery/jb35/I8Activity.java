/*
 * An Android screen whose onCreate loads its layout, runs a wait method on a helper from the app
 * package, then calls each of its own methods once through runAll. Every result is dropped, and
 * the only exception raised is caught in runAll.
 */
package cn.zalmevex.chat.recovery.jb35;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtilsAlt;

public class I8Activity extends Activity {

    /**
     * failWithException always throws; its exception is caught here, so everything after it still
     * runs.
     */
    public void runAll(){
        currencyLabel();
        currencyUnit();
        isDisabled();
        isUnavailable();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        idleWait();
        currencySymbol();
        idleLoop();
        isBlank();
    }

    public void idleWait() {
        // Counts from 20 to 1000 and returns nothing; idleLoop does the same count.
        int y = 20;
        while (y < 1000) {
            y++;
        }
    }

    public String currencyLabel() {
        return "¥";
    }

    public void idleLoop() {
        int y = 20;
        while (y < 1000) {
            y++;
        }
    }

    /**
     * The fixed string "1231321" has no surrounding whitespace, so its trimmed length stays 7 and
     * this returns false.
     */
    public Boolean isBlank() {
        String s = "1231321";
        String trimmed = s.trim();
        return trimmed.length() == 0;
    }

    public Boolean isDisabled() {
        return false;
    }

    public String currencyUnit() {
        return "¥";
    }

    /**
     * The checked Exception is wrapped in a RuntimeException, so callers need no throws clause and
     * see a cause with the message "Failed".
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_jb35_activity_i8);
        new TimeUtilsAlt().spinWait10Alt();
        runAll();
    }

    public Boolean isUnavailable() {
        return false;
    }

    public String currencySymbol() {
        return "¥";
    }

}
