package cn.zalmevex.chat.recovery;

import java.util.List;

/**
 * A file recovery screen and FileRecoverPresenter: the scan reports each match as it is found,
 * then its end; the recovery reports when every file is done.
 */
public interface FileRecoverContract {

    interface View extends MvpView {
        void onFileScanned(String path);

        void showScanEnd();

        void onRecoverFinished();
    }

    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View> {
        void scanFiles(List<String> scanPath, List<String> fileTypes);
    }
}
