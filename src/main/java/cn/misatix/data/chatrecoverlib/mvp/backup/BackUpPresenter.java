/*
 * Drives the backup screen of a chat-recovery flow. It handles runtime permission prompts, scans
 * ROM-specific backup folders for chat backups, and extracts a chosen backup so that user data
 * lists can be built from it. It also loads page configuration, products, orders and payment
 * results from the data manager, and uploads a local log file to object storage. attachView must
 * run first: it registers the event-bus subscriptions through which backup completion, log-upload
 * requests and payment callbacks reach this presenter. Each Rx chain is handed to addSubscribe, so
 * the base presenter holds every subscription.
 */
package cn.misatix.data.chatrecoverlib.mvp.backup;

import android.Manifest;
import android.view.View;
import android.widget.Toast;

import cn.zalmevex.chat.recovery.AppHolder;
import com.blankj.utilcode.util.IntentUtils;
import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.ErrorHandlingObserver;
import cn.zalmevex.chat.recovery.RxBus;
import cn.zalmevex.chat.recovery.FileUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import com.alibaba.sdk.android.oss.OSSClient;
import cn.zalmevex.chat.recovery.PermissionDialog2;
import cn.zalmevex.chat.recovery.PermissionHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.blankj.utilcode.util.ResourceUtils;
import cn.zalmevex.chat.recovery.RomUtils;
import cn.zalmevex.chat.recovery.ToastUtil;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.config.ChatConstants;
import cn.misatix.data.chatrecoverlib.core.bean.BackUpFileBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.core.event.BackUpCompleteEvent;
import cn.misatix.data.chatrecoverlib.core.event.UploadLogFileEvent;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.LogToFileUtils;
import cn.misatix.data.chatrecoverlib.hw.hw.utils.TarUtil;
import cn.misatix.data.chatrecoverlib.util.CommonZipUtil;
import cn.misatix.data.chatrecoverlib.util.FindFileUtils;
import cn.misatix.data.chatrecoverlib.util.oss.Oss;
import cn.misatix.data.http.core.bean.main.CommonListBean;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.RecoverStatusBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;
import cn.misatix.data.http.core.event.WXPayEvent;
import cn.misatix.data.http.core.http.exception.LocalDisposeException;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.ListUtils;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter for BackUpContract.View. Every result goes back through mView, and the view's loading
 * dialogs are opened and closed here around each asynchronous call.
 */
public class BackUpPresenter extends BasePresenter<BackUpContract.View> implements BackUpContract.Presenter {


    /**
     * Created on first use and then reused, so every later prompt only swaps its permission set
     * and click listener.
     */
    public PermissionDialog2 permissionApplyHintDialog;


    @Override
    public void attachView(BackUpContract.View mview) {
        // The base class is attached before events are registered, because the event handlers call
        // mView.
        super.attachView(mview);
        // Called on each attach, so attaching twice registers duplicate event subscriptions.
        registerEvent();
    }


    /**
     * Flag 1 selects the storage permissions and flag 2 selects the camera permissions. Any other
     * flag shows the dialog with whatever permissions it last held, and its click does nothing.
     */
    public void showHintPermissionDialog(final View view, final int flag) {
        if (permissionApplyHintDialog == null) {
            permissionApplyHintDialog = new PermissionDialog2(mView.getViewContext(), PermissionHelper.getStoragePermissions());
        }
        if (flag == 1) {
            permissionApplyHintDialog.setPermissions(PermissionHelper.getStoragePermissions());
        } else if (flag == 2) {
            permissionApplyHintDialog.setPermissions(PermissionHelper.getCameraPermissions());
        }
        // The listener is replaced on each call, so a click acts on the flag of the most recent
        // call only.
        permissionApplyHintDialog.setOnDialogClickListener(() -> {
            if (flag == 1) {
                registerWritePermissions(view);
            } else if (flag == 2) {
                registerCameraPermissions(view);
            }
        });
        permissionApplyHintDialog.show();
    }


    /**
     * 读写权限申请
     */
    public void btnOfNeedWritePermission(View view) {
        // When storage access is already granted, the view is told at once and no dialog appears.
        if (PermissionHelper.hasStoragePermission()) {
            mView.showBtnOfNeedWritePermissionSuccess(view);
        } else {
            //先弹框提示
            showHintPermissionDialog(view, 1);
        }
    }

