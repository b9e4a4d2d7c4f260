/*
 * Runs two background jobs for a view and reports their progress back to it: restoring a list of
 * files, and scanning folder trees for files with wanted extensions. Each job is an
 * Observable.create body passed through RxUtils.rxSchedulerHelper, and its subscription is
 * registered with addSubscribe. The scan reports every match straight to the view through
 * onFileScanned as it is found. The list it emits stays empty and serves only as the end signal
 * that closes the loading dialog.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyAccountNumUtil;
import cn.misatix.data.http.core.utils.SimplifySetConfigUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.recover.core.recover.dao.ImageScanDataDao;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FileRecoverPresenter extends BasePresenter<FileRecoverContract.View> implements FileRecoverContract.Presenter {

    public void recoverFiles(List<File> mRecoverFiles) {
        // The dialog opens at 0 before the background work is subscribed, so it shows even when
        // the list is empty.
        mView.showWheelProgressDialog(0, "正在努力恢复，请稍等......");
        addSubscribe(Observable.<Boolean>create(e -> {
                    int i = 0;
                    for (File file : mRecoverFiles) {
                        // The callback counts a use against the free quota only when the restore
                        // succeeded and check mode is on.
                        FileRecoverHelper.recoverFile(mView.getViewContext(), file, isOk -> {
                            if (isOk && SimplifyUtil.checkMode()) {
                                // 验证模式
                                SimplifyAccountNumUtil.recordRecoverFreeNumOfCheckMode();
                            }
                        });
                        // Progress is taken before i is incremented, so it reflects files already
                        // handled: with 4 files it reads 0, 25, 50 and 75, and never 100 inside
                        // the loop. An empty list skips the loop, so this division is never
                        // reached with size 0.
                        int progress = i * 100 / mRecoverFiles.size();
                        mView.showWheelProgressDialog(progress, "正在努力恢复，已恢复" + i + "个文件");
                        i++;
                    }
                    // The single true emission is what makes onNext close the dialog and report
                    // completion.
                    e.onNext(true);
                    e.onComplete();
                }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>(null) {
                    @Override
                    public void onNext(Boolean o) {
                        FileRecoverPresenter.this.mView.closeWheelProgressDialog();
                        FileRecoverPresenter.this.mView.onRecoverFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog is closed, but onRecoverFinished is not called.
                        super.onError(e);
                        e.printStackTrace();
                        FileRecoverPresenter.this.mView.closeWheelProgressDialog();
                    }
                }));
    }

    @Override
    public void scanFiles(List<String> scanPath, List<String> fileTypes) {
        addSubscribe(Observable.<List<File>>create(e -> {
            List<File> allScanFiles = new ArrayList<>();
            for (String path : scanPath) {
                File sdcardDir = new File(path);
                // Paths that are not directories are skipped without any report.
                if (FileUtil.isDir(sdcardDir)) {
                    LinkedList<File> dirs = new LinkedList<>();  //扫描的文件夹
                    for (File file : listOrEmpty(sdcardDir)) {
                        if (!file.isDirectory()) {
                            // Hidden files are skipped only at the top level. Files found in
                            // subfolders by the queue below are not checked for being hidden.
                            if (file.isHidden()) {
                                continue;
                            }
                            String fileSuffix = FileUtil.getFileExtension(file);
                            // The extension is lower-cased before the lookup, so entries in
                            // fileTypes must be lower case to ever match.
                            if (fileTypes.contains(fileSuffix.toLowerCase())) {
                                // The view may be gone by the time the background loop reaches a
                                // match, so each report is guarded.
                                if (mView != null) {
                                    mView.onFileScanned(file.getAbsolutePath());
                                }
                            }
                        } else {
                            if (shouldScanDirectory(file)) {
                                dirs.add(file);
                            }
                        }
                        // 处理完每个顶层条目后，广度优先遍历已加入的子文件夹
                        while (!dirs.isEmpty()) {
                            // The queue is drained completely after each top-level entry, so it is
                            // empty again before the next entry is looked at.
                            for (File child : listOrEmpty(dirs.removeFirst())) {
                                if (child.isDirectory()) {
                                    if (shouldScanDirectory(child)) {
                                        dirs.add(child);
                                    }
                                } else {
                                    String fileSuffix = FileUtil.getFileExtension(child);
                                    if (fileTypes.contains(fileSuffix.toLowerCase())) {
                                        if (mView != null) {
                                            mView.onFileScanned(child.getAbsolutePath());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Nothing is ever added to this list. The emission only signals the end of the scan.
            e.onNext(allScanFiles);
            e.onComplete();
        }).compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<File>>(mView) {
                    @Override
                    public void onNext(List<File> jpgFiles) {
                        FileRecoverPresenter.this.mView.dismissLoadingDialog();
                        FileRecoverPresenter.this.mView.showScanEnd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        FileRecoverPresenter.this.mView.dismissLoadingDialog();
                        // A failed scan dismisses the loading dialog and shows the scan_file_fail
                        // text as a toast.
                        FileRecoverPresenter.this.mView.showToast(FileRecoverPresenter.this.mView.getViewContext().getString(R.string.scan_file_fail));
                    }
                }));
    }

    /**
     * File.listFiles returns null for a non-directory or on an I/O error. Turning that into an
     * empty array lets the loops run without null checks.
     */
    private static File[] listOrEmpty(File dir) {
        File[] files = dir.listFiles();
        return files != null ? files : new File[0];
    }

    /**
     * 判断是否应该扫描该目录
     */
    private boolean shouldScanDirectory(File folder) {
        // With the config flag set, a folder is excluded only when its absolute path contains
        // recoverCenterName, ignoring case. With the flag off, any folder named DCIM at any depth
        // is excluded as well, so /sdcard/DCIM and everything below it are skipped.
        if (SimplifySetConfigUtil.isScanerVideoGalley()) {
            return !folder.getAbsolutePath().toLowerCase().contains(ImageScanDataDao.recoverCenterName.toLowerCase());
        } else {
            return !folder.getName().equalsIgnoreCase("DCIM") && !folder.getAbsolutePath().toLowerCase().contains(ImageScanDataDao.recoverCenterName.toLowerCase());
        }
    }
}
