/*
 * Stores directory lists from a ScanFilePathBean response into a local table and reads them back
 * by category. saveScanPaths empties the table on the calling thread, then a background thread
 * inserts one row per path, tagged with a media type and a sub-category. Lists whose sub-category
 * starts with scan get the external storage directory prepended; clear lists are stored as given.
 * queryPaths returns the paths stored under one type and sub-category pair, so writers and readers
 * must use the same constants.
 */
package cn.zalmevex.chat.recovery;

import android.os.Environment;

import cn.misatix.data.http.core.bean.other.ScanFilePathBean;
import cn.misatix.data.recover.core.db.ScanPathBeanDao;

import java.util.ArrayList;
import java.util.List;

public class ScanPathSaver {
    /**
     * Values for the type column; each names one media group of the response.
     */
    public static final String VIDEO = "video";
    public static final String ZIP = "zip";
    public static final String AUDIO = "audio";
    public static final String DOC = "doc";
    public static final String IMG = "img";

    /**
     * childType values for lists that are stored with the external storage prefix.
     */
    public static final String SCAN_ALL = "scan_all";
    public static final String SCAN_QQ = "scan_qq";
    public static final String SCAN_WX = "scan_wx";
    public static final String SCAN_DD = "scan_dd";
    public static final String SCAN_OTHER = "scan_other";
    public static final String SCAN_SYSTEM_APP = "scan_system_app";
    public static final String SCAN_CAN_EXPORT = "scan_can_export";

    /**
     * childType values for lists that are stored exactly as received.
     */
    public static final String CLEAR_ALL = "clear_all";
    public static final String CLEAR_QQ = "clear_qq";
    public static final String CLEAR_WX = "clear_wx";
    public static final String CLEAR_DD = "clear_dd";
    public static final String CLEAR_OTHER = "clear_other";
    public static final String CLEAR_SYSTEM_APP = "clear_system_app";

