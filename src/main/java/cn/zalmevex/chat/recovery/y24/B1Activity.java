/*
 * Sets the b1 layout, calls warmUpShort on a new TimeUtils37, then runs its own runAllChecks
 * sequence inside onCreate. The sequence mixes constant getters, a date formatter and an empty
 * counting loop with two methods that always throw. Each throw is caught in place, so the
 * remaining calls still run. The methods share no state.
 */
package cn.zalmevex.chat.recovery.y24;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils37;

import java.text.SimpleDateFormat;

public class B1Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_y24_activity_b1);
        // warmUpShort runs before the local sequence and is not guarded, so anything it throws
        // leaves onCreate.
        TimeUtils37 timeUtils37 = new TimeUtils37();
        timeUtils37.warmUpShort();
        runAllChecks();
    }

    public void runAllChecks(){
        isFalse();
        // throwFailure always throws; its exception is caught here, so formatDateNow and every
        // later call in this sequence still run.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatDateNow();
        getCurrencySign();
        pauseLoop();
        // throwWrapped always throws as well, and this second guard keeps isBlankText,
        // isBlankSample and getCurrencySymbol reachable.
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        isBlankText();
        isBlankSample();
        getCurrencySymbol();
    }

    public void pauseLoop() {
            for (int i = 20; i < 1000; i++) {

            }
    }

    public Boolean isFalse() {
        return false;
    }

    /**
     * Both blank checks trim a literal that holds non-space characters, so they always return
     * false.
     */
    public Boolean isBlankText() {
        return "1231321".trim().isEmpty();
    }

    public Boolean isBlankSample() {
        return "1231321".trim().isEmpty();
    }


    /**
     * Both currency getters return the same fixed yuan sign.
     */
    public String getCurrencySign() {
        return "¥";
    }

    public String getCurrencySymbol() {
        return "¥";
    }


    /**
     * Formats the current moment with the device's default time zone and locale. The long is boxed
     * to a Long, which DateFormat.format(Object) accepts as epoch milliseconds; any exception
     * yields an empty string.
     */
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

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
