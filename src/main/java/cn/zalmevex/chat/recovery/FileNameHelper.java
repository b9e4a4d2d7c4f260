package cn.zalmevex.chat.recovery;

import java.io.File;

/**
 * Names for images written out of a scan: a time-stamped base name, and the app cache folder
 * where a JPEG cut out of a cache file is put before it is shown or shared.
 */
public class FileNameHelper {

    public static String getCacheDir() {
        return AppHolder.getApp().getCacheDir().getAbsolutePath() + File.separator;
    }

    public static String getFileBaseName() {
        return "img_" + System.currentTimeMillis();
    }

    /**
     * An image cut out of a cache file is always a JPEG.
     */
    public static String getCacheFileName() {
        return getFileBaseName() + ".jpg";
    }
}
