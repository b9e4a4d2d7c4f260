package cn.zalmevex.chat.recovery;

import cn.misatix.data.recover.core.recover.entity.ImageInfo;

import java.util.List;

/**
 * What an image list screen (scan, filter, select, delete, recover) offers FilterPresenter.
 */
public interface FilterContract {

    interface FilterView extends MvpView {
        /**
         * The presenter is ready: the screen starts its scan.
         */
        void startScanning();

        void setScanTotal(int total);

        void onSelectedCountChanged(int count);

        /**
         * The selected images, for the action the bottom bar asked for (type as passed in).
         */
        void onActionClick(List<ImageInfo> selected, int type);

        void onDeleteSuccess(List<ImageInfo> deleted);

        void onRecoverSuccess(int count);

        void showFilterList(List<ImageInfo> list);

        void showLoadingView();

        void hideLoading();

        void showFeedBackAdd();

        void showMaxNumVipGuide(int maxNum);

        void onVipRequired(String message, int type);

        void onGohStateChanged();

        void updateCounts();

        void onDetach();

        void onShareClick(List<ImageInfo> selected);

        void onDeleteClick(List<ImageInfo> selected);

        void onRecoverClick(List<ImageInfo> selected);

        void onSelectAllToggled(List<ImageInfo> list);

        void onImageAdded(ImageInfo info);
    }
}
