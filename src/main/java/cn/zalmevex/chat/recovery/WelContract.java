package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.other.ScanFilePathBean;
import cn.misatix.data.http.core.bean.other.ScanFreeUseNumBean;

import java.util.List;

/**
 * The splash screen (WelActivity) and what WelPresenter tells it.
 */
public interface WelContract {

    interface WelView extends MvpView {
        void requestAdData();

        void onAdFinished();

        void onAdTimePeriodLoaded(List<GetAdTimePeriodConfigBean> data);

        void onConfigLoaded();

        void onStartCheck();

        void onSkipToMain();

        void onLoadState(boolean state);

        void onScanFilePath(ScanFilePathBean data);

        void onScanFreeUseNum(ScanFreeUseNumBean data);
    }
}
