/*
 * Presenter for the main screen: it sends requests through mDataManager, reports the results to
 * mView, and drives the storage and camera permission flow, registering every request and event
 * subscription with addSubscribe. For permissions, a btnOfNeed… method first checks whether the
 * permission is already held. If not, showHintPermissionDialog either shows a toast, because an
 * earlier refusal is stored in SPCommonUtil, or shows the shared permissionDialog, whose click
 * starts the rxPermissions request. The request results write those refusal flags back, and the
 * flags decide whether the next attempt shows the dialog or only the toast.
 */
package cn.zalmevex.chat.recovery;

import android.Manifest;
import android.view.View;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.other.CheckStandardBean;
import cn.misatix.data.http.core.bean.other.UserOperationRecordBean;
import cn.misatix.data.http.core.event.adevent.HomeFragmentAdDislikeEvent;
import cn.misatix.data.http.core.event.adevent.ToolFragmentAdDislikeEvent;
import cn.misatix.data.http.core.event.auth.LoginEvent;
import cn.misatix.data.http.core.event.auth.LogoutEvent;
import cn.misatix.data.http.core.event.auth.UpdataUserInfoEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import java.util.ArrayList;
import java.util.List;

import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomePresenter extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {
    /**
     * Created on first use and kept for both permission kinds; each showHintPermissionDialog call
     * replaces its permission list and click listener before showing it.
     */
    public PermissionDialog2 permissionDialog;

    @Override
    public void onInputChanged(String friendName) {

    }

    @Override
    public void checkStandard(String code) {
        // The loading dialog is closed on both the response path and the error path below.
        mView.showLoadingDialog();
        addSubscribe(mDataManager.checkStandard(code)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse checkStandardBaseResponse) {
                        mView.dismissLoadingDialog();
                        // Only two statuses reach the view with data: -99 calls
                        // onCheckStandardLoaded and 1 calls onCheckStandardChecked; any other
                        // status only shows the server's message as a toast.
                        if (checkStandardBaseResponse.getStatus() == -99) {//1-成功 -99-正在解析中
                            // BaseResponse is used without a type argument here, so the payload is
                            // cast and must be a CheckStandardBean for statuses -99 and 1.
                            CheckStandardBean dataBean = (CheckStandardBean) checkStandardBaseResponse.getData();
                            mView.onCheckStandardLoaded(dataBean);
                        } else if (checkStandardBaseResponse.getStatus() == 1) {
                            CheckStandardBean dataBean = (CheckStandardBean) checkStandardBaseResponse.getData();
                            mView.onCheckStandardChecked(dataBean);
                        } else {
                            mView.showToast(checkStandardBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, and then the dialog opened in
                        // checkStandard is closed.
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                }));
    }

    /**
     * 获取首页Banner数据
     */
    @Override
    public void getBannerData() {
        // After handleResult, the observer receives the unwrapped banner list rather than the
        // response wrapper.
        addSubscribe(mDataManager.getAd("2")
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<GetAdBean>>(null) {
                    @Override
                    public void onNext(List<GetAdBean> bannerDataBaseResponse) {
                        mView.showBannerData(bannerDataBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A failed request still fills the banner, with the single placeholder
                        // from createDefaultBanners, instead of leaving it empty.
                        mView.showBannerData(createDefaultBanners());
                    }
                }));
    }

    public void showHintPermissionDialog(View view, int dialogStatus) {//dialogStatus 1存储权限  2相机权限
        Boolean defaultRefused = false;
        if (dialogStatus == 1) {//需要 READ_EXTERNAL_STORAGE，WRITE_EXTERNAL_STORAGE 权限
            // The stored flag is read with a Boolean default of false and cast back, so it stays
            // false until a storage request has been denied.
            boolean isRefuseWritePermission = (Boolean) SPCommonUtil.get("is_refuse_write_permission", defaultRefused);
            String permission = "rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):" + rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Both conditions must hold to skip the dialog: storage not granted together with a
            // stored refusal gives only the toast and returns, while with no stored refusal the
            // dialog is shown.
            if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && isRefuseWritePermission
            ) {
                ToastUtil.show(mView.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                return;
            }
        } else if (dialogStatus == 2) {//需要 CAMERA 权限
            boolean isRefuseCameraPermission = (Boolean) SPCommonUtil.get("is_refuse_camera_permission", defaultRefused);
            String permission = "rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):" + rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
            // Same rule as the storage branch, but it checks CAMERA against
            // is_refuse_camera_permission.
            if (!rxPermissions.isGranted(Manifest.permission.CAMERA)
                    && isRefuseCameraPermission
            ) {
                ToastUtil.show(mView.getViewContext().getResources().getString(R.string.permission_refuse_camera));
                return;
            }
        }
        if (permissionDialog == null) {
            // The storage list given to the constructor is replaced by setPermissions below for
            // statuses 1 and 2.
            permissionDialog = new PermissionDialog2(mView.getViewContext(), PermissionHelper.getStoragePermissions());
        }
        if (dialogStatus == 1) {
            permissionDialog.setPermissions(PermissionHelper.getStoragePermissions());
        } else if (dialogStatus == 2) {
            permissionDialog.setPermissions(PermissionHelper.getCameraPermissions());
        }
        // The listener is set again on every call, so a click uses the view and dialogStatus of
        // the latest call.
        permissionDialog.setOnDialogClickListener(() -> {
            if (dialogStatus == 1) {
                registerWritePermissions(view);
            } else if (dialogStatus == 2) {
                registerCameraPermissions(view);
            }
        });
        permissionDialog.show();
    }

    /**
     * 创建默认数据
     */
    private List<GetAdBean> createDefaultBanners() {
        // Builds a one-entry list with a fixed id, type and picture and an empty jump URL; this
        // list is the banner fallback.
        List<GetAdBean> bannerDataList = new ArrayList<>();
        GetAdBean bannerData = new GetAdBean();
        bannerData.setId("1");
        bannerData.setType(4);
        bannerData.setPic_url("http://res.example/company/app/pictext/images/banner/banner1.png");
        bannerData.setJump_url("");
        bannerDataList.add(bannerData);
        return bannerDataList;
    }

    @Override
    public void attachView(MainContract.MainView view) {
        super.attachView(view);
        // Every attach registers five new bus subscriptions through addSubscribe: login, logout
        // and user-info events call onRequestComplete, and either ad-dislike event calls
        // onBannerFailed.
        registerEvent();
    }

    /**
     * 事件监听
     */
    private void registerEvent() {
        //退出登录
        addSubscribe(RxBus.getDefault()
                .toObservable(LogoutEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.onRequestComplete()));
        // 登录
        addSubscribe(RxBus.getDefault()
                .toObservable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.onRequestComplete()));
        // 更新用户信息
        addSubscribe(RxBus.getDefault()
                .toObservable(UpdataUserInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.onRequestComplete()));
        //刷新工具页广告
        addSubscribe(RxBus.getDefault()
                .toObservable(ToolFragmentAdDislikeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.onBannerFailed()));
        //刷新首页广告
        addSubscribe(RxBus.getDefault()
                .toObservable(HomeFragmentAdDislikeEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> mView.onBannerFailed()));
    }

    /**
     * 加载用户操作记录
     */
    public void loadOperationRecords() {
        // On failure the view receives null instead of a list, so onOperationRecordsLoaded must accept
        // null.
        addSubscribe(mDataManager.getUserOperationRecord()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<UserOperationRecordBean>>(mView) {
                    @Override
                    public void onNext(List<UserOperationRecordBean> records) {
                        // Records reach the view as the unwrapped list produced by handleResult.
                        mView.onOperationRecordsLoaded(records);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.onOperationRecordsLoaded(null);
                    }
                }));
    }

    @Override
    public void btnOfNeedWritePermission(View view) {
        // When storage access is already held, the success callback runs directly and no dialog or
        // request is made.
        if (PermissionHelper.hasStoragePermission()) {
            mView.showBtnOfNeedWritePermissionSuccess(view);
        } else {
            showHintPermissionDialog(view, 1);
        }
    }

    @Override
    public void btnOfNeedCameraPermission(View view) {
        // Same shortcut for the camera permission; otherwise the hint dialog opens with status 2.
        if (PermissionHelper.hasCameraPermission()) {
            mView.showBtnOfNeedCameraPermissionSuccess(view);
        } else {
            showHintPermissionDialog(view, 2);
        }
    }

    private void registerWritePermissions(View view) {
        // onNext runs once with the combined result of both permissions, and that result decides
        // the stored flag.
        addSubscribe(rxPermissions.requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<Permission>(mView) {
                    @Override
                    public void onNext(Permission result) {
                        // A grant clears the stored refusal, so later calls to
                        // showHintPermissionDialog show the dialog again.
                        if (result.granted) {//允许
                            mView.showBtnOfNeedWritePermissionSuccess(view);
                            SPCommonUtil.set("is_refuse_write_permission", false);
                        } else {//禁止
                            // Both denial branches store the refusal; only the branch where no
                            // rationale should be shown also shows a toast.
                            if (result.shouldShowRequestPermissionRationale) {
                                SPCommonUtil.set("is_refuse_write_permission", true);
                            } else {
                                ToastUtil.show(mView.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                                SPCommonUtil.set("is_refuse_write_permission", true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }

    private void registerCameraPermissions(View view) {
        // requestEach with only CAMERA yields a single result, which is handled below.
        addSubscribe(
                rxPermissions.requestEach(
                        Manifest.permission.CAMERA)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Permission>(mView) {
                    @Override
                    public void onNext(Permission result) {
                        if (result.granted) {//允许
                            // A grant does not write is_refuse_camera_permission;
                            // showHintPermissionDialog also needs CAMERA to be missing before that
                            // flag blocks the dialog, so a stored true only matters while the
                            // permission is not granted.
                            mView.showBtnOfNeedCameraPermissionSuccess(view);
                        } else {//禁止
                            if (result.shouldShowRequestPermissionRationale) {
                                SPCommonUtil.set("is_refuse_camera_permission", true);
                            } else {
                                ToastUtil.show(mView.getViewContext().getResources().getString(R.string.permission_refuse_camera));
                                SPCommonUtil.set("is_refuse_camera_permission", true);
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                    }
                }));
    }
}
