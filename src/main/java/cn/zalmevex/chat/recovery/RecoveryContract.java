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
