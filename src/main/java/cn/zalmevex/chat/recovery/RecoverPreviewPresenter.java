/*
 * Presenter for the preview page that carries out export, delete, share and feedback actions for
 * the view. Most handlers reject null input, show a blocking loading dialog, do the file work
 * inside an RxJava map, switch threads with rxSchedulerHelper, and register the subscription with
 * addSubscribe. Each handler dismisses the dialog in both onNext and onError. Results reach other
 * screens through RxBus events, and each delete records success or failure with ZldMobclickAgent.
 * showError is the exception: it deletes on the calling thread with no dialog.
 */
package cn.zalmevex.chat.recovery;

import android.provider.DocumentsContract;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.event.file.FileDelEvent;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;
import io.reactivex.Observable;
import org.apache.commons.io.FileUtils;

/**
 * 预览页
 */
public class RecoverPreviewPresenter extends BasePresenter<RecoveryContract3.RecoveryPresenter> implements RecoveryContract3.RecoveryView {

    /**
     * Exports the image into the camera directory. Cache-type images are rebuilt by copyImageCache
     * under a generated cache name, and other types are copied unchanged under a generated base
     * name plus the suffix of their image type.
     */
    @Override
    public void showImageSelected(ImageInfo imageInfo) {
        if (imageInfo == null) {
            mView.showToast("数据异常");
            return;
        }
        mView.showLoadingDialogOfNoCancelable();
        addSubscribe(Observable.just(imageInfo)
                .map(info -> {
                    String exportPath;
                    // Paths are built by plain string concatenation, with no separator inserted
                    // between the directory and the name.
                    String exportDir = StoragePaths2.CAMERA_PATH;
                    FileUtil.createOrExistsDir(exportDir);
                    if (info.getImageType() == ImageType.IMAGECACHE) {
                        String cacheName = FileNameHelper.getCacheFileName();
                        exportPath = exportDir + cacheName;
                        FileCopyUtil.copyImageCache(info, exportPath);
                    } else {
                        String fileBaseName = FileNameHelper.getFileBaseName();
                        exportPath = exportDir + fileBaseName + info.getImageSuffix().getFileSuffix();
                        // This uses the outer imageInfo rather than the lambda's info, but
                        // Observable.just emits that same object, so both refer to one image.
                        FileUtils.copyFile(new File(imageInfo.getImgPath()), new File(exportPath));
                    }
                    return exportPath;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(@NonNull String path) {
                        mView.dismissLoadingDialogOfNoCancelable();
                        mView.showExportSuccess(path);
                        
                        SimplifyUtil.addLocalUseNum();
                        // The local use count always goes up after an export, but the check-mode
                        // free count is recorded only if the exported file really exists.
                        if (SimplifyUtil.checkMode()) {
                            if (FileUtil.getFile(path).exists()){
                                SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs BaseObserver's own handling first; only then is the
                        // dialog dismissed.
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialogOfNoCancelable();
                    }
                }));
    }

    @Override
    public void showMessage(String imageInfo) {
        File exportFile = new File(imageInfo);
        // The string is used as a file path. Counters and the success callback run only when the
        // scan reports true. Unlike showImageSelected, the check-mode record here comes before
        // addLocalUseNum and has no existence check.
        FileRecoverHelper.scanFileAndNotify(mView.getViewContext(), exportFile, flag -> {
            if (flag) {
                if (SimplifyUtil.checkMode()) {
                    SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
                }
                SimplifyUtil.addLocalUseNum();
                mView.showExportSuccess(imageInfo);
            }
        });
    }

    @Override
    public void showImageDetail(ImageInfo info) {
        if (info == null) {
            mView.showToast("数据异常");
            return;
        }
        mView.showLoadingDialogOfNoCancelable();
        addSubscribe(Observable.just(info)
                .map(info1 -> {
                    // deleteImages takes a list, so the single image is wrapped in one.
                    List<ImageInfo> cacheList = new ArrayList<>();
                    cacheList.add(info);
                    FileCopyUtil.deleteImages(cacheList);
                    // The 0 only signals that deletion finished; onNext ignores the value.
                    return 0;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Integer>(mView) {
                    @Override
                    public void onNext(@NonNull Integer flag) {
                        mView.dismissLoadingDialogOfNoCancelable();
                        // The event is posted only after deleteImages returns, so listeners
                        // see the files already gone.
                        RxBus.getDefault().post(new ImageInfoHolder2(info));
                        mView.showLoading();

                        ZldMobclickAgent.onEvent(mView.getViewContext(),
                                "Um_Event_DelSucceeded",
                                "Um_Key_ClickPosition",
                                "预览页",
                                "Um_Key_UserID",
                                SimplifyUtil.getUserId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialogOfNoCancelable();
                        // getMessage may be null, in which case the failure reason is logged as
                        // null.
                        ZldMobclickAgent.onEvent(mView.getViewContext(),
                                "Um_Event_DelFailed",
                                "Um_Key_ClickPosition",
                                "预览页",
                                "Um_Key_UserID",
                                SimplifyUtil.getUserId(),
                                "Um_Key_FailureReason",
                                e.getMessage());
                    }
                }));
    }

    @Override
    public void showImageRemoved(ImageInfo imageInfo) {
        if (imageInfo == null) {
            mView.showToast("数据异常");
            return;
        }
        mView.showLoadingDialogOfNoCancelable();
        // Produces a path for sharing. Cache-type images are first copied into the cache
        // directory, which is created if missing, while other types share their original path. The
        // resulting path goes out in a ShareFileEvent.
        addSubscribe(Observable.just(imageInfo)
                .map(info -> {
                    String imagePath;
                    if (info.getImageType() == ImageType.IMAGECACHE) {
                        String cacheDir = FileNameHelper.getCacheDir();
                        FileUtil.createOrExistsDir(cacheDir);
                        String cache = FileNameHelper.getCacheFileName();
                        imagePath = cacheDir + cache;
                        FileCopyUtil.copyImageCache(info, imagePath);
                    } else {
                        imagePath = info.getImgPath();
                    }
                    return imagePath;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onNext(@NonNull String s) {
                        mView.dismissLoadingDialogOfNoCancelable();
                        RxBus.getDefault().post(new ShareFileEvent(mView.getViewContext(), s));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialogOfNoCancelable();
                    }
                }));
    }

    @Override
    public void showError(String chatImage) {
        try {
            // The DocumentsContract route is taken only when PermissionChecker2 reports that tree
            // access is needed and that the string is a SAF URI. Otherwise the string is deleted
            // as a plain file path.
            if (PermissionChecker2.needsDocumentTreeAccess() && PermissionChecker2.isSafUri(chatImage)) {
                DocumentFile imagePath = DocumentResolver.getDocument(AppHolder.getApp(), chatImage);
                DocumentsContract.deleteDocument(AppHolder.getApp().getContentResolver(), imagePath.getUri());
            } else {
                FileUtil.deleteFile(chatImage);
            }
            FileSelectBean bean = new FileSelectBean();
            // In both branches the bean wraps a File built from the raw string, so in the SAF case
            // it holds the URI text as a path.
            File imagePath = new File(chatImage);
            bean.setFile(imagePath);
            bean.setSelected(true);
            RxBus.getDefault().post(new FileDelEvent(bean));
            mView.showLoading();
            ZldMobclickAgent.onEvent(mView.getViewContext(),
                    "Um_Event_DelSucceeded",
                    "Um_Key_ClickPosition",
                    "预览页",
                    "Um_Key_UserID",
                    SimplifyUtil.getUserId());
        } catch (Exception e) {
            // Any exception, including a null from getDocument, ends here. No event is
            // posted and no view state changes.
            ZldMobclickAgent.onEvent(mView.getViewContext(),
                    "Um_Event_DelFailed",
                    "Um_Key_ClickPosition",
                    "预览页",
                    "Um_Key_UserID",
                    SimplifyUtil.getUserId(),
                    "Um_Key_FailureReason",
                    e.getMessage());
        }
    }

    @Override
    public void feedBackAdd(String replyTel, String msgText) {
        mView.showLoadingDialog();
        // The data manager receives the message text first and the reply number second, the
        // reverse of this method's parameter order.
        addSubscribe(mDataManager.feedBackAdd(msgText, replyTel)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.dismissLoadingDialog();
                        // Only status 1 counts as success and opens the feedback-added view; the
                        // server message is shown as a toast either way.
                        if (baseResponse.getStatus() == 1) {
                            mView.showToast(baseResponse.getMsg());
                            mView.showFeedBackAdd();
                        } else {
                            mView.showToast(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the handlers above, this one uses ErrorHandlingObserver and the
                        // plain loading dialog instead of the non-cancelable one.
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                })
        );
    }
}
