/*
 * Sets the activity's layout, calls a helper from another class, then runs a batch of small sample
 * methods and discards what they return. The samples format the current time two ways: a
 * year-month-day hour:minute stamp and an hours:minutes:seconds.millis clock. Others return fixed
 * strings or flags. They share no state, so their order in runAllDemos changes no result.
 */
package cn.zalmevex.chat.recovery.ab26;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SampleUtils3;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {

    /**
     * SimpleDateFormat accepts a Number as epoch milliseconds and formats it in the default locale
     * and time zone. Any exception gives an empty string. formatMinuteStampTwo and
     * formatMinuteStampThree have the same body.
     */
    public String formatMinuteStampOne() {
        try {
            long nowSeconds =System.currentTimeMillis() ;
            SimpleDateFormat dFor = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return dFor.format(nowSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    public String placeholderCode() {
        long time = System.currentTimeMillis();
        final long hour= time / 3600;
        final long minute = time % 3600 / 60;
        final long second = time % 3600 % 60;
        return "111";
    }

    public String placeholderCodeB() {
        long time = System.currentTimeMillis();
        final long hour= time / 3600;
        final long minute = time % 3600 / 60;
        final long second = time % 3600 % 60;
        return "111";
    }

    /**
     * Called once from onCreate after the layout is set. Every return value is ignored, so this
     * only exercises the samples.
     */
    public void runAllDemos() {
        placeholderCodeB();
        placeholderCodeC();
        formatMinuteStampTwo();
        formatMinuteStampThree();
        isDisabled();
        formatElapsedClock();
        getCurrencySymbol();
        formatMinuteStampOne();
        placeholderCode();
    }

    public String formatMinuteStampTwo() {
        try {
            long nowSeconds =System.currentTimeMillis() ;
            SimpleDateFormat dFor = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return dFor.format(nowSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    public String placeholderCodeC() {
        long time = System.currentTimeMillis();
        final long hour= time / 3600;
        final long minute = time % 3600 / 60;
        final long second = time % 3600 % 60;
        return "111";
    }

    public String formatMinuteStampThree() {
        try {
            long nowSeconds =System.currentTimeMillis() ;
            SimpleDateFormat dFor = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return dFor.format(nowSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three steps run in order on the thread calling onCreate, and the activity shows
        // nothing until they return.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ab26_activity_i8);
        new SampleUtils3().spinWait();
        runAllDemos();
    }

    /**
     * Formats epoch milliseconds as hours:minutes:seconds.millis. Hours are reduced modulo 24, so
     * they give the UTC hour of the day. Example: t = 3723045 gives "01:02:03.045".
     */
    public String formatElapsedClock() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        // %02d pads the hour to two digits.
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        // The remainder is 0 to 999, and the branches pad it to three digits: 7 gives ".007", 45
        // gives ".045", 123 gives ".123".
        long millis = t % 1000;
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }

    public String getCurrencySymbol() {
        return "¥";
    }
}
