/*
 * Collects constants for finding and classifying files on external storage. These are key strings
 * paired with small integer codes, lists of folders under the storage root, archive extensions,
 * and labels for filter lists. Every path is built from Environment.getExternalStorageDirectory()
 * once, when the class loads. Later changes to the storage root therefore do not reach these
 * values. Some arrays are final and others are plain static fields whose reference can be
 * replaced. The elements of every array remain writable.
 */
package cn.zalmevex.chat.recovery;

import android.os.Environment;

import java.io.File;

public class StoragePaths2 {
    /**
     * 相机路径
     */
    public static final String CAMERA_PATH = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

    /**
     * 来源类型对应的key值
     */
    public static final String KEY_SOURCE_TYPE = "key_source_type";
    /**
     * Codes stored under KEY_SOURCE_TYPE. The three values are distinct, so a reader can switch on
     * them.
     */
    public static final int SOURCE_KIND_1 = 1;
    public static final int SOURCE_KIND_2 = 2;
    public static final int SOURCE_KIND_3 = 3;

    /**
     * 文件类型对应的key值
     */
    public static final String KEY_FILE_TYPE = "key_file_type";
    /**
     * Codes stored under KEY_FILE_TYPE. The values skip 3, so a stored 3 matches none of these
     * constants.
     */
    public static final int FILE_KIND_1 = 1;
    public static final int FILE_KIND_2 = 2;
    public static final int FILE_KIND_4 = 4;
    public static final int FILE_KIND_5 = 5;

    /**
     * Key name paired with the three codes that follow it.
     */
    public static final String KEY_SHOW_FROM = "key_show_from";
    public static final int SHOW_KIND_1 = 1;
    public static final int SHOW_KIND_2 = 2;
    public static final int SHOW_KIND_3 = 3;

    /**
     * Key name paired with the three codes that follow it. These codes reuse 1 to 3, so they are
     * only meaningful under this key.
     */
    public static final String KEY_CHILD_TYPE = "key_child_type";
    public static final int CHILD_KIND_1 = 1;
    public static final int CHILD_KIND_2 = 2;
    public static final int CHILD_KIND_3 = 3;

    /**
     * Further key names with no matching code constants in this class.
     */
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_FREE_NUM = "key_free_num";
    public static final String KEY_FOR_PATHS = "key_for_paths";
    public static final String KEY_FOR_DARK = "key_for_dark";

