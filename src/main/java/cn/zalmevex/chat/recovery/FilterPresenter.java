package cn.zalmevex.chat.recovery;

import androidx.recyclerview.widget.RecyclerView;

import cn.misatix.data.http.core.utils.BaseObserver;
import cn.misatix.data.http.core.utils.RxUtils;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;
import cn.misatix.data.recover.core.recover.util.ImageType;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Presenter of the image list screens: counts what a scan will walk, counts and collects the
 * selection, deletes the chosen images or copies them to the camera folder, filters by folder.
 */
public class FilterPresenter extends BasePresenter<FilterContract.FilterView> {

    public void prepareScan() {
        mView.startScanning();
    }

    /**
     * Counts the folders under the paths; the scan reports its progress as folders walked.
     */
    public void setScanPaths(List<String> paths) {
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

    public void updateSelectedCount(List<ImageInfo> list) {
        mView.onSelectedCountChanged(getSelected(list).size());
    }

    /**
     * Only the first freeNum images of the list are free to recover (type 1): a selection reaching
     * past them opens the VIP guide for a user without VIP. freeNum 0 sets no limit.
     */
    public void handleSelected(List<ImageInfo> list, int type, int freeNum) {
        boolean pastFree = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).isSelect() && i >= freeNum) {
                pastFree = true;
            }
        }
        if (type == 1 && freeNum > 0 && pastFree && !SimplifyUtil.checkIsGoh()) {
            mView.showMaxNumVipGuide(freeNum);
            return;
        }
        mView.onActionClick(getSelected(list), type);
    }

    /**
     * Reports only the images whose file is really gone.
     */
    public void deleteImages(List<ImageInfo> list) {
        mView.showLoadingDialog();
        addSubscribe(Observable.create((ObservableOnSubscribe<List<ImageInfo>>) e -> {
            List<ImageInfo> deleted = new ArrayList<>();
            for (ImageInfo info : list) {
                File file = new File(info.getImgPath());
                if (file.delete() || !file.exists()) {
                    deleted.add(info);
                }
            }
            e.onNext(deleted);
            e.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<List<ImageInfo>>(mView) {
            @Override
            public void onNext(List<ImageInfo> deleted) {
                mView.dismissLoadingDialog();
                mView.onDeleteSuccess(deleted);
            }
        }));
    }

    /**
     * Copies the images into the camera folder: a plain image file as it is, an image found inside
     * a cache file cut out of it.
     */
    public void recoverImages(List<ImageInfo> list, int type) {
        mView.showLoadingDialog();
        addSubscribe(Observable.create((ObservableOnSubscribe<Integer>) e -> {
            int count = 0;
            for (ImageInfo info : list) {
                File source = new File(info.getImgPath());
                boolean copied;
                if (info.getImageType() == ImageType.IMAGECACHE) {
                    String name = "img_" + System.currentTimeMillis() + "_" + count + info.getImageSuffix().getFileSuffix();
                    copied = FileCopyUtil.copyImageCache(info, StoragePaths2.CAMERA_PATH + name);
                } else {
                    copied = FileUtil.copyFile(source, new File(StoragePaths2.CAMERA_PATH, source.getName()));
                }
                if (copied) {
                    count++;
                }
            }
            e.onNext(count);
            e.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).subscribeWith(new BaseObserver<Integer>(mView) {
            @Override
            public void onNext(Integer count) {
                mView.dismissLoadingDialog();
                mView.onRecoverSuccess(count);
            }
        }));
    }

    /**
     * An empty path list keeps every image; otherwise only images under one of the paths.
     */
    public void filterByPaths(List<ImageInfo> list, List<String> paths) {
        List<ImageInfo> filtered = new ArrayList<>();
        for (ImageInfo info : list) {
            if (paths.isEmpty()) {
                filtered.add(info);
                continue;
            }
            for (String path : paths) {
                if (info.getImgPath().startsWith(path.endsWith(File.separator) ? path : path + File.separator)) {
                    filtered.add(info);
                    break;
                }
            }
        }
        mView.showFilterList(filtered);
    }

    /**
     * Takes the deleted images out of the scan result and the grid, and shows what is left.
     */
    public void removeDeletedImages(List<ImageInfo> images, RecyclerView.Adapter<?> adapter, List<ImageInfo> deleted) {
        images.removeAll(deleted);
        adapter.notifyDataSetChanged();
        mView.showFilterList(images);
    }

    private List<ImageInfo> getSelected(List<ImageInfo> list) {
        List<ImageInfo> selected = new ArrayList<>();
        for (ImageInfo info : list) {
            if (info != null && info.isSelect()) {
                selected.add(info);
            }
        }
        return selected;
    }
}
