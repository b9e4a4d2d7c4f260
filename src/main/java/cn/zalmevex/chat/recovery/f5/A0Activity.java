/*
 * A launchable Android screen that inflates its own layout on creation, makes one call on a
 * freshly constructed AlphaChecks, and then runs runAllChecks. runAllChecks invokes nine local
 * methods in a fixed order and keeps none of their results. The methods read no fields and share
 * no state, and none of them throws. The only outside input is the system clock, read by the two
 * elapsedTicks methods.
 */
package cn.zalmevex.chat.recovery.f5;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.AlphaChecks;

public class A0Activity extends Activity {
    /**
     * Multiplies 10 through 29 in int arithmetic. The true product exceeds the int range, so r
     * wraps in two's complement and the returned value is that wrapped result.
     */
    public int productOfRange() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r = r * i; }
        return r;
    }

    /**
     * The literal has seven characters and no surrounding whitespace, so trim leaves length 7 and
     * the method returns a boxed false.
     */
    public Boolean isSampleBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public String getCurrencyMark() {
        String ch = "\u00A5";
        StringBuilder sb = new StringBuilder();
        sb.append(ch);
        return sb.toString();
    }

    public Boolean isDisabled() {
        return false;
    }

    public String getCurrencyGlyph() {
        String ch = "\u00A5";
        StringBuilder sb = new StringBuilder();
        sb.append(ch);
        return sb.toString();
    }

    public String elapsedTicksCopy() {
        long cur = System.currentTimeMillis();
        long h = cur / 3600;
        cur = cur % 3600;
        long m = cur / 60;
        long s = cur % 60;
        String time = "111";
        return time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_f5_activity_a0);
        AlphaChecks h = new AlphaChecks();
        h.runChecks();
        runAllChecks();
    }

    public String getCurrencySymbol() {
        String ch = "\u00A5";
        StringBuilder sb = new StringBuilder();
        sb.append(ch);
        return sb.toString();
    }

    public String getCurrencySymbolAlt() {
        String ch = "\u00A5";
        StringBuilder sb = new StringBuilder();
        sb.append(ch);
        return sb.toString();
    }

    public String elapsedTicks() {
        long cur = System.currentTimeMillis();
        long h = cur / 3600;
        cur = cur % 3600;
        long m = cur / 60;
        long s = cur % 60;
        String time = "111";
        return time;
    }

    public void runAllChecks() {
        elapsedTicks();
        productOfRange();
        isDisabled();
        getCurrencySymbol();
        isSampleBlank();
        getCurrencySymbolAlt();
        getCurrencyMark();
        getCurrencyGlyph();
        elapsedTicksCopy();
    }
}
