/*
 * An activity that on creation shows its layout, runs OptionRunner's runAll and then its own
 * runAll, which calls nine helpers once each and ignores their results. Two format the current
 * date and minute in the default zone, and two multiply the integers 10 through 29. One returns
 * "111", one returns the yen sign and three return false. The helpers share no state, and the date
 * formatters turn any exception into an empty string.
 */
package cn.zalmevex.chat.recovery.ab26;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.OptionRunner;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class E4Activity extends Activity {
    public Boolean isDisabled() {
        return false;
    }
    /**
     * Formats now as year-month-day hour:minute in the default locale and zone, returning an empty
     * string on any exception.
     */
    public String formatDateNow() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(Long.valueOf(millis));
        } catch (Exception e) { return ""; }
    }
    /**
     * Same loop as productOfRange: int product of 10 through 29, wrapping on overflow.
     */
    public int productOfTens() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r *= i; }
        return r;
    }
    public Boolean isReady() {
        return false;
    }
    /**
     * The trimmed sample keeps all seven characters, so this is false on every call.
     */
    public Boolean isBlank() {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }
    public void runAll() {
        getYenSign();
        formatDateStamp();
        isReady();
        isBlank();
        fixedCode();
        productOfTens();
        isDisabled();
        formatDateNow();
        productOfRange();
    }
    /**
     * Returns "111" whatever the time.
     */
    public String fixedCode() {
        long millis = System.currentTimeMillis();
        long h = millis / 3600;
        long rem = millis % 3600;
        long m = rem / 60;
        long s = rem % 60;
        return "111";
    }
    public int productOfRange() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r *= i; }
        return r;
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ab26_activity_e4);
        // OptionRunner's runAll is unguarded, so a throw there skips this runAll.
        new OptionRunner().runAll();
        runAll();
    }
    public String formatDateStamp() {  // 格式化日期+时间(分钟精度)
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(Long.valueOf(millis));
        } catch (Exception e) { return ""; }
    }
    public String getYenSign() {
        return "¥";
    }
}
