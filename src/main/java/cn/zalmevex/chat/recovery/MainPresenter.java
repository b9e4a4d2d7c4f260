/*
 * Connects the main screen to the app's event bus and data layer. attachView subscribes to many
 * bus events and forwards each on the main thread to a view method. The request methods work in a
 * fixed way: the data manager's stream goes through the RxUtils transformers, the result is stored
 * in SP utilities, then either the view is called or UpdataUserInfoEvent is posted. Storage
 * permission follows a set order. checkStorageAndRequest runs first, then showPermissionDialog,
 * and the dialog's confirm button calls requestStoragePermission. The stored refusal flag
 * "is_refuse_write_permission" links these steps across runs.
 */
package cn.zalmevex.chat.recovery;

import android.Manifest;
import android.content.Context;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.auth.UserDetailBean;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.main.GetMarketingResultBean;
import cn.misatix.data.http.core.bean.main.GetUserAccountNum;
import cn.misatix.data.http.core.bean.main.StatusBarIconEvent;
import cn.misatix.data.http.core.bean.other.AddUserAppNumBean;
import cn.misatix.data.http.core.bean.other.SoftUpdateBean;
import cn.misatix.data.http.core.event.AdConfitListEvent;
import cn.misatix.data.http.core.event.EngineerOrderEvent;
import cn.misatix.data.http.core.event.PraiseEvent;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.event.TabEvent;
import cn.misatix.data.http.core.event.ZldVideoEvent;
import cn.misatix.data.http.core.event.adevent.InitScanResultAdEvent;
import cn.misatix.data.http.core.event.adevent.PreLoadAdEvent;
import cn.misatix.data.http.core.event.adevent.ShowAdEvent;
import cn.misatix.data.http.core.event.adevent.ShowScanResultAdEvent;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.event.auth.LoginOutAdEvent;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.event.other.AddUserAppNumEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserAccountNumUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import java.util.List;

import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.blankj.utilcode.util.DeviceUtils;

/**
 * Presenter for the main screen. It relays app-wide RxBus events to the view and runs the
 * account, ad-config, update and storage-permission requests.
 */
