/*
 * Holds shared constants: database and config file names, recovery-type codes, backup file names
 * and absolute storage paths. The path fields are computed once, when the class is first
 * initialized, from Environment.getExternalStorageDirectory(). They keep the storage root found at
 * that moment and are not refreshed afterwards.
 */
package cn.misatix.data.chatrecoverlib.config;

import android.os.Environment;

import java.io.File;

public class ChatConstants {
    public static final String MICRO_MSG = "MicroMsg";
    public static final String DB_FILE_NAME = "EnMicroMsg.db";
    public static final String IMEI_FILE_NAME = "CompatibleInfo.cfg";

    /**
     * The recovery-type codes are distinct but not sequential (2, 3, then 14 to 18), so they
     * cannot be treated as a contiguous range or used directly as array indexes.
     */
    public static final int RECOVER_TYPE_WX_FRIEND = 2;
    public static final int RECOVER_TYPE_WX_MSG = 3;
    public static final int RECOVER_TYPE_WX_MSG_DEL = 18;
    public static final int RECOVER_TYPE_QQ_MSG = 14;
    public static final int RECOVER_TYPE_QQ_FRIEND = 15;
    public static final int RECOVER_TYPE_WXID_ADD_FRIEND = 16;
    public static final int RECOVER_TYPE_QQ_MSG_DEL = 17;

    public static final String SYS_FILE_NAME = "systemInfo.cfg";
    public static final String UNICODE_FILE_NAME = "app_brand_global_sp.xml";

    public static final String HUAWEI_BACK_UP_PACKAGENAME = "com.huawei.KoBackup";
    /**
     * Each backup path joins the storage root, File.separator and a relative path that uses
     * forward slashes, so a root of /sdcard yields /sdcard/ followed by that relative part, with
     * no trailing separator.
     */
    public static final String BACKUP_PATH_HUAWEI = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Huawei/Backup/backupFiles";
    public static final String BACKUP_FILE_HUAWEI = "com.tencent.mm.db";
    public static final String BACKUP_FILE_HUAWEI10 = "com.tencent.mm_decrypt.tar";
    public static final String BACKUP_FILE_HUAWEI11 = "com.tencent.mm_appDataTar_decrypt";
    public static final String TENCENT_PACKAGE_NAME = "com.tencent.mm";

    public static final String BACKUP_PATH_XIAOMI = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MIUI/backup/AllBackUp";
    public static final String BACKUP_FILE_XIAOMI = "微信(com.tencent.mm).bak";

    public static final String BACKUP_PATH_OPPO = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "backup";
    public static final String BACKUP_FILE_OPPO = "com.tencent.mm.tar";

    public static final String SHARED_PREFS = "shared_prefs";

    /**
     * Unlike the other paths, this one ends with a separator, so a file name can be appended
     * directly.
     */
    public static final String PATH_EXPORT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator+"Documents/导出微信数据"+File.separator;

    public static final String AMR_CONVERT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "convertmp3";
}
