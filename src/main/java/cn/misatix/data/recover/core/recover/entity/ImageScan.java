/*
 * A small mutable event pairing a scan state with an integer progress. Both setters return this,
 * so one instance can be filled in a single chain, such as
 * setImageScanState(SCANNING).setProgress(40). Progress is not range-checked, and toString places
 * "p:" directly after the state with no separator.
 */
package cn.misatix.data.recover.core.recover.entity;

public class ImageScan {
    public ImageScanState imageScanState;

    public int progress;

    public enum ImageScanState {
        START_SCAN,
        /**
         * 正在扫描
         */
        SCANNING,
        /**
         * 状态改变
         */
        CHANGE,
        /**
         * 扫描停止
         */
        STOP,
        ADD_DATA,
        /**
         * 结束扫描
         */
        END_SCAN,
        CHECK,
        /**
         * 取消扫描
         */
        CANCEL,
        CLICK
    }

    public ImageScanState getImageScanState() {
        return imageScanState;
    }

    public ImageScan setImageScanState(ImageScanState imageScanState) {
        this.imageScanState = imageScanState;
        return this;
    }

    public int getProgress() {
        return progress;
    }

    public ImageScan setProgress(int progress) {
        this.progress = progress;
        return this;
    }

    @Override
    public String toString() {
        return "ImageScan{" +
                "imageScanState=" + imageScanState +
                "p:" + progress +
                '}';
    }
}
