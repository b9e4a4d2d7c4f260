/*
 * Collects shared storage directory names, a QR code file path, a paging default, a key name and a
 * dialog style id. SHARE_DIR and ZIP_DIR begin with a slash, while the local storage names below
 * are relative, some nested under tmp.
 */
package cn.zalmevex.chat.recovery;

public class PathConstants {

    public static final String SHARE_DIR = "/share";
    public static final String ZIP_DIR = "/zip";

    //拓展本地库存储路径
    public static final String TMP_DIR = "tmp";
    public static final String IMG_DIR = "tmp/img";
    public static final String SIGNATURE_DIR = "signature";
    public static final String OCR_DIR = "tmp/tmpOcr";
    public static final String THUMB_DIR = "tmp/thum";
    public static final String FILTER_PIC_DIR = "tmp/filter_pic";
    public static final String ERROR_LOG_DIR = "tmp/Error/Log";
    /**
     * This is computed once when the class loads, by plain concatenation, so no separator is added
     * between the directory and the file name.
     */
    public static final String QRCODE_PATH = StoragePaths.getQrcodeDir() + "qrcode.png";
    public static final String APP_LOGO_QRCODE_NAME = "appLogoQrcode";
    public static final String DOCUMENT_THUMB_DIR = "DocumentThumb";
    public static final String IMAGE2TEXT_CAMERA_DIR = "Image2TextCamera";
    public static final String IDC_TMP_DIR = "IdcTmp";


    public static final int DEFAULT_LIMIT = 20;
    public static final String OUT_PATH_KEY = "outPath";
    /**
     * This holds a compile-time style resource id, not a directory.
     */
    public static final int QMUI_DIALOG_STYLE = R.style.QMUI_Dialog;
}
