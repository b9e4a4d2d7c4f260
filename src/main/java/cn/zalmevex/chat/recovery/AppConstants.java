/*
 * Holds fixed values shared across the app: two membership tier display names, package identifiers
 * of several applications, web page addresses for help, privacy, registration terms and sharing, a
 * few small int and string codes, and the camera folder path under external storage. Every value
 * except the camera path is a literal constant, and the path is built once, when the class is
 * first loaded.
 */
package cn.zalmevex.chat.recovery;

import android.os.Environment;

import java.io.File;

public class AppConstants {
    /**
     * Assigned only in the static initializer below, so it reflects the external storage root as
     * reported at class-load time and does not follow later changes.
     */
    public static final String DCIM_CAMERA_PATH;
    public static final String DIAMOND_MEMBER_NAME = "钻石会员";
    public static final String EMPTY_VALUE_1 = "";
    public static final String EMPTY_VALUE_2 = "";
    public static final String EMPTY_VALUE_3 = "";
    public static final String GOLD_MEMBER_NAME = "黄金会员";
    public static final String HELP_LIST_URL = "http://app.example/index/help/helpList";
    public static final String PACKAGE_DATA_CLEARER = "cn.yunxiaozhi.data.recovery.clearer";
    public static final String PACKAGE_DATA_ELF = "com.zlj.data.recover.restore.elf";
    public static final String PACKAGE_DATA_RECOVERY = "cn.zhilianda.data.recovery";
    public static final String PACKAGE_DISKDIGGER = "cn.yunxiaozhi.photo.recovery.restore.diskdigger";
    public static final String PACKAGE_IMAGE_MANAGEMENT = "cn.zalmevex.image.management.rec";
    public static final String PACKAGE_MASTER_RECOVERY = "cn.zalmevex.recovery.master";
    public static final String PACKAGE_OCR_SCANNER = "cn.zalmevex.ocr.scanner";
    public static final String PACKAGE_PHONE_RECOVERY = "cn.zhixiaohui.phone.recovery";
    public static final String PACKAGE_PICTURE_RECOVERY = "cn.zalmevex.picture.recovery";
    public static final String PACKAGE_PICTURE_REPAIR = "cn.zhixiaohui.picture.recover.repair";
    public static final String PACKAGE_PICTURE_RESTORE = "com.zlj.picture.recover.restore.master";
    public static final String PACKAGE_PICTURE_SPIRIT = "cn.yunzhimi.picture.scanner.spirit";
    public static final String PACKAGE_SCANNER_MASTER = "cn.zhixiaohui.picture.scanner.master";
    public static final String PACKAGE_SCANNER_PRO = "cn.zhilianda.photo.scanner.pro";
    public static final String PACKAGE_TOPSPEED = "cn.yunzhimi.topspeed.recovery";
    public static final String PRIVACY_DETAIL_URL = "http://app.example/index/help/privacyDetail";
    public static final String REGISTER_PROTOCOL_URL = "http://app.example/index/help/registerProtocol";
    public static final String SHARE_APP_URL = "http://app.example/index/share/shareApp";
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final String VALUE_ONE = "1";
    public static final String VALUE_THREE = "3";

    static {
        // Builds root, separator, DCIM, separator, Camera, separator; a root of /sdcard gives
        // /sdcard/DCIM/Camera/, and the trailing separator lets callers append a file name
        // directly.
        StringBuilder path = new StringBuilder();
        path.append(Environment.getExternalStorageDirectory());
        path.append(File.separator);
        path.append(Environment.DIRECTORY_DCIM);
        path.append(File.separator);
        path.append("Camera");
        path.append(File.separator);
        DCIM_CAMERA_PATH = path.toString();
    }
}
