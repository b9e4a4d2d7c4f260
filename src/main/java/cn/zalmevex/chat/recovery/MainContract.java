package cn.zalmevex.chat.recovery;

import android.app.Activity;
import android.content.Context;

import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.other.CheckStandardBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;

import java.util.List;

/**
 * The main screen (View, with MainPresenter) and its home tab (MainView, with HomePresenter).
 */
public interface MainContract {

    interface View extends MvpView {
        void onAccountNumUpdated();

        void handleUpdateStatus(SoftUpdateBean bean);

        void setStatusBarMode(boolean blackMode);

        void showAd(int adLocation, String fileType, Activity activity);

        void showScanResultAd(int adLocation, String content, String hint, Activity activity);

        void onLogout();

        void onStoragePermissionGranted();

        void gotoTab(int index);

        void switchTab(int tag);

        void onRefreshState(boolean enable);

        void initScanResultAd(int adLocation, Activity activity);

        void showEngineerOrder();

        void showPraise(Context context);

        void showVideo(Context context);

        void preloadAd(Activity activity);

        void onAdTimePeriodList(List<GetAdTimePeriodConfigBean> list);

        void onAdConfigLoaded(Activity act, List<GetAdTimePeriodConfigBean> list);

        void openFile(Context context, String path);
    }

    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View> {
        void loadUserDetail();

        void checkStorageAndRequest();

        void logDeviceInfo(Context context);

        void prefetchStoragePermission();

        void getMarketingResult();

        void getUserAccountNumList();

        void softUpdate();
    }

    interface MainView extends MvpView {
        void showBtnOfNeedCameraPermissionSuccess(android.view.View view);

        void showBtnOfNeedWritePermissionSuccess(android.view.View view);

        void onPermissionDenied();

        void onCountLoaded(long count);

        void onRequestComplete();

        void showBannerData(List<GetAdBean> data);

        void onBannerFailed();

        void onOperationRecordsLoaded(List<UserOperationRecordBean> data);

        void onCheckStandardLoaded(CheckStandardBean data);

        void onCheckStandardChecked(CheckStandardBean data);
    }

    interface MainPresenter extends cn.zalmevex.chat.recovery.Presenter<MainView> {
        void onInputChanged(String friendName);

        void checkStandard(String code);

        void getBannerData();

        void btnOfNeedWritePermission(android.view.View view);

        void btnOfNeedCameraPermission(android.view.View view);
    }
}
