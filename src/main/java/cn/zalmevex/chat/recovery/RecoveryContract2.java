package cn.zalmevex.chat.recovery;

import cn.misatix.data.recover.core.recover.entity.ImageInfo;

import java.util.List;

/**
 * 恢复页面的契约接口。
 */
public interface RecoveryContract2 {
    /**
     * 恢复页面的 Presenter 接口。
     */
    interface Presenter extends cn.zalmevex.chat.recovery.Presenter<View2> {
        /**
         * 开始扫描。
         */
        void startScan();

        /**
         * 图片信息加载完成。
         */
        void onImagesFound(List<ImageInfo> imageInfos);
    }

    /**
     * 恢复页面的 MvpView 接口。
     */
    interface View2 extends MvpView {
        /**
         * 显示加载中。
         */
        void showLoading();

        /**
         * 显示加载进度。
         */
        void showProgress(int progress);

        /**
         * 显示加载结果。
         */
        void showResultCount(int resultCount);
    }
}
