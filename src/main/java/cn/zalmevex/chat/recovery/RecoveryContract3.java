/*
 * Declares two callback contracts for an image-recovery screen: RecoveryView reports messages,
 * errors, image detail, selection, removal and feedback, while RecoveryPresenter reports loading,
 * feedback-added and export results.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.recover.core.recover.entity.ImageInfo;

public interface RecoveryContract3 {
    interface RecoveryView extends Presenter< RecoveryPresenter> {
        void showMessage(String message);

        void showImageDetail(ImageInfo imageInfo);

        void feedBackAdd(String type, String content);

        void showImageSelected(ImageInfo imageInfo);

        void showError(String message);

        void showImageRemoved(ImageInfo imageInfo);
    }

    interface RecoveryPresenter extends MvpView {
        void showLoading();

        void showFeedBackAdd();

        void showExportSuccess(String exportImageNum);
    }
}
