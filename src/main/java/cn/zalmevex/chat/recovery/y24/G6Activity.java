/*
 * Sets the g6 layout, runs a new SeventhPageHelper's checks, then runs its own runAllChecks. That
 * sequence calls two date formatters, constant booleans, a blank-string test, an int product and
 * two methods that always throw. Each throwing call has its own try, so a throw from the first one
 * does not skip the second or anything after it. No fields are shared, and each formatter reads
 * the clock on its own.
 */
package cn.zalmevex.chat.recovery.y24;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SeventhPageHelper;

import java.text.SimpleDateFormat;

public class G6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_y24_activity_g6);
        // The helper is unguarded, so an exception from it would skip the whole local sequence.
        SeventhPageHelper seventhPageHelper = new SeventhPageHelper();
        seventhPageHelper.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks(){
        formatDateStamp();
        isFalseCheck();
        isFalseFlag();
        // throwFailure always throws; its exception is caught here, so raiseFailure and every later
        // call still run and nothing leaves onCreate.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        // raiseFailure needs a separate guard, because within a single try its throw would skip
        // every call after it.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        formatDateSafe();
        computeFactorial();
        isBlankText();
        formatDateNow();
    }

    public Boolean isFalseCheck() {
        return false;
    }


    /**
     * formatDateStamp, formatDateSafe and formatDateNow have identical bodies. Each builds its own
     * SimpleDateFormat in the default time zone and locale, and returns an empty string on any
     * exception.
     */
    public String formatDateStamp() {
        try {
            // 获取当前时间戳（毫秒）
            long timestamp = System.currentTimeMillis();
            // 创建 SimpleDateFormat 对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 格式化时间戳并返回
            return sdf.format(timestamp);
        } catch (Exception  e) {
            return "";
        }

    }

    public Boolean isFalseFlag() {
        return false;
    }


    public String formatDateSafe() {
        try {
            // 获取当前时间戳（毫秒）
            long timestamp = System.currentTimeMillis();
            // 创建 SimpleDateFormat 对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 格式化时间戳并返回
            return sdf.format(timestamp);
        } catch (Exception  e) {
            return "";
        }

    }

    /**
     * Multiplies i from 10 through 29 into an int. Java int arithmetic wraps past
     * Integer.MAX_VALUE, so the result is that product modulo 2^32 as a signed int, and it is the
     * same on every call.
     */
    public int computeFactorial() {
        int newResult = 1;
        for (int i = 10; i < 30; i++) {
            newResult *= i;
        }
        return newResult;
    }


    /**
     * The literal has non-space characters, so trim leaves it non-empty and this always returns
     * false.
     */
    public Boolean isBlankText() {
        return "1231321".trim().isEmpty();
    }

    public String formatDateNow() {
        try {
            // 获取当前时间戳（毫秒）
            long timestamp = System.currentTimeMillis();
            // 创建 SimpleDateFormat 对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 格式化时间戳并返回
            return sdf.format(timestamp);
        } catch (Exception  e) {
            return "";
        }

    }

    /**
     * Throws a checked Exception and rewraps it as a RuntimeException with the original as its
     * cause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
