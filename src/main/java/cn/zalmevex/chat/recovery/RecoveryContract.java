package cn.zalmevex.chat.recovery;

import cn.misatix.data.recover.core.recover.entity.ImageInfo;

import java.util.List;

public interface RecoveryContract {

    /**
     * Screen side of a scan: it only displays what the presenter passes in.
     */
    interface ScanView extends MvpView {
        void showLoading();
        void showProgress(int progress);
        void showStatus(int message);
        void showFileCount(int count);
        void showImages(List<ImageInfo> images);
        void showRecoveredImages(List<ImageInfo> images);

        /**
         * The ticked images and the action they were ticked for (1 recover, 2 delete, 3 share).
         */
        void onActionClick(List<ImageInfo> selected, int type);

        /**
         * The selection reaches past the count images free to recover.
         */
        void showMaxNumVipGuide(int freeNum);

        void onDeleteSuccess(List<ImageInfo> deleted);

        void showFilterList(List<ImageInfo> images);

        /**
         * Hides the loading view the screen showed while a filter runs.
         */
        void hideLoading();

        void showFeedBackAdd();
    }

    /**
     * Bound to ScanView; each action takes the user's current selection.
     */
    interface ScanPresenter extends Presenter<ScanView> {

        void startScan();

        void handleScanResult(boolean success, List<ImageInfo> imageInfoList);

        void removePaths(List<String> selectedPathList);

        void recoverImages(List<ImageInfo> selectedImageList);

        void previewImages(List<ImageInfo> selectedImages);

        void saveImages(List<ImageInfo> selectedImages);
    }

}
