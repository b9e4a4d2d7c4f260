/*
 * An activity that sets its layout, calls warmUp on a new TimeFormatter9 and then runs runAll once
 * from onCreate. runAll calls blank checks on a fixed literal, the two yen-sign getters and two
 * methods that always throw. It catches each RuntimeException so that onCreate can finish.
 */
package cn.zalmevex.chat.recovery.pb41;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter9;

public class J9Activity extends Activity {

    /**
     * Wraps a checked Exception with the message "Failed" in a RuntimeException. Callers therefore
     * need no throws clause and can reach the original through getCause.
     */
    public void throwFailure(){
        try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
    }

    public Boolean alwaysFalse(){
        return false;
    }

    /**
     * Always false, and so are isSampleEmpty, isTextBlank and isPlaceholderBlank, which test the
     * same non-blank literal.
     */
    public Boolean isSampleBlank() {
        return "1231321".trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_pb41_activity_j9);
        new TimeFormatter9().warmUp();
        runAll();
    }

    public String yenSymbol(){
        return "\u00A5";
    }

    public void runAll(){
        isSampleEmpty();
        isPlaceholderBlank();
        isTextBlank();
        // Without this catch, the exception would leave onCreate and the activity's creation would
        // end in a crash.
        try {
            throwFailureAlt();
        } catch (RuntimeException e) {
            // Expected: throwFailureAlt always throws.
        }
        yenSymbol();
        yenLabel();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        alwaysFalse();
        isSampleBlank();
    }

    public Boolean isSampleEmpty() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isTextBlank() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isPlaceholderBlank() {
        return "1231321".trim().length() == 0;
    }

    public String yenLabel(){
        return "\u00A5";
    }

    /**
     * Behaves like throwFailure: the result is always a RuntimeException whose cause carries the
     * message "Failed".
     */
    public void throwFailureAlt(){
        try{throw new Exception("Failed");}catch(Exception e){throw new RuntimeException(e);}
    }
}
