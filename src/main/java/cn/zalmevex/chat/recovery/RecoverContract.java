package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.bean.other.FileSelectBean;
import cn.misatix.data.recover.core.recover.entity.ImageInfo;

import java.util.List;

/**
 * What a file list screen (scan, select, delete, export) offers ApkDeletePresenter.
 */
public interface RecoverContract {

    interface RecoverViewListener extends MvpView {
        /**
         * The presenter is ready: the screen starts its scan.
         */
        void onScanRequested();

        void setScanTotal(int total);

        void setSelectedCount(int count);

        /**
         * The selected files of the list, for the screen to confirm the delete or export.
         */
        void onDeleteClick(List<FileSelectBean> selected);

        void onSelectionConfirm(List<FileSelectBean> selected, int type);

        void onFilesRemoved(List<FileSelectBean> removed);

        void onExportSuccess(int count);

        void showFilterList(List<FileSelectBean> files);

        void showFilterDialog();

        void hideFilterDialog();

        void showFeedBackAdd();

        void showMaxNumVipGuide(int maxNum);

        void showScanEnd();

        void onScanStart();

        void onScanFinished();

        void onReset();

        void onScanMessage(String message);

        void onScanProgress(String status, int progress);

        void onFileListUpdated(List<FileSelectBean> files);

        void onFilesLoaded(List<FileSelectBean> files);

        void onFilesAdded(List<FileSelectBean> files);

        void onImagesScanned(List<ImageInfo> images);
    }
}