    /**
     * Four app folders under the storage root, mixing per-app data folders with shared picture
     * folders.
     */
    public static final String[] QQ_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq",
            Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.tim",
            Environment.getExternalStorageDirectory() + "/Pictures/QQ",
            Environment.getExternalStorageDirectory() + "/Tencent/QQ_Images"
    };

    /**
     * Same as the list above without its second entry.
     */
    public static final String[] QQ_DIRS_MIN = new String[]{
            Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq",
            Environment.getExternalStorageDirectory() + "/Pictures/QQ",
            Environment.getExternalStorageDirectory() + "/Tencent/QQ_Images"
    };

    /**
     * Single entry, equal to the second entry of the four-entry list above.
     */
    public static final String[] TIM_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.tim"
    };

    /**
     * Two per-app data folders, one per app.
     */
    public static final String[] SHORT_VIDEO_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme",     // 抖音
            Environment.getExternalStorageDirectory() + "/Android/data/com.smile.gifmaker"            // 快手
    };

    /**
     * Cache subfolders of the two folders above, in the same order, so index i in both lists
     * refers to the same app.
     */
    public static final String[] SHORT_VIDEO_CACHE_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Android/data/com.ss.android.ugc.aweme/cache/video/cache",     // 抖音
            Environment.getExternalStorageDirectory() + "/Android/data/com.smile.gifmaker/cache/.video_cache"            // 快手
    };

    /**
     * Parent of every per-app data folder named in these lists, so scanning it covers all of them.
     */
    public static final String[] ANDROID_DATA_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Android/data"
    };

    // 微信
    public static final String[] WECHAT_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Tencent/MicroMsg/Download",
            Environment.getExternalStorageDirectory() + "/Tencent/MicroMsg/WeiXin",
            Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm",
            Environment.getExternalStorageDirectory() + "/Pictures/WeiXin"
    };

    // 微信和QQ的目录
    public static final String[] WECHAT_QQ_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Tencent/MicroMsg/Download",
            Environment.getExternalStorageDirectory() + "/Tencent/MicroMsg/WeiXin",
            Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm",
            Environment.getExternalStorageDirectory() + "/Pictures/WeiXin",

            Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq",
            Environment.getExternalStorageDirectory() + "/Pictures/QQ",
            Environment.getExternalStorageDirectory() + "/Tencent/QQ_Images"
    };

    // 企业微信
    public static final String[] WORK_WECHAT_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/tencent/WeixinWork",
            Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.wework",
    };

    // All relevant WeChat directories
    public static final String[] WECHAT_ALL_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Tencent/MicroMsg/Download",
            Environment.getExternalStorageDirectory() + "/Tencent/MicroMsg/WeiXin",
            Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mm",
            Environment.getExternalStorageDirectory() + "/Pictures/WeiXin",
            // 企业微信
            Environment.getExternalStorageDirectory() + "/tencent/WeixinWork",
            Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.wework",
    };

    // 百度网盘
    public static final String[] BAIDU_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/BaiduNetdisk"
    };

    /**
     * Not final, unlike the lists above, so the array reference itself can be replaced at runtime.
     */
    public static String[] XIMALAYA_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Android/data/com.ximalaya.ting.android/files/download"
    };

    // 钉钉
    public static String[] DINGTALK_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Android/data/com.alibaba.android.rimet",
            Environment.getExternalStorageDirectory() + "/DingTalk",
    };

    // 录音机
    public static String[] RECORDER_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Sounds",
            Environment.getExternalStorageDirectory() + "/MIUI",
            Environment.getExternalStorageDirectory() + "/Record",
            Environment.getExternalStorageDirectory() + "/Recordings",
            Environment.getExternalStorageDirectory() + "/Music/Recordings",
            Environment.getExternalStorageDirectory() + "/Recorder",
            Environment.getExternalStorageDirectory() + "/record/SoundRecord",
            Environment.getExternalStorageDirectory() + "/Voice Recorder",
            Environment.getExternalStorageDirectory() + "/DCIM",
    };

    //下载
    public static final String[] DOWNLOAD_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Download"
    };

    // Compression file 压缩包
    public static String[] ARCHIVE_7Z_EXTS = new String[]{"7z"};
    /**
     * Extensions are lowercase with no leading dot. A caller comparing them should lowercase a
     * file's extension first.
     */
    public static String[] BZ_EXTS = new String[]{"bz2", "bzip2", "tbz2", "tbz"};
    public static String[] GZ_EXTS = new String[]{"gz", "gzip", "tgz"};
    public static String[] TAR_EXTS = new String[]{"tar"};
    public static String[] WIM_EXTS = new String[]{"wim", "swm"};
    public static String[] XZ_EXTS = new String[]{"xz", "txz"};
    /**
     * Besides plain zip, this list names formats that are zip containers, such as jar, docx, xlsx
     * and epub.
     */
    public static String[] ZIP_EXTS = new String[]{"zip", "zipx", "jar", "xpi", "odt", "ods", "docx", "xlsx", "epub"};


    /**
     * The DCIM root, which also contains the Camera and Screenshots folders listed below.
     */
    public static final String[] DCIM_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/DCIM"
    };

    /**
     * Same folder that CAMERA_PATH names, but without the trailing separator.
     */
    public static final String[] DCIM_CAMERA_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/DCIM/Camera"
    };

    /**
     * Holds only the suffix, with no storage root in front, unlike DCIM_CAMERA_DIRS.
     */
    public static final String[] CAMERA_SUFFIX = new String[]{
            "/DCIM/Camera"
    };

    /**
     * The first entry is a full path with a trailing slash. The second is a bare fragment with no
     * root.
     */
    public static final String[] SCREENSHOT_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/DCIM/Screenshots/",
            "/Screenshots/"
    };

    /**
     * Hidden folders, whose names start with a dot, under Pictures.
     */
    public static final String[] GALLERY_CACHE_DIRS = new String[]{
            Environment.getExternalStorageDirectory() + "/Pictures/.Gallery2",
            Environment.getExternalStorageDirectory() + "/Pictures/.thumbnails"
    };

    //微信包名
    public static final String[] WECHAT_PACKAGES = new String[]{
            "com.tencent.mm"
    };

    /**
     * Folders whose AMR files are chat voice messages in the chat apps' own encoding, which no
     * player opens.
     */
    public static final String[] ENCRYPTED_AUDIO_DIRS = new String[]{
            "/voice2/", "/ptt/"
    };

    /**
     * Built with File.separator and a trailing separator, so a file name can be appended directly.
     */
    public static final String RECOVERY_MUSIC_DIR = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_MUSIC + File.separator + "数据恢复中心" + File.separator;
    public static final String RECOVERY_DOCUMENTS_DIR = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOCUMENTS + File.separator + "数据恢复中心" + File.separator;
    /**
     * Holds exactly the same value as CAMERA_PATH.
     */
    public static final String CAMERA_PATH_COPY = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;

    // 筛选条件列表
    // image
    public static final String[] IMAGE_FILTERS = new String[]{
            "全部", "JPG", "PNG", "WEBP"
    };

    // video
    public static final String[] VIDEO_FILTERS = new String[]{
            "全部", "MP4", "AVI", "MOV", "3GP", "RM", "RMVB", "FLV", "WMV"
    };

    // audio
    public static final String[] AUDIO_FILTERS = new String[]{
            "全部", "MP3", "AAC", "WAV", "M4A", "FLAC", "WMA", "OGG"
    };

    // document
    public static final String[] DOCUMENT_FILTERS = new String[]{
            "全部", "DOC/DOCX", "XLS/XLSX", "PDF", "PPT", "TXT"
    };

}