    public static void saveScanPaths(ScanFilePathBean response) {
        // deleteAll runs synchronously before the thread starts, so the table is already empty
        // when this method returns.
        ScanPathBeanDao scanPathBeanDao = ScanPathDatabase.getInstance().createSession().getScanPathDao();
        scanPathBeanDao.deleteAll();
        // The thread is not joined: saveScanPaths returns at once, a queryPaths call made before
        // the thread finishes can see only some of the new rows, and an exception inside it does
        // not reach the caller.
        new Thread(() -> {
            // Only the group is null-checked; each list inside a present group must be non-null,
            // because the insert helpers iterate it directly.
            if (response.getImg() != null) {
                insertExternalPaths(scanPathBeanDao, response.getImg().getScan_all(), IMG, SCAN_ALL);
                insertExternalPaths(scanPathBeanDao, response.getImg().getScan_qq(), IMG, SCAN_QQ);
                insertExternalPaths(scanPathBeanDao, response.getImg().getScan_wx(), IMG, SCAN_WX);
                insertExternalPaths(scanPathBeanDao, response.getImg().getScan_dd(), IMG, SCAN_DD);
                insertExternalPaths(scanPathBeanDao, response.getImg().getScan_other(), IMG, SCAN_OTHER);
                // Of the five groups, only img has a scan_can_export list.
                insertExternalPaths(scanPathBeanDao, response.getImg().getScan_can_export(), IMG, SCAN_CAN_EXPORT);
                insertExternalPaths(scanPathBeanDao, response.getImg().getScan_system_app(), IMG, SCAN_SYSTEM_APP);
                insertRawPaths(scanPathBeanDao, response.getImg().getClear_all(), IMG, CLEAR_ALL);
                insertRawPaths(scanPathBeanDao, response.getImg().getClear_qq(), IMG, CLEAR_QQ);
                insertRawPaths(scanPathBeanDao, response.getImg().getClear_wx(), IMG, CLEAR_WX);
                insertRawPaths(scanPathBeanDao, response.getImg().getClear_dd(), IMG, CLEAR_DD);
                insertRawPaths(scanPathBeanDao, response.getImg().getClear_other(), IMG, CLEAR_OTHER);
                insertRawPaths(scanPathBeanDao, response.getImg().getClear_system_app(), IMG, CLEAR_SYSTEM_APP);
            }

            if (response.getVideo() != null) {
                insertExternalPaths(scanPathBeanDao, response.getVideo().getScan_all(), VIDEO, SCAN_ALL);
                insertExternalPaths(scanPathBeanDao, response.getVideo().getScan_qq(), VIDEO, SCAN_QQ);
                insertExternalPaths(scanPathBeanDao, response.getVideo().getScan_wx(), VIDEO, SCAN_WX);
                insertExternalPaths(scanPathBeanDao, response.getVideo().getScan_dd(), VIDEO, SCAN_DD);
                insertExternalPaths(scanPathBeanDao, response.getVideo().getScan_other(), VIDEO, SCAN_OTHER);
                insertExternalPaths(scanPathBeanDao, response.getVideo().getScan_system_app(), VIDEO, SCAN_SYSTEM_APP);
                insertRawPaths(scanPathBeanDao, response.getVideo().getClear_all(), VIDEO, CLEAR_ALL);
                insertRawPaths(scanPathBeanDao, response.getVideo().getClear_qq(), VIDEO, CLEAR_QQ);
                insertRawPaths(scanPathBeanDao, response.getVideo().getClear_wx(), VIDEO, CLEAR_WX);
                insertRawPaths(scanPathBeanDao, response.getVideo().getClear_dd(), VIDEO, CLEAR_DD);
                insertRawPaths(scanPathBeanDao, response.getVideo().getClear_other(), VIDEO, CLEAR_OTHER);
                insertRawPaths(scanPathBeanDao, response.getVideo().getClear_system_app(), VIDEO, CLEAR_SYSTEM_APP);
            }

            if (response.getAduio() != null) {
                insertExternalPaths(scanPathBeanDao, response.getAduio().getScan_all(), AUDIO, SCAN_ALL);
                insertExternalPaths(scanPathBeanDao, response.getAduio().getScan_qq(), AUDIO, SCAN_QQ);
                insertExternalPaths(scanPathBeanDao, response.getAduio().getScan_wx(), AUDIO, SCAN_WX);
                insertExternalPaths(scanPathBeanDao, response.getAduio().getScan_dd(), AUDIO, SCAN_DD);
                insertExternalPaths(scanPathBeanDao, response.getAduio().getScan_other(), AUDIO, SCAN_OTHER);
                insertExternalPaths(scanPathBeanDao, response.getAduio().getScan_system_app(), AUDIO, SCAN_SYSTEM_APP);
                insertRawPaths(scanPathBeanDao, response.getAduio().getClear_all(), AUDIO, CLEAR_ALL);
                insertRawPaths(scanPathBeanDao, response.getAduio().getClear_qq(), AUDIO, CLEAR_QQ);
                insertRawPaths(scanPathBeanDao, response.getAduio().getClear_wx(), AUDIO, CLEAR_WX);
                insertRawPaths(scanPathBeanDao, response.getAduio().getClear_dd(), AUDIO, CLEAR_DD);
                insertRawPaths(scanPathBeanDao, response.getAduio().getClear_other(), AUDIO, CLEAR_OTHER);
                insertRawPaths(scanPathBeanDao, response.getAduio().getClear_system_app(), AUDIO, CLEAR_SYSTEM_APP);
            }

            if (response.getDocument() != null) {
                insertExternalPaths(scanPathBeanDao, response.getDocument().getScan_all(), DOC, SCAN_ALL);
                insertExternalPaths(scanPathBeanDao, response.getDocument().getScan_qq(), DOC, SCAN_QQ);
                insertExternalPaths(scanPathBeanDao, response.getDocument().getScan_wx(), DOC, SCAN_WX);
                insertExternalPaths(scanPathBeanDao, response.getDocument().getScan_dd(), DOC, SCAN_DD);
                insertExternalPaths(scanPathBeanDao, response.getDocument().getScan_other(), DOC, SCAN_OTHER);
                insertExternalPaths(scanPathBeanDao, response.getDocument().getScan_system_app(), DOC, SCAN_SYSTEM_APP);
                insertRawPaths(scanPathBeanDao, response.getDocument().getClear_all(), DOC, CLEAR_ALL);
                insertRawPaths(scanPathBeanDao, response.getDocument().getClear_qq(), DOC, CLEAR_QQ);
                insertRawPaths(scanPathBeanDao, response.getDocument().getClear_wx(), DOC, CLEAR_WX);
                insertRawPaths(scanPathBeanDao, response.getDocument().getClear_dd(), DOC, CLEAR_DD);
                insertRawPaths(scanPathBeanDao, response.getDocument().getClear_other(), DOC, CLEAR_OTHER);
                insertRawPaths(scanPathBeanDao, response.getDocument().getClear_system_app(), DOC, CLEAR_SYSTEM_APP);
            }

            if (response.getZip() != null) {
                insertExternalPaths(scanPathBeanDao, response.getZip().getScan_all(), ZIP, SCAN_ALL);
                insertExternalPaths(scanPathBeanDao, response.getZip().getScan_qq(), ZIP, SCAN_QQ);
                insertExternalPaths(scanPathBeanDao, response.getZip().getScan_wx(), ZIP, SCAN_WX);
                insertExternalPaths(scanPathBeanDao, response.getZip().getScan_dd(), ZIP, SCAN_DD);
                insertExternalPaths(scanPathBeanDao, response.getZip().getScan_other(), ZIP, SCAN_OTHER);
                insertExternalPaths(scanPathBeanDao, response.getZip().getScan_system_app(), ZIP, SCAN_SYSTEM_APP);
                insertRawPaths(scanPathBeanDao, response.getZip().getClear_all(), ZIP, CLEAR_ALL);
                insertRawPaths(scanPathBeanDao, response.getZip().getClear_qq(), ZIP, CLEAR_QQ);
                insertRawPaths(scanPathBeanDao, response.getZip().getClear_wx(), ZIP, CLEAR_WX);
                insertRawPaths(scanPathBeanDao, response.getZip().getClear_dd(), ZIP, CLEAR_DD);
                insertRawPaths(scanPathBeanDao, response.getZip().getClear_other(), ZIP, CLEAR_OTHER);
                insertRawPaths(scanPathBeanDao, response.getZip().getClear_system_app(), ZIP, CLEAR_SYSTEM_APP);
            }
        }).start();
    }

