/*
 * Sets its layout, calls a helper from another class, then runs runAllDemos, which calls nine
 * sample methods and ignores what they return. The samples share no state. Three are constant
 * false flags, two build a date-time stamp, two multiply a fixed integer range, one tests a fixed
 * string for blankness and one loops without a body.
 */
package cn.zalmevex.chat.recovery.b1;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SystemTimeUtils;

import java.text.SimpleDateFormat;

public class B1Activity extends Activity {

    public Boolean isDisabledA() {
        return false;
    }

    /**
     * "1231321" trims to seven characters, so this returns false.
     */
    public Boolean isBlankSample() {
        String sSample = "1231321";
        return sSample.trim().length() == 0;
    }

    /**
     * SimpleDateFormat formats the millisecond value as yyyy-MM-dd HH:mm in the default locale and
     * zone, and on an exception the result is empty. formatMinuteStampB is identical.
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

    public void runAllDemos() {
        formatMinuteStamp();
        isDisabledC();
        isDisabledB();
        waitLoop();
        productFrom10To29C();
        formatMinuteStampB();
        productFrom10To29B();
        isDisabledA();
        isBlankSample();
    }

    public Boolean isDisabledB() {
        return false;
    }

    public Boolean isDisabledC() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_b1_activity_b1);
        new SystemTimeUtils().spin();
        runAllDemos();
    }

    public String formatMinuteStampB() {
        try {
            long nowSeconds =System.currentTimeMillis() ;
            SimpleDateFormat dFor = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return dFor.format(nowSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The int multiplication of 10 through 29 wraps on overflow, and productFrom10To29C repeats
     * it.
     */
    public int productFrom10To29B() {
        int product = 1;
        for (int counter = 10; counter < 30; counter++) {
            product *= counter;
        }
        return product;
    }

    public void waitLoop() {
        for (int counter = 20; counter < 1000; counter++) {
        }
    }

    public int productFrom10To29C() {
        int product = 1;
        for (int counter = 10; counter < 30; counter++) {
            product *= counter;
        }
        return product;
    }
}
