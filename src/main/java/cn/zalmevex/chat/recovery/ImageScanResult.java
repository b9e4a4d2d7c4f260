package cn.zalmevex.chat.recovery;

import cn.misatix.data.recover.core.recover.util.ImageSuffix;

/**
 * What a scan decided about one file: its image format, whether it is a cache file to be carved
 * for embedded JPEGs, and whether it passes the scan's filters. The setters return this so a
 * result can be built in one chained expression.
 */
public class ImageScanResult {
    private ImageSuffix suffix = ImageSuffix.UNKNOWN;
    private boolean jpeg;
    private boolean match;

    public ImageSuffix getSuffix() {
        return suffix;
    }

    public ImageScanResult setSuffix(ImageSuffix suffix) {
        this.suffix = suffix;
        return this;
    }

    public boolean isJpeg() {
        return jpeg;
    }

    public ImageScanResult setJpeg(boolean jpeg) {
        this.jpeg = jpeg;
        return this;
    }

    public boolean isMatch() {
        return match;
    }

    public ImageScanResult setMatch(boolean match) {
        this.match = match;
        return this;
    }
}
