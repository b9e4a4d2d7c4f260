/*
 * Totals and removes cache directories under a list of root paths inside an Observable, pushing
 * the running byte count to the view as it grows. For each root, direct children whose path ends
 * in "cache" are only measured, while deeper ones found by a breadth-first walk are measured then
 * deleted. After the walk the observer dismisses the loading dialog and calls onScanFinished; on
 * failure it dismisses the dialog and shows a scan-failure toast.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CacheCleanPresenter extends BasePresenter<CacheCleanContract.View> implements CacheCleanContract.Presenter{

    /**
     * These static accessors let the anonymous observer reach mView; all five return the same
     * field.
     */
    public static MvpView getViewOnNext(CacheCleanPresenter p) {
        return p.mView;
    }

    public static MvpView getViewOnError(CacheCleanPresenter p) {
        return p.mView;
    }

    public static MvpView getViewOnSuccess(CacheCleanPresenter p) {
        return p.mView;
    }

    public static MvpView getViewForContext(CacheCleanPresenter p) {
        return p.mView;
    }

    public static MvpView getViewForToast(CacheCleanPresenter p) {
        return p.mView;
    }

    public void scanCacheSizes(List<String> list) {
        addSubscribe(Observable.<List<File>>create(e -> {
            List<File> mFile = new ArrayList<>();
            // One total spans every root, so each update reports the cumulative bytes found so
            // far.
            long mCacheSize=0;
            LinkedList<File> stack;

            for(String path:list){
                File rootDir=new File(path);
                if(FileUtil.isDir(rootDir)){
                    stack= new LinkedList<>();
                    File[] rootFiles = rootDir.listFiles();
                    // listFiles gives null when the directory cannot be read, and that root is
                    // skipped.
                    if (rootFiles == null) {
                        continue;
                    }
                    for (File file : rootFiles) {
                        if (file.isDirectory()) {
                            // A suffix test, so "imagecache" matches as well as "cache"; at this
                            // level the directory is sized but neither deleted nor walked.
                            if(file.getPath().endsWith("cache")) {
                                    mCacheSize+=computeFileSize(file);
                                   mView.onCacheSizeUpdated(mCacheSize);
                                    file.getPath();
                                continue;
                            } else {
                                stack.add(file);
                            }
                        } else if(file.isHidden()) {
                            continue;
                        }
                        // Drained after every top-level entry, so one child's subtree is finished
                        // before the next; adding at the end and taking from the front makes the
                        // walk breadth-first.
                        while (!stack.isEmpty()) {
                            File temp=stack.removeFirst();
                            File[] children = temp.listFiles();
                            if (children == null) {
                                continue;
                            }
                            for (File file2 : children) {
                                if (!file2.isDirectory()) {
                                    continue;
                                }
                                if (file2.getPath().endsWith("cache")) {
                                    // 是缓存目录
                                    file2.getPath();
                                    // Measured before deletion so the total counts what is
                                    // removed; starting from zero, nested caches of 4096 and 1024
                                    // bytes send 4096 then 5120.
                                    long size = computeFileSize(file2);
                                    String sizeText = "size:" + size;
                                    mCacheSize=mCacheSize+size;
                                    if(mView !=null) {
                                        mView.onCacheSizeUpdated(mCacheSize);
                                    }
                                    FileUtil.deleteDir(file2);
                                } else {
                                    stack.add(file2);
                                }
                            }

                        }
                    }
                }
            }
            // The emitted list is never filled; it only signals completion to onNext.
            e.onNext(mFile);
            e.onComplete();
        })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<File>>(mView) {

                    @Override
                    public void onNext(List<File> value) {
                        ((CacheCleanContract.View) getViewOnNext(CacheCleanPresenter.this)).dismissLoadingDialog();
                        ((CacheCleanContract.View) getViewOnSuccess(CacheCleanPresenter.this)).onScanFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        ((CacheCleanContract.View) getViewOnError(CacheCleanPresenter.this)).dismissLoadingDialog();
                        ((CacheCleanContract.View) getViewForToast(CacheCleanPresenter.this)).showToast(((CacheCleanContract.View) getViewForContext(CacheCleanPresenter.this)).getViewContext().
                                getString(R.string.scan_file_fail));
                    }
                }));
    }

    /**
     * 利用递归计算文件或文件夹大小
     *
     * @param file 目标文件或文件夹
     * @return 总大小
     */
    private long computeFileSize(File file){
        // Recursion sums file lengths; an unreadable directory contributes 0, so a tree holding
        // files of 10 and 20 bytes plus an unreadable folder totals 30.
        if(file.isFile()){
            return file.length();
        }
        File[] files = file.listFiles();
        long size=0;
        if (files != null) {
            for(File f : files){
                size+=computeFileSize(f);
            }
        }
        return size;
    }

}
