/*
 * Drives an image recovery screen: startScan shows loading when storage permission is already
 * held, and otherwise shows a PermissionDialog2 whose click starts a combined read/write
 * permission request. onImagesFound checks that at least one image is selected and that their
 * total size fits in free space, then recoverSelectedImages copies each selected image inside an
 * Observable. That observable emits each new file path as a String and finally the recovered count
 * as an Integer, and the observer tells them apart by type. calculateFilesSize sums a
 * per-directory value from FileDirUtils tasks on a ForkJoinPool and passes the total to the view.
 */
package cn.zalmevex.chat.recovery;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageType;
import cn.misatix.data.recover.core.utils.FileDirUtils;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import org.apache.commons.io.FileUtils;

/**
 * Presenter that checks storage permission, copies selected images into StoragePaths2.CAMERA_PATH
 * and counts files in given directories.
 */
public class ImageRecoveryPresenter extends BasePresenter<RecoveryContract2.View2> implements RecoveryContract2.Presenter {
    /**
     * Created lazily by showPermissionDialog and reused on later calls.
     */
    public PermissionDialog2 confirmDialog;

    private void registerEvent() {

    }

    /**
     * 计算每张选择的图片大小,判断磁盘空间是否够用
     */
    @Override
    public void onImagesFound(List<ImageInfo> mImgList) {
            // The loop stops at the first selected entry, so value is true only when some image is
            // selected; an empty list leaves it false and leads to the select-at-least-one toast.
            boolean value = false;
            for (ImageInfo info : mImgList) {
                value = info.isSelect();
                if (value) {
                    break;
                }
            }
            if (value) {
                // Sizes are summed as a long and compared with FileCopyUtil.getFreeSpace();
                // recovery starts only if the selected total does not exceed it.
                long sumSize = 0;
                for (ImageInfo info : mImgList) {
                    if (info.isSelect()) {
                        sumSize += info.getImgSize();
                    }
                }
                if (sumSize > FileCopyUtil.getFreeSpace()) {
                    mView.showToast("手机存储空间不足,请您清理后恢复!");
                    return;
                }
                // 自动打开进度条
                recoverSelectedImages(mImgList);
            } else {
                mView.showToast("请您至少选择一张恢复");

            }

    }

