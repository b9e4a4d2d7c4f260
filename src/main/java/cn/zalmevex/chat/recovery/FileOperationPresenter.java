/*
 * Presenter that runs bulk file operations for the view: copying paths into a directory, deleting
 * paths, and moving paths into a directory. Each operation shows a loading dialog, does the file
 * work inside an Observable, applies the scheduling from RxUtils.rxSchedulerHelper, and registers
 * the subscription through addSubscribe. On success the observer dismisses the dialog, shows a
 * toast and calls the matching view callback with the result; on error it defers to
 * BaseObserver.onError and then dismisses the dialog.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileOperationPresenter extends BasePresenter<ScanContracts.ScanCallback> implements ScanContracts.ScanListener {

    /**
     * Copies each path into targetDir and emits the list of new paths, each built as targetDir
     * plus a slash plus the file name; for example "/a/b.txt" with targetDir "/c" gives
     * "/c/b.txt".
     */
    @Override
    public void onScanBatch(List<String> paths, String targetDir) {
        mView.showLoadingDialog();
        addSubscribe(
                Observable.<List<String>>create(emitter -> {
                    List<String> newPaths = new ArrayList<>();
                    for (int i = 0; i < paths.size(); i++) {
                        File file = FileUtil.getFile(paths.get(i));
                        String newPath = targetDir + "/" + file.getName();
                        if (file.isDirectory()) {
                            // Folders are passed with targetDir itself as the destination, while
                            // the recorded path is still targetDir plus the folder name.
                            FolderUtil.copyFolder(paths.get(i), targetDir);
                            newPaths.add(newPath);
                        } else {
                            FileUtil.copyFile(paths.get(i), newPath);
                            newPaths.add(newPath);
                        }
                    }
                    // A single emission carries the whole list, so the view receives results only
                    // after the loop over every path has finished.
                    emitter.onNext(newPaths);
                    emitter.onComplete();
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<List<String>>(mView) {
                    @Override
                    public void onNext(List<String> strings) {
                        mView.dismissLoadingDialog();
                        mView.showToast(mView.getViewContext().getString(R.string.copy_success));
                        mView.onScanBatch(strings);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                    }
                })
        );
    }

    /**
     * Deletes each path in turn and emits true once the loop finishes; an exception thrown by the
     * loop ends the work and is delivered to onError instead.
     */
    @Override
    public void onScanFinished(List<String> paths) {
        mView.showLoadingDialog();
        addSubscribe(
                Observable.<Boolean>create(emitter -> {
                    for (int i = 0; i < paths.size(); i++) {
                        FileUtil.deleteFile(paths.get(i));
                    }
                    emitter.onNext(true);
                    emitter.onComplete();
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribeWith(new BaseObserver<Boolean>(mView) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.dismissLoadingDialog();
                        mView.showToast(mView.getViewContext().getString(R.string.del_success));
                        mView.onScanFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.dismissLoadingDialog();
                        e.printStackTrace();
                    }
                })
        );
    }

    /**
     * Moves each path into targetDir and emits the paths that were recorded.
     */
    @Override
    public void onScanError(List<String> paths, String targetDir) {
        mView.showLoadingDialog();
        addSubscribe(
                Observable.<List<String>>create(emitter -> {
                    List<String> newPaths = new ArrayList<>();
                    for (int i = 0; i < paths.size(); i++) {
                        File file = FileUtil.getFile(paths.get(i));
                        String newPath = targetDir + "/" + file.getName();
                        // A path equal to targetDir is not moved; the view is told by toast and
                        // nothing is recorded for it.
                        if (file.getPath().equals(targetDir)) {
                            mView.showToast(mView.getViewContext().getString(R.string.can_not_move_there));
                        } else {
                            if (file.isDirectory()) {
                                // Moved folders are not added to newPaths; only moved files appear
                                // in the emitted list.
                                FolderUtil.moveFolder(paths.get(i), targetDir);
                            } else {
                                FileUtil.moveFile(paths.get(i), newPath);
                                newPaths.add(newPath);
                            }
                        }
                    }
                    emitter.onNext(newPaths);
                    emitter.onComplete();
                })
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribeWith(new BaseObserver<List<String>>(mView) {
                            @Override
                            public void onNext(List<String> strings) {
                                mView.dismissLoadingDialog();
                                mView.showToast(mView.getViewContext().getString(R.string.move_success));
                                mView.onScanError(strings);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.dismissLoadingDialog();
                            }
                        })
        );
    }
}
