package cn.misatix.data.chatrecoverlib.hw.hw;

import android.os.Handler;
import android.os.Message;

import cn.misatix.data.chatrecoverlib.autoservice.AblStepHandler;
import cn.misatix.data.chatrecoverlib.autoservice.steps.BaseStep;

import androidx.annotation.NonNull;

/**
 * Maps exit codes to step messages. 0 and 1 send step 13 with no text, 999 is ignored, 101 and 103
 * forward text only, and any other code sends step 15 plus the text.
 */
public class HwHandler extends Handler
{

	@Override
	public void handleMessage(@NonNull Message msg) {
		String out;
		if (msg.what == 0) {
			out = "助手退出，请查看备份成功否";
			AblStepHandler.sendMsg(BaseStep.STEP_DONE);
		}else if (msg.what == 1) {
			out = "备份完成，请查看备份成功否";
			AblStepHandler.sendMsg(BaseStep.STEP_DONE);
		}else if (msg.what == 101) {
			out = "异常终止:"+msg.obj;
		}else if (msg.what == 999) {
			out = "异常终止:"+msg.obj;
			return;
		}else if (msg.what == 103) {
			out = msg.obj+"";
		}else {
			AblStepHandler.sendMsg(BaseStep.STEP_FAIL);
			out = "异常终止:"+msg.obj;
		}

		// 退出和完成时不转发文本
		if (msg.what != 0 && msg.what != 1) {
			Message mse = new Message();
			mse.what = BaseStep.STEP_FAIL;
			mse.obj = out;
			AblStepHandler.getInstance().sendMessage(mse);
		}
	}

	
}
