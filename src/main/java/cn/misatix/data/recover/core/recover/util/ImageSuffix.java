package cn.misatix.data.recover.core.recover.util;

/**
 * Image format found by a scan: the name shown in the list and the extension a recovered copy gets.
 */
public enum ImageSuffix {
    JPEG("JPG", ".jpg"),
    PNG("PNG", ".png"),
    GIF("GIF", ".gif"),
    WEBP("WEBP", ".webp"),
    HEIC("HEIC", ".heic"),
    UNKNOWN("", ".jpg");

    private final String suffix;
    private final String fileSuffix;

    ImageSuffix(String suffix, String fileSuffix) {
        this.suffix = suffix;
        this.fileSuffix = fileSuffix;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }
}