    /**
     * Inserts one row per path with the external storage directory prepended, type and childType
     * copied unchanged; paths must be non-null, and an empty list inserts nothing.
     */
    public static void insertExternalPaths(ScanPathBeanDao scanPathBeanDao, List<String> paths, String type, String childType) {
        for (String path : paths) {
            ScanPathEntity scanPathEntity = new ScanPathEntity();
            // Plain string concatenation adds no separator: a directory printed as /sdcard with
            // path /DCIM gives /sdcard/DCIM, but DCIM would give /sdcardDCIM.
            scanPathEntity.setPath("" + Environment.getExternalStorageDirectory() + path);
            scanPathEntity.setType(type);
            scanPathEntity.setChildType(childType);
            scanPathBeanDao.insert(scanPathEntity);
        }
    }

    /**
     * Same row layout as insertExternalPaths, but the path is stored exactly as received.
     */
    public static void insertRawPaths(ScanPathBeanDao scanPathBeanDao, List<String> paths, String type, String childType) {
        for (String path : paths) {
            ScanPathEntity scanPathEntity = new ScanPathEntity();
            scanPathEntity.setPath(path);
            scanPathEntity.setType(type);
            scanPathEntity.setChildType(childType);
            scanPathBeanDao.insert(scanPathEntity);
        }
    }

    /**
     * Opens a fresh session per call and keeps rows whose type and childType both equal the
     * arguments; with no match it returns an empty list.
     */
    public static List<String> queryPaths(String type, String childType) {
        List<ScanPathEntity> list = ScanPathDatabase.getInstance().createSession().getScanPathDao().queryBuilder()
                .where(ScanPathBeanDao.Properties.type.eq(type), ScanPathBeanDao.Properties.childType.eq(childType))
                .list();
        List<String> result = new ArrayList<>();
        for (ScanPathEntity item : list) {
            result.add(item.getPath());
        }
        return result;
    }
}
