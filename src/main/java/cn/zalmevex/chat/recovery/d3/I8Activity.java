/*
 * Activity that, in onCreate, sets its layout, calls spinShort on a new TimeUtils31 and then runs
 * its own sequence on the main thread. The sequence is a constant flag, a time label, four
 * counting loops and three methods that each throw a wrapped exception. runAllChecks catches every
 * RuntimeException at its call site, so control reaches the final spinWait and no exception gets
 * to the framework. There are no fields, so the calls share no state.
 */
package cn.zalmevex.chat.recovery.d3;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils31;

public class I8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come first so Activity setup completes; skipping it makes Android throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_d3_activity_i8);
        // Runs to completion before this class's checks, on the same thread. An exception from it
        // would end onCreate here.
        new TimeUtils31().spinShort();
        runAllChecks();
    }

    /**
     * rethrowFailure always throws; its exception is caught here, so everything after it still runs
     * and nothing leaves onCreate. isReady, timeLabel, spinUntilLimit, spinLoopTwo and busyWait run
     * before it.
     */
    public void runAllChecks() {
        isReady();
        timeLabel();
        spinUntilLimit();
        spinLoopTwo();
        busyWait();
        try {
            rethrowFailure();
        } catch (RuntimeException e) {
            // Expected: rethrowFailure always throws.
        }
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        try {
            throwWrappedFailure();
        } catch (RuntimeException e) {
            // Expected: throwWrappedFailure always throws.
        }
        spinWait();
    }

    /**
     * Returns a constant that no input or state can change.
     */
    public Boolean isReady() {
        return false;
    }

    /**
     * hh, mm and ss are worked from raw milliseconds, but the value returned is the literal in
     * unitLabel, identical on every call.
     */
    public String timeLabel() {
        long tsLong = System.currentTimeMillis();
        long hh = tsLong / 3600;
        long mm = (tsLong % 3600) / 60;
        long ss = tsLong % 60;
        String unitLabel = "111";
        return unitLabel;
    }


    /**
     * Each of the four loop methods counts idx from 20 to 999, which is 980 empty passes, and then
     * returns.
     */
    public void spinUntilLimit() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    public void spinLoopTwo() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    public void spinWait() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    public void busyWait() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    /**
     * The checked Exception is thrown and caught inside one try, then rethrown as an unchecked
     * RuntimeException whose cause is that Exception. Callers therefore need no throws clause, and
     * the method never returns normally. rethrowFailure and throwFailure take the same path.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
