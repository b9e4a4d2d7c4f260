package cn.misatix.data.chatrecoverlib.autoservice.steps;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import cn.zalmevex.chat.recovery.RxBus;
import cn.misatix.data.chatrecoverlib.autoservice.AblConfig;
import cn.misatix.data.chatrecoverlib.autoservice.AblStepHandler;
import cn.misatix.data.chatrecoverlib.autoservice.callback.AnisCallBack;
import cn.misatix.data.chatrecoverlib.autoservice.utils.AblUtil;
import cn.misatix.data.chatrecoverlib.core.event.BackUpCompleteEvent;
import cn.misatix.data.chatrecoverlib.core.event.UploadLogFileEvent;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.LogToFileUtils;
import cn.misatix.data.chatrecoverlib.mvp.backup.BackUpNewV5Activity;

/**
 * Drives a phone's backup app through a WeChat-only backup: message startCode opens the app, each
 * next code presses the next text of clickTexts, the last one waiting for the backup to end; then
 * 13 brings the backup screen back and announces the backup, 15 reports a step that failed.
 */
public abstract class BaseStep implements AblStepHandler.StepListener {
    public static final int STEP_DONE = 13;
    public static final int STEP_FAIL = 15;

    public Context context;
    public String title;
    public boolean isStatusDark = true;
    private final String packageName;
    private final int startCode;
    private final String[] clickTexts;

    BaseStep(String packageName, int startCode, String... clickTexts) {
        this.packageName = packageName;
        this.startCode = startCode;
        this.clickTexts = clickTexts;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatusDark(boolean statusDark) {
        isStatusDark = statusDark;
    }

    @Override
    public void onStep(int step, Message msg) {
        LogToFileUtils.write(AblConfig.sConfig.logTag + " step:" + step);
        if (step == startCode) {
            AblUtil.openApp(packageName);
            AblStepHandler.sendMsg(startCode + 1);
        } else if (step > startCode && step <= startCode + clickTexts.length) {
            String text = clickTexts[step - startCode - 1];
            AblUtil.findAndClick(text, new AnisCallBack() {
                @Override
                public void succ() {
                    AblStepHandler.sendMsg(step == startCode + clickTexts.length ? STEP_DONE : step + 1);
                }

                @Override
                public void fail() {
                    Message message = AblStepHandler.getInstance().obtainMessage(STEP_FAIL, "未找到:" + text);
                    AblStepHandler.getInstance().sendMessage(message);
                }
            });
        } else if (step == STEP_DONE) {
            AblStepHandler.getInstance().setStop(true);
            Intent intent = new Intent(context, context.getClass());
            intent.putExtras(BackUpNewV5Activity.setParams(title, isStatusDark));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
            RxBus.getDefault().post(new BackUpCompleteEvent());
        } else if (step == STEP_FAIL) {
            AblStepHandler.getInstance().setStop(true);
            LogToFileUtils.write(String.valueOf(msg.obj));
            Toast.makeText(context, "自动备份失败:" + msg.obj, Toast.LENGTH_LONG).show();
            RxBus.getDefault().post(new UploadLogFileEvent());
        }
    }
}
