package cn.zalmevex.chat.recovery;

import java.util.List;

/**
 * The cache cleaning screen and its presenter.
 */
public interface CacheCleanContract {

    interface View extends MvpView {
        /**
         * The running total of the cache found so far, in bytes.
         */
        void onCacheSizeUpdated(long size);

        void onScanFinished();
    }

    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View> {
        void scanCacheSizes(List<String> paths);
    }
}
