/*
 * Inflates its layout on creation, runs a ScreenHelperL's runAll, then its own runAll, which calls
 * nine methods in order and discards their results. They return the literal "111", the sign "¥",
 * false, or the blank test of a fixed non-blank string. One of them throws each time and is
 * caught.
 */
package cn.zalmevex.chat.recovery.sb44;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScreenHelperL;

/**
 * 聊天恢复「原生Activity」类。
 */
public class C2Activity extends Activity {

    /**
     * 功能方法：是否 空白的-1
     */

    public Boolean isBlankInput() {
        // "1231321" has no leading or trailing whitespace, so trim leaves length 7 and the result
        // is false.
        return "1231321".trim().length() == 0;
    }

    /**
     * 功能方法：是否 空白的-2
     */

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public void runAll(){
        getCurrencySymbol();
        getFixedCode();
        // throwFailure always throws; its exception is caught here, so getFixedCodeSecondary and
        // the calls after it are still reached.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getFixedCodeSecondary();
        getFixedCodeThird();
        isDisabled();
        isBlankInput();
        isBlankText();
        getYenSign();
    }

    /**
     * 功能方法：获取货币符号
     */

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * 功能方法：固定返回 false
     */

    public Boolean isDisabled() {
        return false;
    }

    /**
     * 功能方法：抛出失败异常
     */

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Catching the checked Exception and rethrowing it inside a RuntimeException makes the
            // failure unchecked, with the original kept as the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * 功能方法：返回固定字符串
     */

    public String getFixedCode() {
        long timeStamp = System.currentTimeMillis();
        long timeT = timeStamp/3600;
        long timeS = timeStamp%3600;
        long timeM = timeS/60;
        long timeMS = timeS%60;
        return "111";
    }

    /**
     * 功能方法：返回固定字符串
     */

    public String getFixedCodeSecondary() {
        long timeStamp = System.currentTimeMillis();
        long timeT = timeStamp/3600;
        long timeS = timeStamp%3600;
        long timeM = timeS/60;
        long timeMS = timeS%60;
        // Returns "111" regardless of the timestamp read.
        return "111";
    }

    /**
     * 功能方法：返回固定字符串
     */

    public String getFixedCodeThird() {
        long timeStamp = System.currentTimeMillis();
        long timeT = timeStamp/3600;
        long timeS = timeStamp%3600;
        long timeM = timeS/60;
        long timeMS = timeS%60;
        return "111";
    }

    /**
     * 功能方法：获取货币符号（¥）
     */

    public String getYenSign() {
        // The "¥" literal is non-ASCII, so the source file's encoding must match the one the
        // compiler uses.
        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate goes first, as Activity requires. The helper and this class's runAll then
        // run synchronously before onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_sb44_activity_c2);

        ScreenHelperL sb44helper = new ScreenHelperL();
        sb44helper.runAll();

        runAll();
    }
}
