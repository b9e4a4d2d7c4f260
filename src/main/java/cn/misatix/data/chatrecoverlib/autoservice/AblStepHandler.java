package cn.misatix.data.chatrecoverlib.autoservice;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Carries the step messages on the main thread to the step classes given by initStepClass, until
 * it is stopped. Codes: 1 and 100 start a backup, 13 the backup is done, 15 it failed (text in
 * obj), 1002 decrypting (seconds left in the data), 1003 decrypting starts.
 */
public class AblStepHandler extends Handler {
    private static AblStepHandler instance;
    private final List<StepListener> stepListeners = new ArrayList<>();
    private boolean isStop = true;

    private AblStepHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized AblStepHandler getInstance() {
        if (instance == null) {
            instance = new AblStepHandler();
        }
        return instance;
    }

    public void initStepClass(StepListener... steps) {
        stepListeners.clear();
        stepListeners.addAll(Arrays.asList(steps));
    }

    public void setStop(boolean stop) {
        isStop = stop;
    }

    public static void sendMsg(int step) {
        sendMsg(step, AblConfig.sConfig.stepMsgDelayMillis);
    }

    public static void sendMsg(int step, long delayMillis) {
        getInstance().sendEmptyMessageDelayed(step, delayMillis);
    }

    @Override
    public void handleMessage(Message msg) {
        if (isStop) {
            return;
        }
        for (StepListener listener : stepListeners) {
            listener.onStep(msg.what, msg);
        }
    }

    public interface StepListener {
        void onStep(int step, Message msg);
    }
}