    /**
     * 恢复删除的文件到指定的文件夹
     */
    private void recoverSelectedImages(List<ImageInfo> mImgList) {
        // The dialog opens at 0 before any work starts; later updates come from inside the emitter
        // as each image is copied.
        mView.showWheelProgressDialog(0,"正在努力恢复，请稍等......");
        addSubscribe(Observable.create(emitter -> {
            int count = 0;
            int recovered = 0;
            // 恢复删除的文件到指定的文件夹
            File parentFile = new File(StoragePaths2.CAMERA_PATH);
            // The target directory, including parents, is created before the loop; the per-image
            // createOrExistsDir call repeats the check.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            for (ImageInfo info : mImgList) {
                // Null entries are skipped without counting, so they lower the final progress:
                // with one null among four entries, the last copy reports 3 * 100 / 4 = 75.
                if (info == null) {
                    continue;
                }
                // count grows for every non-null entry, selected or not. Progress therefore
                // reaches 100 at the end of the list: the 3rd of 4 entries gives 3 * 100 / 4 = 75.
                // The dialog text and the final emitted value use recovered, which counts only copied images.
                count++;
                if (info.isSelect()) {
                    int progress = count * 100 / mImgList.size();
                    FileUtil.createOrExistsDir(StoragePaths2.CAMERA_PATH);
                    // The name joins the type ordinal, width x height, list position and current
                    // millis, so images with the same dimensions in one run still get distinct
                    // files.
                    String target = StoragePaths2.CAMERA_PATH + File.separator
                            + "img_" + info.getImageType().ordinal() + "_"
                            + info.getImgWidth() + "x"+ info.getImgHeight() +"_" + count + "_"
                            + System.currentTimeMillis() + info.getImageSuffix().getFileSuffix();
                    // Only the IMAGE and IMAGECACHE types are handled; a selected entry of any
                    // other type is passed over with no copy and no progress update.
                    if (info.getImageType() == ImageType.IMAGE) {
                        try {
                            // A failed copy is logged and skipped: recovered is not raised, no
                            // path is emitted, and the loop goes on with the next entry.
                            FileUtils.copyFile(new File(info.getImgPath()), new File(target));
                            recovered++;
                            mView.showWheelProgressDialog(progress,"正在努力恢复，已恢复" + recovered + "张照片");
                            emitter.onNext(target);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (info.getImageType() == ImageType.IMAGECACHE) {

                        // Cache entries are written by FileCopyUtil.copyImageCache; only a true
                        // result counts as recovered and has its path emitted.
                        boolean isSaved = FileCopyUtil.copyImageCache(info, target);
                        String newPath = "b:"+ isSaved;
                        if (isSaved) {
                            recovered++;
                            mView.showWheelProgressDialog(progress,"正在努力恢复，已恢复" + recovered + "张照片");
                            emitter.onNext(target);
                        }
                    }

                }
            }
            // The Integer comes after every path String, even when nothing was recovered, so the
            // observer closes the progress dialog only once the loop has finished.
            emitter.onNext(recovered);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Object>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        mView.dismissLoadingDialog();
                        mView.closeWheelProgressDialog();
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each recovered file is announced with ACTION_MEDIA_SCANNER_SCAN_FILE so
                        // the system media database picks it up.
                        if (o instanceof  String){
                            String path = (String) o;
                            /*让图片的修改通知系统数据库*/
                            mView.getViewContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(new File(path) )));
                        }else if (o instanceof Integer){
                            mView.closeWheelProgressDialog();
                            int total = (int) o;
                            String totalText = "total:"+ total;
                            mView.showProgress(total);
                        }

                    }
                }));
    }

    @Override
    public void startScan() {
        // With permission already held the scan starts at once; without it, the dialog click leads
        // to requestStoragePermission.
        if (PermissionHelper.hasStoragePermission()) {
            mView.showLoading();
        }else {
            showPermissionDialog();
        }
    }

    private void requestStoragePermission() {
        // requestEachCombined merges both permissions into one Permission, so granted is true only
        // when both are granted.
        addSubscribe(rxPermissions
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ErrorHandlingObserver<Permission>(mView) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Permission pd) {
                        if (pd.granted) {
                            mView.showLoading();
                        } else {
                            // A toast appears only for a denial that comes without a rationale
                            // flag; a denial that still allows a rationale shows nothing.
                            if (!pd.shouldShowRequestPermissionRationale) {
                                ToastUtil.show(mView.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                            }
                        }
                    }
                }));
    }


    @Override
    public void attachView(RecoveryContract2.View2 view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * 统计文件数量
     */
    public void calculateFilesSize(List<String> list) {

        addSubscribe(Observable.<Integer>create(emitter -> {
            // A new pool is created on each call; invoke blocks until the directory task finishes
            // and returns its long result.
            ForkJoinPool forkJoinPool = new ForkJoinPool();
            int totalSize = 0;
            for (String path : list) {
                File dir = new File(path);

                FileDirUtils fileSizeUtils = new FileDirUtils(dir);
                long size = forkJoinPool.invoke(fileSizeUtils);
                // Dividing by 1L leaves size unchanged, and the compound assignment narrows the
                // long sum back to int.
                totalSize += size / 1L;
            }
            // A single Integer is emitted for the whole list; an empty list emits 0.
            emitter.onNext(totalSize);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Integer>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                        mView.showToast(mView.getViewContext().getString(R.string.scan_file_fail));
                    }

                    @Override
                    public void onNext(Integer total) {
                        String totalText = "total:"+ total;
                        mView.showResultCount(total);
                    }
                }));
    }


    public void showPermissionDialog() {
        if (confirmDialog == null) {
            confirmDialog = new PermissionDialog2(mView.getViewContext(), PermissionHelper.getStoragePermissions());
        }
        // The listener is set on every call, replacing the previous one, so a reused dialog still
        // starts the permission request when clicked.
        confirmDialog.setOnDialogClickListener(() -> {
            requestStoragePermission();
        });
        confirmDialog.show();
    }
}
