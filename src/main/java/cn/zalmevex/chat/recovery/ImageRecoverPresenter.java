package cn.zalmevex.chat.recovery;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageType;
import cn.misatix.data.recover.core.utils.FileDirUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;

/**
 * 图片恢复控制层
 */
public class ImageRecoverPresenter extends BasePresenter<RecoveryContract.ScanView>
        implements
            RecoveryContract.ScanPresenter {

    @Override
    public void attachView(RecoveryContract.ScanView view) {
        super.attachView(view);
        // Runs after the base attach so the view is already set.
        registerEvent();
    }

    private void registerEvent() {

    }

    /**
     * 处理权限弹框
     */
    public PermissionDialog2 permissionDialog;
    @Override
    public void startScan() {
        // With storage permission the scan starts at once; otherwise the user is asked first.
        if(PermissionHelper.hasStoragePermission()){
            mView.showLoading();
        }else {
            showPermissionDialog();
        }
    }

    public void showPermissionDialog(){
        // The dialog is built once and reused; only the click listener is set again on each show.
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog2(mView.getViewContext(), PermissionHelper.getStoragePermissions());
        }
        permissionDialog.setOnDialogClickListener(() -> requestStoragePermission());
        permissionDialog.show();
    }
    @Override
    public void recoverImages(List<ImageInfo> list) {

        addSubscribe(Observable.just(list)
                .map(imageInfos -> {
                    int selectCount = 0;
                    for (int i=0;i<imageInfos.size();i++){
                        // Null entries are skipped and not counted.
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

    @Override
    public void previewImages(List<ImageInfo> list) {

        addSubscribe(Observable.just(list)
                .map(imageInfos -> {
                    List<ImageInfo> selectList = new ArrayList<>();
                    for (int i=0;i<imageInfos.size();i++){
                        // Null entries are skipped, and selected items keep their original order.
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
        boolean isSelect = false;
        // Stops at the first selected item, so isSelect stays false only when nothing is selected
        // or the list is empty.
        for(ImageInfo imageInfo:imageInfos){
            isSelect = imageInfo.isSelect();
            if(isSelect){
                break;
            }
        }
        if(isSelect){
            long totalSize = 0;
            for(ImageInfo info:imageInfos){
                if(info.isSelect()){
                    totalSize = totalSize + info.getImgSize();
                }
            }
            // Recovery goes ahead only if the summed size of the selected images fits in free
            // space. For example, selected images of 3 MB and 5 MB need at least 8 MB free.
            if(totalSize> FileCopyUtil.getFreeSpace()){
                mView.showToast("手机存储空间不足,请您清理后恢复!");
            }else{
                recoverSelectedImages(imageInfos);

            }
        }else{
            mView.showToast("请您至少选择一张恢复");
        }
    }

    @Override
    public void handleScanResult(boolean isSelect, List<ImageInfo> imageInfos) {

        addSubscribe(Observable.just(imageInfos)
                .map(imageInfoList -> {
                    // The same ImageInfo objects are changed in place and collected into a new
                    // list, so holders of the original list also see the new selection.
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



    @Override
    public void removePaths(List<String> pathList) {
        addSubscribe(Observable.create((ObservableEmitter<Integer> e) -> {
            // A new pool is created on every call.
            ForkJoinPool fjpool = new ForkJoinPool();
            int totalSize = 0;
            for(String path:pathList){
                FileDirUtils fileDirUtils = new FileDirUtils(new File(path));
                long fileSize = fjpool.invoke(fileDirUtils);
                // Each long size is added and then cast to int, so totals above int range are
                // truncated.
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
                        mView.showToast(mView.getViewContext().getString(StringRes.scan_file_fail));
                    }
                }));
    }
    private void requestStoragePermission() {
        // Read and write storage permissions are requested together in one call.
        addSubscribe(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new ViewObserver<PermissionResult>(mView) {

                    @Override
                    public void onNext(PermissionResult permissionModel) {
                        // When permission is denied and the system will no longer show a
                        // rationale, a toast tells the user. A plain denial shows nothing.
                        if (permissionModel.granted) {
                            mView.showLoading();
                        } else if (!permissionModel.shouldShowRationale) {
                            ToastUtil.show(mView.getViewContext().getResources().getString(StringRes.permission_refuse_write_and_read));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    public void autoScrollList(RecyclerView mRecyclerView, ImageView iv, float height) {
        addSubscribe(Observable.create((ObservableEmitter<String> e) -> {
            int range = mRecyclerView.computeVerticalScrollRange();
            int extend = mRecyclerView.computeVerticalScrollExtent();
            int offset = mRecyclerView.computeVerticalScrollOffset();
            // Emits the scrollable distance and the visible height minus the image view height,
            // joined with ';' and split again in onNext.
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
                            // Scrolls by a / b of the given height. For example, range 3000,
                            // extent 1000, image view height 200 and height 40 give 2000 / 800 *
                            // 40 = 100 pixels.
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

    private void recoverSelectedImages(List<ImageInfo> imageInfos){
        mView.showWheelProgressDialog(0,"正在努力恢复，请稍等......");
        addSubscribe(
                Observable.create((ObservableEmitter<Object> e) -> {
                    // The output directory is created before the loop, and ensureDirectory repeats
                    // the check for each image.
                    final File f = new File(StoragePaths2.CAMERA_PATH);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    int total = 0;
                    for (ImageInfo imageInfo : imageInfos) {
                        if (imageInfo == null) {
                            continue;
                        }
                        // total counts every non-null entry, selected or not, so it also serves as
                        // the position in the list.
                        total ++;
                        if (imageInfo.isSelect()) {
                            // Progress is measured against the whole list: the 3rd of 4 entries
                            // reports 75 percent.
                            int percentSelect = total*100/imageInfos.size();
                            FileUtil.createOrExistsDir(StoragePaths2.CAMERA_PATH);
                            String postFix = imageInfo.getImageSuffix().getFileSuffix();
                            // The type ordinal, dimensions, position and current time go into the
                            // name, so names stay unique within one run.
                            String outPath = StoragePaths2.CAMERA_PATH + File.separator + "img_" + imageInfo.getImageType().ordinal()
                                    + "_" + imageInfo.getImgWidth() + "x" + imageInfo.getImgHeight() + "_" + total + "_" + System.currentTimeMillis() + postFix;

                            // Only IMAGE and IMAGECACHE types are written; other types are passed
                            // over.
                            if (imageInfo.getImageType() == ImageType.IMAGE) {
                                // 直接拷贝文件
                                try {
                                    FileUtil.copyFile(new File(imageInfo.getImgPath()), new File(outPath));
                                    mView.showWheelProgressDialog(percentSelect,"正在努力恢复，已恢复"+total+"张照片");
                                    e.onNext(outPath);
                                } catch (Exception se) {
                                    se.printStackTrace();
                                }
                            } else if (imageInfo.getImageType() == ImageType.IMAGECACHE) {
                                boolean isSaved = FileCopyUtil.copyImageCache(imageInfo, outPath);
                                String come = "b:" + isSaved;
                                mView.showWheelProgressDialog(percentSelect,"正在努力恢复，已恢复"+total+"张照片");
                                e.onNext(outPath);
                            }
                        }
                    }
                    // The Integer emitted last marks completion; the subscriber tells it apart
                    // from the String paths by type.
                    e.onNext(total);
                    e.onComplete();
                })
                        .compose(RxUtils.rxSchedulerHelper())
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
                                if(o instanceof String){
                                    String outpath = (String) o;
                                    // Each recovered file is announced to the media scanner so
                                    // that galleries pick it up.
                                    mView.getViewContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(outpath))));
                                }else if(o instanceof Integer){
                                    // The progress dialog closes only on the final Integer, after
                                    // all paths have been emitted.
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
