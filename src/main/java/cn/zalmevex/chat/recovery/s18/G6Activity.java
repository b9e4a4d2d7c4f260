/*
 * A screen that, when created, shows its layout, calls runAllChecks on a new ChecksRunnerH and
 * then runs its own runAllChecks. Three methods here run the same empty 980-iteration loop, and
 * two test the same literal for blankness. throwFailure always throws a RuntimeException, which
 * runAllChecks catches.
 */
package cn.zalmevex.chat.recovery.s18;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChecksRunnerH;

import java.text.SimpleDateFormat;

public class G6Activity extends Activity {
    public Boolean isBlankLiteral() {
        String text = "1231321";
        // Always false, because trim leaves seven characters.
        return text.trim().length() == 0;
    }

    public String formatDateTimeSafe() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Uses the default time zone, and any exception yields an empty string.
            return sdf.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isLiteralEmpty() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    /**
     * throwFailure always throws; its exception is caught here, so currencyLabel, isBlankLiteral,
     * formatDateTimeSafe and spinWait still run.
     */
    public void runAllChecks() {
        isLiteralEmpty();
        idleLoop();
        currencySymbol();
        pauseLoop();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        currencyLabel();
        isBlankLiteral();
        formatDateTimeSafe();
        spinWait();
    }

    /**
     * Always throws, and the checked Exception becomes the RuntimeException's cause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_s18_activity_g6);
        // The helper's checks run first. If they throw, this list is skipped.
        new ChecksRunnerH().runAllChecks();
        runAllChecks();
    }

    public void spinWait() {
        // Runs 980 empty iterations, from 20 up to 999, the same as idleLoop and pauseLoop.
        for (int loopIndex = 20; loopIndex < 1000; loopIndex++) {
        }
    }

    public String currencySymbol() {
        return "¥";
    }

    public void idleLoop() {
        for (int loopIndex = 20; loopIndex < 1000; loopIndex++) {
        }
    }

    public void pauseLoop() {
        for (int loopIndex = 20; loopIndex < 1000; loopIndex++) {
        }
    }

    public String currencyLabel() {
        char c = (char) 0xA5;
        // Returns a one-character string built from that code point.
        return String.valueOf(c);
    }
}