    /**
     * 读写权限申请
     */
    private void registerWritePermissions(View view) {
        // requestEachCombined folds both storage permissions into one Permission result. It
        // reports granted only when both are granted.
        addSubscribe(rxPermissions.requestEachCombined(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<Permission>(mView) {

                    @Override
                    public void onNext(Permission projectList) {
                        // A denial that can still show its rationale gets no message, so the user
                        // may be asked again later. A permanent denial gets a toast.
                        if (projectList.granted) {
                            // 用户已经同意该权限
                            mView.showBtnOfNeedWritePermissionSuccess(view);
                        } else if (!projectList.shouldShowRequestPermissionRationale) {
                            //勾选了不再提醒
                            ToastUtil.show(mView.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                }));
    }

    /**
     * 相机权限申请
     */
    private void registerCameraPermissions(View view) {
        // requestEach emits one Permission per requested name; here only the camera permission is
        // asked for.
        addSubscribe(rxPermissions.requestEach(
                Manifest.permission.CAMERA)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Permission>(mView) {

                    @Override
                    public void onNext(Permission projectList) {
                        if (projectList.granted) {
                            // 用户已经同意该权限
                            mView.showBtnOfNeedCameraPermissionSuccess(view);
                        } else if (!projectList.shouldShowRequestPermissionRationale) {
                            //勾选了不再提醒
                            ToastUtil.show(mView.getViewContext().getResources().getString(R.string.permission_refuse_camera));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                }));
    }


    /**
     * 注册备份完成、日志上传与微信支付事件
     */
    private void registerEvent() {
        // On a finished backup, the list is rescanned with isread true. That rescan also
        // auto-opens the newest backup when one exists.
        addSubscribe(RxBus.getDefault()
                .toObservable(BackUpCompleteEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(restoreCompleteEvent -> {
                    getBackUpFileList(true);

                    mView.showBackUpSuccess();
                })
        );
        addSubscribe(RxBus.getDefault()
                .toObservable(UploadLogFileEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(restoreCompleteEvent -> {
                    // The log upload only happens if SimplifyUtil.isUploadLog allows it.
                    uploadLogFileToOss();
                })
        );
        addSubscribe(RxBus.getDefault()
                .toObservable(WXPayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wxPayEvent -> {
                    // Forwards the payment result from the event to the view unchanged.
                    mView.showWxBackResult(wxPayEvent.getBackResult());
                })
        );

    }


    /**
     * 获取备份数据
     */
    @Override
    public void getBackUpFileList(boolean isread) {

        String log = "isread0:" + isread;

        // The scan runs inside Observable.create, and its result is delivered through the same
        // scheduler composition as the network calls.
        addSubscribe(Observable.<List<BackUpFileBean>>create(
                emitter -> {
                    List<BackUpFileBean> list = new ArrayList<>();

                    String oppo = "";
                    String tarName;
                    String parenename;

                    // The ROM decides both the base folder and the file names that count as a
                    // backup entry. On Huawei, either the tar file or the decrypted data folder
                    // matches; on Xiaomi, only the .bak entry does. Other ROMs get no base path.
                    if (RomUtils.isHuawei()) {
                        oppo = ChatConstants.BACKUP_PATH_HUAWEI;
                        tarName = "com.tencent.mm_decrypt.tar";
                        parenename = "com.tencent.mm_appDataTar_decrypt";
                    } else if (RomUtils.isXiaomi()) {
                        oppo = ChatConstants.BACKUP_PATH_XIAOMI;
                        parenename = "微信(com.tencent.mm).bak";
                        tarName = "";
                    } else {
                        tarName = "";
                        parenename = "";
                    }
                    File backfile = new File(oppo);
                    File[] backups = backfile.listFiles();
                    // listFiles returns null for a missing or unreadable folder; treating that as
                    // empty makes the result an empty list rather than a crash.
                    if (backups == null) {
                        backups = new File[0];
                    }
                    // Each subfolder of the base path is one backup. Its matching child supplies
                    // the path and size, while the subfolder's own name becomes the bean name used
                    // for sorting.
                    for (File file : backups) {
                        File[] children = file.listFiles();
                        if (children == null) {
                            continue;
                        }
                        for (File file1 : children) {
                            if (file1.getName().equals(parenename) || file1.getName().equals(tarName)) {
                                BackUpFileBean backUpFileBean = new BackUpFileBean();
                                backUpFileBean.setPath(file1.getPath());
                                // The size is measured on the matched child, which may be a file
                                // or a folder depending on the ROM.
                                backUpFileBean.setSize(FileUtil.getFileSize(file1));
                                backUpFileBean.setName(file.getName());
                                list.add(backUpFileBean);
                            }
                        }
                    }
                    try {
                        // Names are turned into numbers by removing "hw", "_" and "-", then sorted
                        // in descending order so the newest backup comes first. For example,
                        // "56-78" becomes 5678 and "hw12_34" becomes 1234, so "56-78" sorts ahead.
                        Collections.sort(list, (o1, o2) -> {
                            String s = o1.getName().replace("hw", "").replace("_", "").replace("-", "");
                            String s1 = o2.getName().replace("hw", "").replace("_", "").replace("-", "");
                            if (Long.valueOf(s) > Long.valueOf(s1)) {
                                return -1;
                            } else if (Long.valueOf(s) < Long.valueOf(s1)) {
                                return 1;
                            } else {
                                return 0;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    emitter.onNext(list);

                    emitter.onComplete();
                }
        )
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<List<BackUpFileBean>>(mView) {
                    @Override
                    public void onNext(List<BackUpFileBean> list) {
                        // The loading dialog is dismissed in both outcomes of the scan.
                        mView.dismissLoadingDialog();
                        if (isread) {
                            mView.showBackUpSuccess();
                            mView.showBackUpFileList(list);
                            // Index 0 is the newest backup only if the sort above succeeded. An
                            // empty list skips extraction.
                            if (list.size() > 0) {
                                getDbFileFromBackFile(list.get(0));
                            }
                        } else {
                            mView.showBackUpFileList(list);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoadingDialog();
                        e.printStackTrace();

                    }
                }));

    }


    public void getBannerData() {
        addSubscribe(
                mDataManager.getAd("3").compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new ErrorHandlingObserver<List<GetAdBean>>(null) {
                            @Override
                            public void onNext(List<GetAdBean> getBannerBeanList) {
                                mView.showBannerData(getBannerBeanList);
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        })
        );
    }

    public void getBussinessConfig() {

        // In the mode reported by SimplifyUtil.checkMode, the network is skipped and the bundled
        // asset config is used.
        if (SimplifyUtil.checkMode()) {
            getLocalConfig();
            return;
        }

        addSubscribe(
                mDataManager.getBusinessConfig().compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new ErrorHandlingObserver<CommonListBean>(mView) {
                            @Override
                            public void onNext(CommonListBean commonListBean) {
                                try {
                                    String string = commonListBean.getConfig_value();
                                    RecoverPageConfigBean configBean = new Gson().fromJson(string, RecoverPageConfigBean.class);
                                    mView.showGetBussinessConfigSuccess(configBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A malformed config_value is routed into onError, so both a
                                    // parse failure and a network failure end in the local
                                    // fallback.
                                    onError(e);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                // The base error handling runs first, then the bundled config is
                                // loaded so the page still receives a configuration.
                                super.onError(e);

                                getLocalConfig();
                            }
                        })
        );
    }


    private void getLocalConfig() {
        try {
            // Reads recover_config.json from assets. Any read or parse error is swallowed, and the
            // view then receives no configuration.
            String string = ResourceUtils.readAssets2String("recover_config.json");
            RecoverPageConfigBean configBean = new Gson().fromJson(string, RecoverPageConfigBean.class);
            mView.showGetBussinessConfigSuccess(configBean);
        } catch (Exception e2) {
        }
    }

    /**
     * Errors are only printed, so the view receives nothing when the request fails.
     */
    public void getTextConfig(String type) {
        addSubscribe(
                mDataManager.textConfigList(type).compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new ErrorHandlingObserver<TextConfigBean>(mView) {
                            @Override
                            public void onNext(TextConfigBean textConfigBean) {
                                textConfigBean.toString();
                                mView.showTextConfig(textConfigBean);

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        })
        );
    }

    @Override
    public void getDbFileFromBackFile(BackUpFileBean backupFile) {
        // The dialog opened here is closed by dismissWxCustomDialog in both onNext and onError.
        mView.showWxLoadingCustomDialog("请耐心等待，\n正在整理微信数据...");
        addSubscribe(Observable.<List<WxUserBean>>create(
                emitter -> {
                    File file = new File(backupFile.getPath());
                    String backupfilepath = file.getPath();
                    // The user list is first looked for next to the backup, in its parent folder.
                    // Extraction only happens when nothing is found there, so a backup that was
                    // already unpacked is not unpacked again.
                    List<WxUserBean> list = FindFileUtils.getWxUserList1(file.getParent());
                    String sizeLog = "list.size():" + list.size();
                    if (RomUtils.isHuawei()) {
                        if (ListUtils.isNullOrEmpty(list)) {
                            //解压
                            try {
                                // A backup folder has each of its entries unpacked separately; a
                                // single tar file is unpacked directly. Both go into the backup's
                                // parent folder, which is where the rescan looks.
                                if (file.isDirectory()) {
                                    for (File listFile : file.listFiles()) {
                                        String name = listFile.getAbsolutePath();
                                        TarUtil.dearchive(listFile, file.getParent());
                                    }
                                } else {
                                    TarUtil.dearchive(file, file.getParent());
                                }
                                ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ChatAuto", "Um_Key_AutoStep", "第三步解压备份数据");
                            } catch (Exception e) {
                                e.printStackTrace();

                                emitter.onError(new LocalDisposeException("解压失败"));
                            }

                            //解析
                            ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ChatAuto", "Um_Key_AutoStep", "第四步解析微信数据库");
                            // The rescan uses the same parent folder as the first lookup, so it
                            // now sees the extracted files.
                            list = FindFileUtils.getWxUserList1(file.getParent());
                        }
                        emitter.onNext(list);
                    } else if (RomUtils.isXiaomi()) {
                        if (ListUtils.isNullOrEmpty(list)) {
                            int code = 0;
                            //解压
                            try {
                                // The separator is appended so that the extraction target is
                                // treated as a directory path.
                                code = CommonZipUtil.unZip(file.getPath(), file.getParent() + File.separator);
                                ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ChatAuto", "Um_Key_AutoStep", "第二步解压备份数据(小米)");
                                String codeLog = "code:" + code;
                            } catch (Exception e) {
                                emitter.onError(new LocalDisposeException("解压失败（小米）"));
                            }

                            //解析
                            ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ChatAuto", "Um_Key_AutoStep", "第三步解析微信数据库(小米)");
                            // Rescans the parent folder after extraction; an empty result is still
                            // emitted to the view as an empty list.
                            list = FindFileUtils.getWxUserList1(file.getParent());
                            String newSizeLog = "list.size():" + list.size();
                        }
                        emitter.onNext(list);
                    }
                }
        )
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<List<WxUserBean>>(mView) {
                    @Override
                    public void onNext(List<WxUserBean> wxUserBeanList) {
                        mView.dismissWxCustomDialog();

                        mView.showGetDbFileSuccess(wxUserBeanList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        String string = "";
                        // The step label sent to analytics depends on whether the message contains
                        // the extraction-failure text used by the LocalDisposeException calls
                        // above. On Xiaomi, a second pair of labels overrides the first.
                        if (e.getMessage() != null && e.getMessage().contains("解压失败")) {
                            string = "第三步解压备份数据";
                        } else {
                            string = "第四部解析微信数据库";
                        }
                        if (RomUtils.isXiaomi()) {
                            if (e.getMessage() != null && e.getMessage().contains("解压失败")) {
                                string = "第二步解压备份数据(小米)";
                            } else {
                                string = "第三步解析微信数据库(小米)";
                            }
                        }

                        // Sends device info, the chosen step label and the raw error message to
                        // analytics before the dialog is closed.
                        ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_ChatAuto_Failed", "Um_Key_EquipmentInfo", ZldMobclickAgent.getDeviceInfo(), "Um_Key_AutoStep", string, "Um_Key_FailureReason", e.getMessage());
                        mView.dismissWxCustomDialog();
                    }
                }));

    }

    /**
     * Unlike getBussinessConfig, a parse error here is only printed and has no fallback, so the
     * view gets nothing.
     */
    public void getBussinessConfig1() {
        addSubscribe(
                mDataManager.getBusinessConfig1().compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new ErrorHandlingObserver<CommonListBean>(mView) {
                            @Override
                            public void onNext(CommonListBean commonListBean) {
                                try {
                                    String string = commonListBean.getConfig_value();
                                    RecoverPageCheckConfigBean configBean = new Gson().fromJson(string, RecoverPageCheckConfigBean.class);
                                    mView.showGetBussinessConfigSuccess2(configBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }

    public void goodsList(int goodsType) {
        addSubscribe(
                mDataManager.goodsList(goodsType + "").compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new BaseObserver<GoodListBean>(mView) {
                            @Override
                            public void onNext(GoodListBean goodListBeanList) {
                                mView.showGoodsList(goodListBeanList);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }

    public void makeOrder(String good_id, String type) {
        // When type is "7" and no launch intent exists for the checked package, a toast is shown
        // and no order request or loading dialog is started.
        if (type.equals("7") && IntentUtils.getLaunchAppIntent("com.eg.android.AlipayGphone") == null) {
            Toast.makeText(mView.getViewContext(), "你未安装支付宝APP，暂无法进行支付宝支付。请改用其他支付方式！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loading dialog is dismissed in both onNext and onError.
        mView.showLoadingDialog();
        addSubscribe(
                mDataManager.makeOrderOfVip(good_id, type).compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new BaseObserver<MakeOrderBean>(mView) {
                            @Override
                            public void onNext(MakeOrderBean makeOrderBean) {
                                mView.dismissLoadingDialog();
                                // The payment type is passed along with the order so the view can
                                // start the matching payment.
                                mView.showMakeOrder(makeOrderBean, type);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                                mView.dismissLoadingDialog();
                            }
                        })
        );
    }

    public void makeOrderOfCoder(String good_id, String type) {
        // Same install check as makeOrder; only the data manager endpoint differs.
        if (type.equals("7") && IntentUtils.getLaunchAppIntent("com.eg.android.AlipayGphone") == null) {
            Toast.makeText(mView.getViewContext(), "你未安装支付宝APP，暂无法进行支付宝支付。请改用其他支付方式！", Toast.LENGTH_SHORT).show();
            return;
        }
        mView.showLoadingDialog();
        addSubscribe(
                mDataManager.makeOrderOfCoder(good_id, type).compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new BaseObserver<MakeOrderBean>(mView) {
                            @Override
                            public void onNext(MakeOrderBean makeOrderBean) {
                                mView.dismissLoadingDialog();
                                mView.showMakeOrder(makeOrderBean, type);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                                mView.dismissLoadingDialog();
                            }
                        })
        );
    }

    public void callbackGetOrderDetail(String out_trade_no, String vipName) {
        addSubscribe(
                mDataManager.callbackGetOrderDetail(out_trade_no).compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(mView) {
                            @Override
                            public void onNext(CallbackGetOrderDetailBean callbackGetOrderDetailBean) {
                                // Dismisses the non-cancelable dialog that paySuccessTime opened.
                                mView.dismissLoadingDialogOfNoCancelable();
                                mView.showCallbackGetOrderDetail(callbackGetOrderDetailBean);
                                // Only pay_status 2 counts as success. Any other status is
                                // reported as a failure, with the status in the reason: for
                                // example, status 1 sends "支付失败:1".
                                if (callbackGetOrderDetailBean.getPay_status() == 2) {
                                    mView.showToast("支付成功");
                                    ZldMobclickAgent.onEventOfNeesUserId(mView.getViewContext(), "Um_Event_VipSucceeded", "Um_Key_SourceEnterBuyPage", "备份检测费用", "Um_Key_VipType", vipName);
                                } else {
                                    mView.showToast("支付失败");
                                    ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_VipFailed", "Um_Key_SourceEnterBuyPage", "备份检测费用", "Um_Key_VipType", vipName, "Um_Key_UserID", SimplifyUtil.getUserId(), "Um_Key_FailureReason", "支付失败:" + callbackGetOrderDetailBean.getPay_status());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.dismissLoadingDialogOfNoCancelable();
                                // Network failures are reported to analytics with the exception
                                // message as the reason.
                                ZldMobclickAgent.onEvent(mView.getViewContext(), "Um_Event_VipFailed", "Um_Key_SourceEnterBuyPage", "备份检测费用", "Um_Key_VipType", vipName, "Um_Key_UserID", SimplifyUtil.getUserId(), "Um_Key_FailureReason", e.getMessage());
                            }
                        })
        );
    }

    /**
     * Same success rule as callbackGetOrderDetail, but against a different endpoint and with no
     * analytics events.
     */
    public void callbackGetOrderDetail1(String out_trade_no) {
        addSubscribe(
                mDataManager.callbackGetOrderDetail1(out_trade_no).compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new BaseObserver<CallbackGetOrderDetailBean>(mView) {
                            @Override
                            public void onNext(CallbackGetOrderDetailBean callbackGetOrderDetailBean) {
                                mView.dismissLoadingDialogOfNoCancelable();
                                mView.showCallbackGetOrderDetail(callbackGetOrderDetailBean);
                                if (callbackGetOrderDetailBean.getPay_status() == 2) {
                                    mView.showToast("支付成功");
                                } else {
                                    mView.showToast("支付失败");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.dismissLoadingDialogOfNoCancelable();
                            }
                        })
        );
    }

    public void getRecoverPageStatus() {
        // The loading dialog is dismissed on both success and error.
        mView.showLoadingDialog();
        addSubscribe(
                mDataManager.getUserRecoveryPageStatus().compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribeWith(new ErrorHandlingObserver<RecoverStatusBean>(mView) {
                            @Override
                            public void onNext(RecoverStatusBean recoverStatusBean) {
                                mView.dismissLoadingDialog();
                                mView.showGetRecoverStatus(recoverStatusBean.getStatus());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.dismissLoadingDialog();
                            }
                        })
        );
    }

    public void paySuccessTime() {
        // The timer's success path does not close this dialog. It stays up until an order-detail
        // callback or an error closes it.
        mView.showLoadingDialogOfNoCancelable();
        // Waits 6 seconds on a timer before asking the view to check the payment result.
        addSubscribe(Observable.timer(6L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    mView.showPayCallback();
                }, throwable -> {
                    mView.dismissLoadingDialogOfNoCancelable();
                }));
    }

    /**
     * 上传日志文件
     */
    public void uploadLogFileToOss() {

        // The upload is skipped entirely when SimplifyUtil.isUploadLog returns false.
        if (!SimplifyUtil.isUploadLog()) {
            return;
        }

        addSubscribe(
                mDataManager.getStsAccountOfUnlogin("5")
                        .compose(RxUtils.handleResult())
                        .flatMap(accountBean -> {
                            // The client is built from the returned endpoint and credentials for
                            // this single upload.
                            OSSClient ossClient = new OSSClient(AppHolder.getApp(), accountBean.getEndpoint(),
                                    Oss.getOSSCredentialProvider(accountBean.getAccesskey(), accountBean.getAccesskeysecret(), accountBean.getSecuritytoken()),
                                    Oss.getClientConfiguration());
                            //用户id-时间戳-logs.txt
                            String uuid = SimplifyUtil.getUserId() + "-" + System.currentTimeMillis() + "-logs.txt";
                            // The key is the returned directory followed by user id, timestamp and
                            // suffix. For example, user 42 at time 1000 gives the file name
                            // "42-1000-logs.txt".
                            String objectKey = accountBean.getFile_dir() + uuid;
                            PutObjectRequest request = new PutObjectRequest(accountBean.getBucketname(), objectKey, LogToFileUtils.filePath);
                            // putObject runs synchronously inside flatMap, so the URL is emitted
                            // only after the upload returns. A failure goes to onError instead.
                            ossClient.putObject(request);
                            // The public URL is the returned base URL joined with the same object
                            // key.
                            String imgUrl = accountBean.getRes_base_url() + accountBean.getFile_dir() + uuid;

                            return Observable.just(imgUrl);
                        })
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseObserver<String>(mView) {
                            @Override
                            public void onNext(String s) {
                                String log = "imgurl:" + s;
                                // The upload counter is incremented only after a successful
                                // upload.
                                SimplifyUtil.addUploadLogTimes();
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        }));

    }

}
