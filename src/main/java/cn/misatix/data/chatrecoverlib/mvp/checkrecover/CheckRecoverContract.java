/*
 * Pairs the check screen's view callbacks (text config, questionnaire config, each scanned path,
 * and scan end) with a presenter interface that declares no methods of its own.
 */
package cn.misatix.data.chatrecoverlib.mvp.checkrecover;

import cn.zalmevex.chat.recovery.MvpView;
import cn.misatix.data.chatrecoverlib.mvp.backup.BackUpContract;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;

public interface CheckRecoverContract {
    interface View extends MvpView {
        void showTextConfig(TextConfigBean textConfigBean);

        void showGetBussinessConfigSuccess(RecoverPageCheckConfigBean configBean);

        void showScanPath(String path);

        void showScanEnd();
    }

    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<BackUpContract.View> {
    }
}
