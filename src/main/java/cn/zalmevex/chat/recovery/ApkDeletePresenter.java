package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.BaseResponse;
import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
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
                if (bean.getFile().getAbsolutePath().startsWith(path.endsWith(File.separator) ? path : path + File.separator)) {
                    filtered.add(bean);
                    break;
                }
            }
        }
        mView.showFilterList(filtered);
    }

    /**
     * The files the user ticked, for the action the bottom bar asked for (1 recover, 2 delete,
     * 3 share). Only the first freeNum rows of the list are free to use: a selection reaching past
     * them opens the VIP guide for a user without VIP.
     */
    public void handleSelected(List<FileSelectBean> list, int type, int freeNum) {
        List<FileSelectBean> selected = new ArrayList<>();
        boolean pastFree = false;
        for (int i = 0; i < list.size(); i++) {
            FileSelectBean bean = list.get(i);
            if (bean != null && bean.isSelected()) {
                selected.add(bean);
                pastFree |= i >= freeNum;
            }
        }
        if (type == 1 && freeNum > 0 && pastFree && !SimplifyUtil.checkIsGoh()) {
            mView.showMaxNumVipGuide(freeNum);
            return;
        }
        mView.onSelectionConfirm(selected, type);
    }

    /**
     * Sorts and filters the scan result off the main thread. sortType: -1 as found, 0 largest
     * first, 1 smallest first, 2 newest first, 3 oldest first; maxSize -1 means no upper bound;
     * format "全部" keeps every extension; source 0 keeps every folder. The screen shows the filter
     * dialog before it asks; it is hidden here when the list is ready.
     */
    public void filterFiles(List<FileSelectBean> list, int sortType, long startTime, long endTime, long minSize,
                            long maxSize, String format, boolean fullScan, int fileType, int source) {
        addSubscribe(Observable.create((ObservableOnSubscribe<List<FileSelectBean>>) e -> {
            List<FileSelectBean> filtered = new ArrayList<>();
            for (FileSelectBean bean : list) {
                File file = bean.getFile();
                long length = file.length();
                if (file.lastModified() < startTime || file.lastModified() > endTime || length < minSize
                        || (maxSize != -1 && length > maxSize)) {
                    continue;
                }
                if (!"全部".equals(format) && !FileUtil.getFileExtension(file).equalsIgnoreCase(format)) {
                    continue;
                }
                if (matchesSource(file.getAbsolutePath().toLowerCase(), source)) {
                    filtered.add(bean);
                }
            }
            if (sortType == 0 || sortType == 1) {
                Collections.sort(filtered, (a, b) -> Long.compare(a.getFile().length(), b.getFile().length()));
            } else if (sortType == 2 || sortType == 3) {
                Collections.sort(filtered, (a, b) -> Long.compare(a.getFile().lastModified(), b.getFile().lastModified()));
            }
            if (sortType == 0 || sortType == 2) {
                Collections.reverse(filtered);
            }
            e.onNext(filtered);
            e.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<List<FileSelectBean>>(mView) {
            @Override
            public void onNext(List<FileSelectBean> filtered) {
                mView.hideFilterDialog();
                mView.showFilterList(filtered);
            }
        }));
    }

    public void filterFiles(List<FileSelectBean> list, int sortType, long startTime, long endTime, long minSize,
                            long maxSize, String format, boolean fullScan) {
        filterFiles(list, sortType, startTime, endTime, minSize, maxSize, format, fullScan, 0, 0);
    }

    /**
     * Source codes of the filter popups: 1 chat (QQ or WeChat), 2 other, 4 favourites, 6 QQ/TIM,
     * 7 WeChat, 8 recorder; any other code keeps every file.
     */
    private boolean matchesSource(String path, int source) {
        boolean qq = path.contains("com.tencent.mobileqq") || path.contains("com.tencent.tim") || path.contains("tencent/qq");
        boolean wechat = path.contains("com.tencent.mm") || path.contains("tencent/micromsg");
        switch (source) {
            case 1:
                return qq || wechat;
            case 2:
                return !qq && !wechat;
            case 4:
                return path.contains("favorite");
            case 6:
                return qq;
            case 7:
                return wechat;
            case 8:
                return path.contains("record") || path.contains("sound");
            default:
                return true;
        }
    }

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
