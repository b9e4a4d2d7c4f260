package cn.zalmevex.chat.recovery.hb33;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.UploadTask4;

/**
 * a0组件
 */
public class A0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super.onCreate call must stay first, as the framework requires.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_hb33_activity_a0);
        UploadTask4 uploadtask4 = new UploadTask4();
        uploadtask4.runAll();

        runAll();
    }

    public void runAll() {
        getYenSign();
        formatNow();
        isDisabled();
        spinWait();
        isUnset();
        // throwTestError always throws. Its exception is caught here, so throwWrapped,
        // isSampleBlank and isBlankCheck are still reached and nothing leaves onCreate.
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        isSampleBlank();
        isBlankCheck();
    }

    public void spinWait() {
        for (int k = 20; k < 1000; k++) {
        }
    }

    public void throwWrapped() {
        try {
            // This always throws, wrapping the checked Exception as the cause of a
            // RuntimeException.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getYenSign() {
        String s = "¥";
        return s;
    }

    public String formatNow() {
        try {
            long now = System.currentTimeMillis();
            long utcMs = now;
            // A new formatter is created per call, using the default time zone and locale.
            java.text.SimpleDateFormat sdf =
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(utcMs);
        } catch (Exception e) {
            // Any exception produces "" and never null.
            return "";
        }
    }

    public Boolean isSampleBlank() {
        // The literal is not blank, so the result is false.
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankCheck() {
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean isDisabled() {
        // This returns a constant boxed false.
        Boolean isBtnDisabled = false;
        return isBtnDisabled;
    }

    public Boolean isUnset() {
        Boolean isEmptyLocation = false;
        return isEmptyLocation;
    }

}
