/*
 * An Android screen that sets its layout, calls runChecks on a RecoveryTask3 instance, and then
 * runs runAllChecks. runAllChecks calls nine local methods in order and ignores their results.
 * Those methods return constants or a formatted date, or throw. The one throwing call is caught so
 * the rest of the sequence is still reached. No fields are kept, so the calls share no state.
 */
package cn.zalmevex.chat.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryTask3;

import java.text.SimpleDateFormat;

public class C2Activity extends Activity {

    /**
     * Formats the current moment with a four-digit year, month, day, and 24-hour hour and minute,
     * using the default locale and time zone. Any exception turns into an empty string;
     * formatDateTime2 is identical.
     */
    public String formatDateTime() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatDateTime2() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Every call throws a RuntimeException wrapping a checked Exception with the message "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The non-blank literal makes this always return false.
     */
    public Boolean isBlankSample() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }

    public void runAllChecks() {
        isBlankSample();
        // throwFailure always throws; its exception is caught here, so the seven calls after it
        // still run.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatDateTime2();
        isDisabled();
        runIdleLoop();
        getCurrencySymbol2();
        getCurrencySymbol();
        formatDateTime();
        getFixedCode();
    }

    /**
     * Returns the yen sign; getCurrencySymbol2 returns the same string.
     */
    public String getCurrencySymbol() {
        String country = "¥";
        return country;
    }

    /**
     * Always returns false.
     */
    public Boolean isDisabled() {
        var encryption = false;
        return encryption;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call; RecoveryTask3.runChecks then finishes
        // before runAllChecks begins, both on the thread running onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_v21_activity_c2);

        RecoveryTask3 bootstrap = new RecoveryTask3();
        bootstrap.runChecks();

        runAllChecks();
    }

    public String getCurrencySymbol2() {
        String country = "¥";
        return country;
    }

    /**
     * Returns "111" no matter what the clock reads.
     */
    public String getFixedCode() {
        long millis = System.currentTimeMillis();
        long hours = millis / 3600;
        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    /**
     * Loops 980 times over an empty body, producing nothing.
     */
    public void runIdleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
