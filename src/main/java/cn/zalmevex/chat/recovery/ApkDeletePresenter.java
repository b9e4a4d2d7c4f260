package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Presenter of the file list screens: counts what a scan will walk, counts and collects the
 * selection, deletes or exports the chosen files and filters the list by folder.
 */
public class ApkDeletePresenter extends BasePresenter<RecoverContract.RecoverViewListener> {

    public void start() {
        mView.onScanRequested();
    }

    /**
     * Counts the folders under the paths; the scan reports its progress as folders walked.
     */
    public void scanPaths(List<String> paths) {
        addSubscribe(Observable.create((ObservableOnSubscribe<Integer>) e -> {
            int total = 0;
            LinkedList<File> dirs = new LinkedList<>();
            for (String path : paths) {
                dirs.add(new File(path));
            }
            while (!dirs.isEmpty()) {
                File[] files = dirs.removeFirst().listFiles();
                if (files == null) {
                    continue;
                }
                total++;
                for (File file : files) {
                    if (file.isDirectory()) {
                        dirs.add(file);
                    }
                }
            }
            e.onNext(total);
            e.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<Integer>(mView) {
            @Override
            public void onNext(Integer total) {
                mView.setScanTotal(total);
            }
        }));
    }

    public void updateSelectedCount(List<FileSelectBean> list) {
        mView.setSelectedCount(getSelected(list).size());
    }

    public void collectSelectedFiles(List<FileSelectBean> list) {
        mView.onDeleteClick(getSelected(list));
    }

    /**
     * Reports only the files that are really gone; one that can't be deleted stays in the list.
     */
    public void deleteFiles(List<FileSelectBean> list) {
        mView.showLoadingDialog();
        addSubscribe(Observable.create((ObservableOnSubscribe<List<FileSelectBean>>) e -> {
            List<FileSelectBean> removed = new ArrayList<>();
            for (FileSelectBean bean : list) {
                if (bean.getFile().delete() || !bean.getFile().exists()) {
                    removed.add(bean);
                }
            }
            e.onNext(removed);
            e.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<List<FileSelectBean>>(mView) {
            @Override
            public void onNext(List<FileSelectBean> removed) {
                mView.dismissLoadingDialog();
                mView.onFilesRemoved(removed);
            }
        }));
    }

    /**
     * Copies the files where the user finds them (FileRecoverHelper: pictures and videos to the
     * camera folder, the rest to 数据恢复中心) and reports how many were copied.
     */
    public void exportFiles(List<FileSelectBean> list, int type, String label) {
        mView.showLoadingDialog();
        addSubscribe(Observable.create((ObservableOnSubscribe<Integer>) e -> {
            int[] count = {0};
            for (FileSelectBean bean : list) {
                FileRecoverHelper.recoverFile(mView.getViewContext(), bean.getFile(), success -> {
                    if (success) {
                        count[0]++;
                    }
                });
            }
            e.onNext(count[0]);
            e.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<Integer>(mView) {
            @Override
            public void onNext(Integer count) {
                mView.dismissLoadingDialog();
                mView.onExportSuccess(count);
            }
        }));
    }

    /**
     * An empty path list keeps every file; otherwise only files under one of the paths.
     */
    public void filterByPaths(List<FileSelectBean> list, List<String> paths) {
        List<FileSelectBean> filtered = new ArrayList<>();
        for (FileSelectBean bean : list) {
            if (paths.isEmpty()) {
                filtered.add(bean);
                continue;
            }
            for (String path : paths) {
                if (bean.getFile().getAbsolutePath().startsWith(path)) {
                    filtered.add(bean);
                    break;
                }
            }
        }
        mView.showFilterList(filtered);
    }

    private List<FileSelectBean> getSelected(List<FileSelectBean> list) {
        List<FileSelectBean> selected = new ArrayList<>();
        for (FileSelectBean bean : list) {
            if (bean != null && bean.isSelected()) {
                selected.add(bean);
            }
        }
        return selected;
    }
}
