/*
 * Sets its layout, calls a helper from another class, then runs runAllDemos, which calls nine
 * independent sample methods and discards their results. The samples build a wrapped
 * hours:minutes:seconds.millis clock string and a date-time stamp from the current time. Others
 * multiply a fixed range of integers, test a fixed string for blankness and run empty counting
 * loops.
 */
package cn.zalmevex.chat.recovery.ab26;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils30;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {

    public Boolean isFlagOff() {
        return false;
    }

    public void runAllDemos() {
        isFlagOff();
        waitLoopB();
        formatElapsedClock();
        formatMinuteStamp();
        formatMinuteStampAlt();
        isBlankSampleB();
        productFrom10To29();
        waitLoop();
        isBlankSample();
    }

    /**
     * Hours are counted since the epoch and wrapped at 24. Example: t = 3723045 gives
     * "01:02:03.045".
     */
    public String formatElapsedClock() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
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

    /**
     * Formats epoch milliseconds with SimpleDateFormat as yyyy-MM-dd HH:mm in the default locale
     * and zone, and any exception yields an empty string. formatMinuteStampAlt is identical.
     */
    public String formatMinuteStamp() {
        try {
            long nowSeconds =System.currentTimeMillis() ;
            SimpleDateFormat dFor = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return dFor.format(nowSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatMinuteStampAlt() {
        try {
            long nowSeconds =System.currentTimeMillis() ;
            SimpleDateFormat dFor = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return dFor.format(nowSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Always false, because "1231321" trims to seven characters, not zero. isBlankSample has the
     * same body.
     */
    public Boolean isBlankSampleB() {
        String sSample = "1231321";
        return sSample.trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ab26_activity_j9);
        new TimeUtils30().spinUpTo10();
        runAllDemos();
    }

    public Boolean isBlankSample() {
        String sSample = "1231321";
        return sSample.trim().length() == 0;
    }

    /**
     * Multiplies 10 through 29 in int arithmetic, which wraps on overflow instead of throwing. The
     * result is the true product's low 32 bits read as a signed int.
     */
    public int productFrom10To29() {
        int product = 1;
        for (int counter = 10; counter < 30; counter++) {
            product *= counter;
        }
        return product;
    }

    /**
     * Runs 980 empty iterations, from 20 to 999.
     */
    public void waitLoop() {
        for (int counter = 20; counter < 1000; counter++) {
        }
    }

    public void waitLoopB() {
        for (int counter = 20; counter < 1000; counter++) {
        }
    }
}
