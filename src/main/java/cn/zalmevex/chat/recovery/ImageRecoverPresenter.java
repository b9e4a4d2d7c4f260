/*
 * Presenter for the image recovery screens. Each operation wraps its work in an RxJava Observable,
 * composes it with RxUtils.rxSchedulerHelper, and subscribes a BaseObserver that reports to the
 * ScanView; the subscription is registered through addSubscribe. Selection lives on the ImageInfo
 * objects themselves: handleScanResult sets it, and counting, previewing, saving and the
 * bottom-bar actions read isSelect from the list they are given. Scanning begins only once storage
 * permission is held. Saving checks free space first, then copies the selected images into
 * StoragePaths2.CAMERA_PATH and announces each new file to the media scanner.
 */
package cn.zalmevex.chat.recovery;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageSuffix;
import cn.misatix.data.recover.core.recover.util.ImageType;
import cn.misatix.data.recover.core.utils.FileDirUtils;
import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.event.ShareFileEvent;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.util.concurrent.ForkJoinPool;
import org.apache.commons.io.FileUtils;

/**
 * 图片恢复控制层
 */
public class ImageRecoverPresenter extends BasePresenter<RecoveryContract.ScanView>
        implements
            RecoveryContract.ScanPresenter {

    @Override
    public void attachView(RecoveryContract.ScanView view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {

    }

    /**
     * 处理权限弹框
     */
    public PermissionDialog2 permissionDialog;
    /**
     * If storage permission is already held, only the loading view is shown. Otherwise the
     * dialog's click leads to requestStoragePermission, whose granted branch shows the same
     * loading view, so both paths end in showLoading.
     */
    @Override
    public void startScan() {
        if(PermissionHelper.hasStoragePermission()){
            mView.showLoading();
        }else {
            showPermissionDialog();
        }
    }

    /**
     * The dialog is built once per presenter and reused. The click listener is set again on every
     * show.
     */
    public void showPermissionDialog(){
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog2(mView.getViewContext(), PermissionHelper.getStoragePermissions());
        }
        permissionDialog.setOnDialogClickListener(() -> requestStoragePermission());
        permissionDialog.show();
    }
    /**
     * Counts the selected entries, skipping nulls, and passes the count to showStatus. For
     * example, [selected, null, unselected, selected] gives 2.
     */
    @Override
    public void recoverImages(List<ImageInfo> list) {

        addSubscribe(Observable.just(list)
                .map(imageInfos -> {
                    int selectCount = 0;
                    for (int i=0;i<imageInfos.size();i++){
                        if(imageInfos.get(i)!=null){
                            if(imageInfos.get(i).isSelect()){
                                selectCount++;
                            }
                        }
                    }
                    return selectCount;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Integer>(mView) {
                    @Override
                    public void onNext(Integer integer) {
                        mView.showStatus(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        String TAG = ImageRecoverPresenter.this.TAG;
                    }
                })
        )
        ;

    }

    /**
     * Collects the selected entries in list order, skipping nulls, into a new list of the same
     * ImageInfo objects, and passes it to showRecoveredImages.
     */
    @Override
    public void previewImages(List<ImageInfo> list) {

        addSubscribe(Observable.just(list)
                .map(imageInfos -> {
                    List<ImageInfo> selectList = new ArrayList<>();
                    for (int i=0;i<imageInfos.size();i++){
                        if(imageInfos.get(i)!=null){
                            if(imageInfos.get(i).isSelect()){
                                selectList.add(imageInfos.get(i));
                            }
                        }
                    }
                    return selectList;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<ImageInfo>>(mView) {
                    @Override
                    public void onNext(List<ImageInfo> selectList) {
                        mView.showRecoveredImages(selectList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        String TAG = ImageRecoverPresenter.this.TAG;
                    }
                })
        )
        ;

    }

    @Override
    public void saveImages(List<ImageInfo> imageInfos) {
        // The loop stops at the first selected image, so isSelect ends true exactly when some
        // image is selected. An empty list leaves it false and leads to the select-at-least-one
        // toast.
        boolean isSelect = false;
        for(ImageInfo imageInfo:imageInfos){
            isSelect = imageInfo.isSelect();
            if(isSelect){
                break;
            }
        }
        if(isSelect){
            // Sums the sizes of the selected images only. For example, selected sizes 3,000,000
            // and 2,000,000 give 5,000,000, which must not exceed FileCopyUtil.getFreeSpace() for
            // recovery to start.
            long totalSize = 0;
            for(ImageInfo info:imageInfos){
                if(info.isSelect()){
                    totalSize = totalSize + info.getImgSize();
                }
            }
            if(totalSize> FileCopyUtil.getFreeSpace()){
                mView.showToast("手机存储空间不足,请您清理后恢复!");
            }else{
                recoverSelectedImages(imageInfos);

            }
        }else{
            mView.showToast("请您至少选择一张恢复");
        }
    }

    /**
     * Sets every image's select flag to isSelect, changing the given objects in place, and passes
     * a new list of the same objects to showImages. Every later method that reads isSelect then
     * sees the choice for all images.
     */
    @Override
    public void handleScanResult(boolean isSelect, List<ImageInfo> imageInfos) {

        addSubscribe(Observable.just(imageInfos)
                .map(imageInfoList -> {
                    List<ImageInfo> infos = new ArrayList<>();
                    for (int i=0;i<imageInfoList.size();i++){
                        ImageInfo info = imageInfoList.get(i);
                        if(isSelect){
                            //是
                            info.setSelect(true);
                        }else{
                            //否
                            info.setSelect(false);
                        }
                        infos.add(info);
                    }
                    return infos;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<ImageInfo>>(mView) {
                    @Override
                    public void onNext(List<ImageInfo> selectList) {
                        mView.showImages(selectList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        String TAG = ImageRecoverPresenter.this.TAG;
                    }
                })
        )
        ;
    }



    /**
     * Runs one FileDirUtils task per path on a ForkJoinPool created for this call and adds up the
     * long each invoke returns. The total goes to showFileCount; on error the loading dialog is
     * dismissed and the scan failure string is shown.
     */
    @Override
    public void removePaths(List<String> pathList) {
        addSubscribe(Observable.create((ObservableEmitter<Integer> e) -> {
            ForkJoinPool fjpool = new ForkJoinPool();
            int totalSize = 0;
            for(String path:pathList){
                FileDirUtils fileDirUtils = new FileDirUtils(new File(path));
                long fileSize = fjpool.invoke(fileDirUtils);
                // The running total is an int, and each sum is narrowed back to int, so a total
                // above Integer.MAX_VALUE wraps.
                totalSize = (int) (totalSize+fileSize);
            }
            e.onNext(totalSize);
            e.onComplete();
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Integer>(mView) {
                    @Override
                    public void onNext(Integer integer) {
                        String text = "total:"+integer;
                        mView.showFileCount(integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                        mView.showToast(mView.getViewContext().getString(R.string.scan_file_fail));
                    }
                }));
    }
    /**
     * requestEachCombined emits one Permission, which is granted only when both storage
     * permissions are granted. A refusal with shouldShowRequestPermissionRationale false, the case
     * Android reports after the user chose not to be asked again, shows the refusal toast; any
     * other refusal shows nothing.
     */
    private void requestStoragePermission() {
        addSubscribe(rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Permission>(mView) {

                    @Override
                    public void onNext(Permission permissionModel) {
                        if (permissionModel.granted) {
                            mView.showLoading();
                        } else if (!permissionModel.shouldShowRequestPermissionRationale) {
                            ToastUtil.show(mView.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    /**
     * Measures the list and passes two numbers on as one "a;b" string. a is the scroll range minus
     * the visible extent, the farthest the list can scroll; b is the extent minus the height of
     * iv. onNext splits the string back and scrolls by height scaled by a/b.
     */
    public void autoScrollList(RecyclerView mRecyclerView, ImageView iv, float height) {
        addSubscribe(Observable.create((ObservableEmitter<String> e) -> {
            int range = mRecyclerView.computeVerticalScrollRange();
            int extend = mRecyclerView.computeVerticalScrollExtent();
            int offset = mRecyclerView.computeVerticalScrollOffset();
            e.onNext((range - extend) + ";" + (extend - iv.getHeight()));
            e.onComplete();
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<String>(mView) {

                    @Override
                    public void onNext(String r) {
                        String[] sts = r.split(";");
                        int a = Integer.valueOf(sts[0]);
                        int b = Integer.valueOf(sts[1]);
                        try {
                            // Example: range 5000, extent 1000 and an iv 200 high give a = 4000
                            // and b = 800. A height of 30 then scrolls the list by 5 × 30 = 150
                            // pixels.
                            mRecyclerView.scrollBy(0, (int) ((a * 1.0f / b) * height));
                        } catch (Exception se) {
                            se.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                }));
        if(mRecyclerView.isComputingLayout()){

        }
    }

    /**
     * The images the user ticked, for the action the bottom bar asked for (1 recover, 2 delete,
     * 3 share). Only the first freeNum images of the list are free to recover: a selection
     * reaching past them opens the VIP guide for a user without VIP.
     */
    public void handleSelected(List<ImageInfo> list, int type, int freeNum) {
        List<ImageInfo> selected = new ArrayList<>();
        boolean pastFree = false;
        for (int i = 0; i < list.size(); i++) {
            ImageInfo info = list.get(i);
            if (info != null && info.isSelect()) {
                selected.add(info);
                // pastFree becomes true when any selected image sits at index freeNum or later.
                // With freeNum 3, selections at indexes 1 and 4 set it; selections at 0 and 2 do
                // not.
                pastFree |= i >= freeNum;
            }
        }
        // Only a recover request (type 1) is held back, and only when freeNum is positive and
        // SimplifyUtil.checkIsGoh() returns false, so freeNum 0 sets no limit. In every other case
        // the selected images go to onActionClick with the type unchanged.
        if (type == 1 && freeNum > 0 && pastFree && !SimplifyUtil.checkIsGoh()) {
            mView.showMaxNumVipGuide(freeNum);
            return;
        }
        mView.onActionClick(selected, type);
    }

    /**
     * Shows the loading dialog and deletes through FileCopyUtil inside the Observable. It then
     * dismisses the dialog and passes the same list to onDeleteSuccess.
     */
    public void deleteImages(List<ImageInfo> list) {
        mView.showLoadingDialog();
        addSubscribe(Observable.just(list)
                .map(images -> {
                    FileCopyUtil.deleteImages(images);
                    return images;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<ImageInfo>>(mView) {
                    @Override
                    public void onNext(List<ImageInfo> images) {
                        mView.dismissLoadingDialog();
                        mView.onDeleteSuccess(images);
                    }
                }));
    }

    /**
     * An image found inside a cache file is cut out into the cache folder first.
     */
    public void shareImage(ImageInfo info) {
        // toShareFile runs inside the Observable, so a cache image is extracted before the
        // ShareFileEvent with the file's absolute path is posted on RxBus.
        addSubscribe(Observable.just(info)
                .map(this::toShareFile)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<File>(mView) {
                    @Override
                    public void onNext(File file) {
                        RxBus.getDefault().post(new ShareFileEvent(mView.getViewContext(), file.getAbsolutePath()));
                    }
                }));
    }

    public void shareImages(List<ImageInfo> list) {
        // Each image is resolved by toShareFile in list order, and all the resulting files go to
        // FileShareUtils.shareMultipleImages in one call.
        addSubscribe(Observable.just(list)
                .map(images -> {
                    List<File> files = new ArrayList<>();
                    for (ImageInfo info : images) {
                        files.add(toShareFile(info));
                    }
                    return files;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<File>>(mView) {
                    @Override
                    public void onNext(List<File> files) {
                        FileShareUtils.shareMultipleImages(mView.getViewContext(), files);
                    }
                }));
    }

    /**
     * Packs the images into fileName.zip in the cache folder and shares that.
     */
    public void shareZip(List<ImageInfo> list, String fileName) {
        mView.showLoadingDialog();
        addSubscribe(Observable.just(list)
                .map(images -> {
                    // The archive name depends only on fileName, so a later call with the same
                    // fileName overwrites the earlier zip.
                    File zip = new File(FileNameHelper.getCacheDir(), fileName + ".zip");
                    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                        byte[] buffer = new byte[64 * 1024];
                        for (ImageInfo info : images) {
                            File file = toShareFile(info);
                            // Entries take the plain file name. Two images with the same file name
                            // make putNextEntry throw ZipException, which ends in onError and
                            // dismisses the loading dialog.
                            out.putNextEntry(new ZipEntry(file.getName()));
                            try (FileInputStream in = new FileInputStream(file)) {
                                // Copies through the 64 KiB buffer until read returns -1 at end of
                                // file.
                                for (int n; (n = in.read(buffer)) > 0; ) {
                                    out.write(buffer, 0, n);
                                }
                            }
                            out.closeEntry();
                        }
                    }
                    // The try-with-resources block has closed the ZipOutputStream by this point,
                    // which completes the archive before the file is handed on.
                    return zip;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<File>(mView) {
                    @Override
                    public void onNext(File zip) {
                        mView.dismissLoadingDialog();
                        RxBus.getDefault().post(new ShareFileEvent(mView.getViewContext(), zip.getAbsolutePath()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                }));
    }

    private File toShareFile(ImageInfo info) {
        // Any type other than IMAGECACHE is shared from its own path. A cache image is copied by
        // FileCopyUtil.copyImageCache into a new file in the cache folder, which is created first
        // if missing.
        if (info.getImageType() != ImageType.IMAGECACHE) {
            return new File(info.getImgPath());
        }
        FileUtil.createOrExistsDir(FileNameHelper.getCacheDir());
        String path = FileNameHelper.getCacheDir() + FileNameHelper.getCacheFileName();
        FileCopyUtil.copyImageCache(info, path);
        return new File(path);
    }

    /**
     * The old photo list's filter: timeFilter true applies the startTime..endTime range.
     */
    public void filterImages(List<ImageInfo> list, int sortType, long startTime, long endTime, long minSize,
                             long maxSize, String typeName, boolean timeFilter, boolean all, int source) {
        // timeFilter is inverted into timeAll, so true applies the date range. fileType is 0 and
        // all six exclusion flags are false, so only time, size, format and source filter here.
        filterImages(list, sortType, startTime, endTime, minSize, maxSize, typeName, !timeFilter, all, source, 0,
                false, false, false, false, false, false);
    }

    /**
     * Sorts and filters the scan result off the main thread. sortType: -1 as found, 0 largest
     * first, 1 smallest first, 2 newest first, 3 oldest first; maxSize -1 means no upper bound;
     * typeName "全部" keeps every format; source 0 keeps every folder. The six flags leave out
     * stickers, adverts, avatars, icons, images already in the album and animated images. The
     * screen shows its loading view before it asks; it is hidden here when the list is ready.
     */
    public void filterImages(List<ImageInfo> list, int sortType, long startTime, long endTime, long minSize,
                             long maxSize, String typeName, boolean timeAll, boolean all, int source, int fileType,
                             boolean noSticker, boolean noAdvert, boolean noAvatar, boolean noIcon, boolean noAlbum,
                             boolean noAnimated) {
        addSubscribe(Observable.just(list)
                .map(images -> {
                    List<ImageInfo> filtered = new ArrayList<>();
                    for (ImageInfo info : images) {
                        // The path is lowercased once, so every contains check below and in
                        // matchesImageSource ignores case.
                        String path = info.getImgPath().toLowerCase();
                        // An image is skipped when any test fails. The time range and minSize are
                        // inclusive at their ends, maxSize -1 lifts the upper bound, and the
                        // format check compares the suffix to typeName ignoring case. noIcon drops
                        // images whose width and height are both 200 or less, e.g. 200x150 but not
                        // 201x150.
                        if ((!timeAll && (info.getCreateTime() < startTime || info.getCreateTime() > endTime))
                                || info.getImgSize() < minSize || (maxSize != -1 && info.getImgSize() > maxSize)
                                || (!"全部".equals(typeName) && !info.getImageSuffix().getSuffix().equalsIgnoreCase(typeName))
                                || !matchesImageSource(path, source)
                                || (noSticker && (path.contains("emoji") || path.contains("sticker")))
                                || (noAdvert && (path.contains("splash") || path.contains("advert")))
                                || (noAvatar && (path.contains("avatar") || path.contains("head")))
                                || (noIcon && info.getImgWidth() <= 200 && info.getImgHeight() <= 200)
                                || (noAlbum && path.contains("/dcim/"))
                                || (noAnimated && info.getImageSuffix() == ImageSuffix.GIF)) {
                            continue;
                        }
                        filtered.add(info);
                    }
                    // Both sorts are ascending and stable; sortType 0 and 2 then reverse the list
                    // to descending. For example, sizes 5, 1, 3 become 1, 3, 5 and then 5, 3, 1.
                    // Any other sortType keeps the input order.
                    if (sortType == 0 || sortType == 1) {
                        Collections.sort(filtered, (a, b) -> Long.compare(a.getImgSize(), b.getImgSize()));
                    } else if (sortType == 2 || sortType == 3) {
                        Collections.sort(filtered, (a, b) -> Long.compare(a.getCreateTime(), b.getCreateTime()));
                    }
                    if (sortType == 0 || sortType == 2) {
                        Collections.reverse(filtered);
                    }
                    return filtered;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<ImageInfo>>(mView) {
                    @Override
                    public void onNext(List<ImageInfo> filtered) {
                        // The caller's loading view is hidden on success and on error alike.
                        mView.hideLoading();
                        mView.showFilterList(filtered);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoading();
                        mView.showToast("筛选异常");
                    }
                }));
    }

    /**
     * Source codes of the photo source popup: 1 chat, 2 other, 3 moments, 4 favourites, 5 QQ zone,
     * 6 QQ/TIM, 7 WeChat, 8 album, 9 DingTalk, 10 avatars, 11 screenshots, 12 app caches.
     */
    private boolean matchesImageSource(String path, int source) {
        boolean qq = path.contains("com.tencent.mobileqq") || path.contains("com.tencent.tim") || path.contains("tencent/qq");
        boolean wechat = path.contains("com.tencent.mm") || path.contains("tencent/micromsg");
        switch (source) {
            case 1:
                return qq || wechat;
            case 2:
                return !qq && !wechat;
            case 3:
                return path.contains("/sns");
            case 4:
                return path.contains("favorite");
            case 5:
                return path.contains("qzone");
            case 6:
                return qq;
            case 7:
                return wechat;
            case 8:
                return path.contains("/dcim/");
            case 9:
                return path.contains("dingtalk") || path.contains("com.alibaba.android.rimet");
            case 10:
                return path.contains("avatar") || path.contains("head");
            case 11:
                return path.contains("screenshot");
            case 12:
                return path.contains("/android/data/") || path.contains("cache");
            default:
                return true;
        }
    }

    /**
     * mDataManager takes content before contact, the reverse of this method's parameter order. The
     * response message is toasted whatever the status, and showFeedBackAdd follows only for status
     * 1.
     */
    public void feedBackAdd(String contact, String content) {
        mView.showLoadingDialog();
        addSubscribe(mDataManager.feedBackAdd(content, contact)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.dismissLoadingDialog();
                        mView.showToast(response.getMsg());
                        if (response.getStatus() == 1) {
                            mView.showFeedBackAdd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                }));
    }

    /**
     * Copies each selected image into StoragePaths2.CAMERA_PATH and reports through one stream of
     * mixed items: a String path after each saved image, then a single Integer with the number
     * saved. Progress counts non-null entries against the full list size, nulls included. With 4
     * entries, the second non-null one gives 2 × 100 / 4 = 50 percent.
     */
    private void recoverSelectedImages(List<ImageInfo> imageInfos){
        mView.showWheelProgressDialog(0,"正在努力恢复，请稍等......");
        addSubscribe(
                Observable.create((ObservableEmitter<Object> e) -> {
                    // The output directory is created before the loop, and createOrExistsDir repeats
                    // the check for each image.
                    final File f = new File(StoragePaths2.CAMERA_PATH);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    int total = 0;
                    int recovered = 0;
                    for (ImageInfo imageInfo : imageInfos) {
                        if (imageInfo == null) {
                            continue;
                        }
                        total ++;
                        if (imageInfo.isSelect()) {
                            int percentSelect = total*100/imageInfos.size();
                            FileUtil.createOrExistsDir(StoragePaths2.CAMERA_PATH);
                            String postFix = imageInfo.getImageSuffix().getFileSuffix();
                            // The name joins the type ordinal, width x height, the running count
                            // and the current time, e.g. img_<ordinal>_1080x1920_3_<millis> plus
                            // the format's file suffix. Two images of the same size in one run
                            // therefore still differ by count.
                            String outPath = StoragePaths2.CAMERA_PATH + File.separator + "img_" + imageInfo.getImageType().ordinal()
                                    + "_" + imageInfo.getImgWidth() + "x" + imageInfo.getImgHeight() + "_" + total + "_" + System.currentTimeMillis() + postFix;

                            if (imageInfo.getImageType() == ImageType.IMAGE) {
                                // 直接拷贝文件
                                try {
                                    FileUtils.copyFile(new File(imageInfo.getImgPath()), new File(outPath));
                                    recovered++;
                                    mView.showWheelProgressDialog(percentSelect,"正在努力恢复，已恢复"+recovered+"张照片");
                                    e.onNext(outPath);
                                } catch (Exception se) {
                                    se.printStackTrace();
                                }
                            } else if (imageInfo.getImageType() == ImageType.IMAGECACHE) {
                                // A cache image counts only when copyImageCache reports success.
                                // Types other than IMAGE and IMAGECACHE produce no output.
                                boolean isSaved = FileCopyUtil.copyImageCache(imageInfo, outPath);
                                String come = "b:" + isSaved;
                                if (isSaved) {
                                    recovered++;
                                    mView.showWheelProgressDialog(percentSelect,"正在努力恢复，已恢复"+recovered+"张照片");
                                    e.onNext(outPath);
                                }
                            }
                        }
                    }
                    // The Integer count is emitted after every path, so the progress wheel closes
                    // only once all saved files have been announced.
                    e.onNext(recovered);
                    e.onComplete();
                })
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseObserver<Object>(mView) {
                            // On failure both the loading dialog and the progress wheel are
                            // closed.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                                mView.dismissLoadingDialog();
                                mView.closeWheelProgressDialog();
                            }

                            @Override
                            public void onNext(Object o) {
                                // Each saved file is announced with
                                // ACTION_MEDIA_SCANNER_SCAN_FILE. The final Integer closes the
                                // wheel and shows the count.
                                if(o instanceof String){
                                    String outpath = (String) o;
                                    mView.getViewContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outpath))));
                                }else if(o instanceof Integer){
                                    mView.closeWheelProgressDialog();
                                    int  total = (int) o;
                                    String text = "total:"+total;
                                    mView.showProgress(total);

                                }
                            }
                        })
                );

    }

}