public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Created on the first showPermissionDialog call with that call's view context, then reused
     * for later prompts.
     */
    public PermissionDialog2 permissionDialog;

    /**
     * Each handler switches to the main thread before it touches mView. Every subscription goes
     * through addSubscribe.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toObservable(StatusBarIconEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.setStatusBarMode(event.isWhite())));
        addSubscribe(RxBus.getDefault().toObservable(TabEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.switchTab(event.getTab())));
        addSubscribe(RxBus.getDefault().toObservable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.onAccountNumUpdated()));
        addSubscribe(RxBus.getDefault().toObservable(AddUserAppNumEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> addUserAppNum()));
        addSubscribe(RxBus.getDefault().toObservable(ShowAdEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    int adLocation = event.getAdLocation();
                    // For ad locations 6 to 9 the ad uses the current screen's context. For every
                    // other location it uses the activity carried by the event.
                    if (adLocation == 6 || adLocation == 7 ||
                            adLocation == 8 || adLocation == 9) {
                        // 如果是这些ID 的广告，activity 用当前界面的 activity
                        mView.showAd(adLocation, event.getFileType(), mView.getViewContext());
                    } else {
                        mView.showAd(adLocation, event.getFileType(), event.getActivity());
                    }
                }));
        addSubscribe(RxBus.getDefault().toObservable(ShareFileEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.openFile(event.getContext(), event.getFilePath())));
        addSubscribe(RxBus.getDefault().toObservable(PraiseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.showPraise(event.getContext())));
        addSubscribe(RxBus.getDefault().toObservable(ZldVideoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.showVideo(event.getContext())));
        addSubscribe(RxBus.getDefault().toObservable(AdConfitListEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.onAdConfigLoaded(event.getContext(), event.getBeanList())));
        addSubscribe(RxBus.getDefault().toObservable(ShowScanResultAdEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.showScanResultAd(
                        event.getAdLocation(), event.getContent(),
                        event.getHint(), event.getContext())));
        addSubscribe(RxBus.getDefault().toObservable(LoginOutAdEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.onLogout()));
        addSubscribe(RxBus.getDefault().toObservable(PreLoadAdEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.preloadAd(event.getContext())));

        addSubscribe(RxBus.getDefault().toObservable(InitScanResultAdEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.initScanResultAd(event.ad_location, event.getContext())));

        addSubscribe(RxBus.getDefault().toObservable(EngineerOrderEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    mView.showEngineerOrder();
                }));
    }

    @Override
    public void attachView(MainContract.View mView) {
        super.attachView(mView);
        // Handlers are subscribed on every attach, so attaching twice makes each event reach the
        // view twice.
        registerEvent();
    }

    @Override
    public void loadUserDetail() {
        addSubscribe(mDataManager.userDetail()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<UserDetailBean>(mView) {
                    @Override
                    public void onNext(UserDetailBean responseBody) {
                        // The details are stored before the event is posted, so listeners that
                        // react to UpdataUserInfoEvent read the new values.
                        SPUserUitl.setData(responseBody);
                        RxBus.getDefault().post(new UpdataUserInfoEvent());
                    }
                })
        );
    }

    @Override
    public void checkStorageAndRequest() {
        // When permission is already held the view is told at once. Otherwise the request goes
        // through the dialog, which may refuse with a toast.
        if (PermissionHelper.hasStoragePermission()) {
            mView.onStoragePermissionGranted();
        } else {
            showPermissionDialog();
        }
    }

    @Override
    public void logDeviceInfo(Context context) {
        if (!SimplifyUtil.checkLogin()) return;
        // Joins manufacturer, model, SDK version name and SDK code as key=value pairs separated by
        // "|". This runs only for a logged-in user.
        StringBuilder info = new StringBuilder()
                .append("factory=").append(DeviceUtils.getManufacturer()).append("|")
                .append("model=").append(DeviceUtils.getModel()).append("|")
                .append("android_version=").append(DeviceUtils.getSDKVersionName()).append("|")
                .append("android_sdk=").append(DeviceUtils.getSDKVersionCode());
    }

    @Override
    public void prefetchStoragePermission() {
        // Asks for write and read storage together. rxPermissions.request emits one Boolean for
        // both, and the empty onNext ignores it. The observer is given no view.
        addSubscribe(rxPermissions.request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>(null) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                })
        );
    }

    public void addUserAppNum() {
        // The result is not passed through handleResult, so onNext receives the whole BaseResponse
        // and checks the status itself.
        addSubscribe(mDataManager.addUserAppNum("2")
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse<AddUserAppNumBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<AddUserAppNumBean> responseBody) {
                        // Only status 1 counts as success: try_five_start becomes 2, the server
                        // message is shown, and loadUserDetail refreshes the user data, which then
                        // posts UpdataUserInfoEvent.
                        if (responseBody.getStatus() == 1) {
                            SPUserUitl.set(
                                    "try_five_start",
                                    2);
                            mView.showToast(responseBody.getMsg());
                            loadUserDetail();
                        }
                    }
                }));
    }

    @Override
    public void getMarketingResult() {
        addSubscribe(mDataManager.getMarketingResult()
                .compose(RxUtils.rxIOSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<GetMarketingResultBean>(null) {
                    @Override
                    public void onNext(GetMarketingResultBean bean) {
                        // Writes the same try_five_start key as addUserAppNum, so whichever
                        // response arrives last decides the stored value.
                        SPUserUitl.set("try_five_start", bean.getIs_praise());
                    }
                }));
    }

    @Override
    public void getUserAccountNumList() {
        addSubscribe(mDataManager.getUserAccountNumList()
                .compose(RxUtils.rxIOSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<GetUserAccountNum>>(null) {
                    @Override
                    public void onNext(List<GetUserAccountNum> bean) {
                        // A null or empty list keeps the stored account numbers and posts no
                        // event.
                        if (ListUtils.isNullOrEmpty(bean))
                            return;
                        SPUserAccountNumUtil.setUserAccountNum(bean);
                        RxBus.getDefault().post(new UpdataUserInfoEvent());
                    }
                }));
    }

    public void loadAdConfigList() {
        addSubscribe(mDataManager.getAdConfigList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<List<GetAdTimePeriodConfigBean>>(null) {
                    @Override
                    public void onNext(List<GetAdTimePeriodConfigBean> bean) {
                        mView.onAdTimePeriodList(bean);
                    }

                    // The empty override means a failed load ends without any view callback.
                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    @Override
    public void softUpdate() {
        addSubscribe(mDataManager.softUpdate()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new BaseObserver<SoftUpdateBean>(null) {
                    @Override
                    public void onNext(SoftUpdateBean softUpdateBean) {
                        mView.handleUpdateStatus(softUpdateBean);
                    }

                    // A failed update check ends quietly, and handleUpdateStatus is not called.
                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    private void requestStoragePermission() {
        // requestEachCombined emits one Permission for both storage permissions. It is granted
        // only when both are granted, and it asks for a rationale when either can still show the
        // system prompt.
        addSubscribe(rxPermissions.requestEachCombined(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<Permission>(mView) {
                    @Override
                    public void onNext(Permission pd) {
                        // A denial sets the refusal flag in both cases. The toast appears only
                        // when the system will no longer show its prompt.
                        if (pd.granted) {
                            mView.onStoragePermissionGranted();
                        } else if (pd.shouldShowRequestPermissionRationale) {
                            // 用户拒绝申请权限
                            SPCommonUtil.set("is_refuse_write_permission", true);
                        } else {
                            // 用户拒绝申请权限
                            ToastUtil.show(mView.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                            SPCommonUtil.set("is_refuse_write_permission", true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    public void showPermissionDialog() {
        // Stored by an earlier denial in requestStoragePermission; false when it was never
        // written.
        boolean refuse = (boolean) SPCommonUtil.get("is_refuse_write_permission", false);
        boolean isGrant = rxPermissions.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String grantInfo = "rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE))" +
                ":" + isGrant;
        // After an earlier refusal, with read permission still missing, a toast is shown and the
        // dialog is not opened.
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && refuse) {
            ToastUtil.show(mView.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
            return;
        }
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog2(mView.getViewContext(), PermissionHelper.getStoragePermissions());
        }
        // The listener is set again on each show. Confirming the dialog starts the system
        // permission request.
        permissionDialog.setOnDialogClickListener(() -> requestStoragePermission());
        permissionDialog.show();
    }

}
