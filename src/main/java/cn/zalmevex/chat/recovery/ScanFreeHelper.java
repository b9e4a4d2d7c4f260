/*
 * Stores server-sent free-usage limits and reads them back. refreshScanLimits first writes the
 * export switch and export cap to shared preferences. It then clears the ScanFreeNumBeanDao table
 * and refills it on a new thread, with one row per media type and scan source. getScanMaxNum later
 * reads one such row and caps it by SimplifyUtil's scan maximum. A read made before the background
 * inserts finish finds no row and returns 0.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.http.core.HttpCoreBaseLibInitializer;
import cn.misatix.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.misatix.data.http.core.utils.HttpDataChannelUtil;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.recover.core.db.ScanFreeNumBeanDao;

import com.blankj.utilcode.util.AppUtils;

import java.util.Date;
import java.util.List;

public class ScanFreeHelper {
    /**
     * There are two families of keys: the scan_ values are child types naming a scan source, while
     * img, audio, video, doc and zip are media types, and each stored row pairs one of each.
     */
    public static final String SCAN_WX_TYPE = "scan_wx";
    public static final String SCAN_QQ_TYPE = "scan_qq";
    public static final String SCAN_DD_TYPE = "scan_dd";
    public static final String IMG_TYPE = "img";
    public static final String SCAN_OTHER_TYPE = "scan_other";
    public static final String AUDIO_TYPE = "audio";
    public static final String SCAN_SYSTEM_APP_TYPE = "scan_system_app";
    public static final String VIDEO_TYPE = "video";
    public static final String DOC_TYPE = "doc";
    public static final String ZIP_TYPE = "zip";
    public static final String SCAN_ALL_TYPE = "scan_all";
    public static void refreshScanLimits(ScanFreeUseNumBean scanFreeNumResBean){
        applyExportSettings(scanFreeNumResBean);
        // The delete runs on the caller's thread, so the table is already empty when this method
        // returns, before any replacement row exists.
        ScanFreeNumBeanDao scanFreeNumBeanDao = ScanPathDatabase.getInstance().createSession().getScanFreeNumDao();
        scanFreeNumBeanDao.deleteAll();

        // Each media group that is present adds six rows, so a full response yields 30 rows; a
        // null group adds none, and getScanMaxNum then returns 0 for its types.
        new Thread(()->{
            if(scanFreeNumResBean.getImg() != null){
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getImg().getScan_all().getMax_num(), IMG_TYPE, SCAN_ALL_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getImg().getScan_qq().getMax_num(), IMG_TYPE, SCAN_QQ_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getImg().getScan_wx().getMax_num(), IMG_TYPE, SCAN_WX_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getImg().getScan_dd().getMax_num(), IMG_TYPE, SCAN_DD_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getImg().getScan_other().getMax_num(), IMG_TYPE, SCAN_OTHER_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getImg().getScan_system_app().getMax_num(), IMG_TYPE, SCAN_SYSTEM_APP_TYPE);
            }

            if(scanFreeNumResBean.getVideo() != null){
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getVideo().getScan_all().getMax_num(), VIDEO_TYPE, SCAN_ALL_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getVideo().getScan_qq().getMax_num(), VIDEO_TYPE, SCAN_QQ_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getVideo().getScan_wx().getMax_num(), VIDEO_TYPE, SCAN_WX_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getVideo().getScan_dd().getMax_num(), VIDEO_TYPE, SCAN_DD_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getVideo().getScan_other().getMax_num(), VIDEO_TYPE, SCAN_OTHER_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getVideo().getScan_system_app().getMax_num(), VIDEO_TYPE, SCAN_SYSTEM_APP_TYPE);
            }

            if(scanFreeNumResBean.getAudio() != null){
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getAudio().getScan_all().getMax_num(), AUDIO_TYPE, SCAN_ALL_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getAudio().getScan_qq().getMax_num(), AUDIO_TYPE, SCAN_QQ_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getAudio().getScan_wx().getMax_num(), AUDIO_TYPE, SCAN_WX_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getAudio().getScan_dd().getMax_num(), AUDIO_TYPE, SCAN_DD_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getAudio().getScan_other().getMax_num(), AUDIO_TYPE, SCAN_OTHER_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getAudio().getScan_system_app().getMax_num(), AUDIO_TYPE, SCAN_SYSTEM_APP_TYPE);
            }

            if(scanFreeNumResBean.getDocument() != null){
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getDocument().getScan_all().getMax_num(), DOC_TYPE, SCAN_ALL_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getDocument().getScan_qq().getMax_num(), DOC_TYPE, SCAN_QQ_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getDocument().getScan_wx().getMax_num(), DOC_TYPE, SCAN_WX_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getDocument().getScan_dd().getMax_num(), DOC_TYPE, SCAN_DD_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getDocument().getScan_other().getMax_num(), DOC_TYPE, SCAN_OTHER_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getDocument().getScan_system_app().getMax_num(), DOC_TYPE, SCAN_SYSTEM_APP_TYPE);
            }

            if(scanFreeNumResBean.getZip() != null){
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getZip().getScan_all().getMax_num(), ZIP_TYPE, SCAN_ALL_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getZip().getScan_qq().getMax_num(), ZIP_TYPE, SCAN_QQ_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getZip().getScan_wx().getMax_num(), ZIP_TYPE, SCAN_WX_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getZip().getScan_dd().getMax_num(), ZIP_TYPE, SCAN_DD_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getZip().getScan_other().getMax_num(), ZIP_TYPE, SCAN_OTHER_TYPE);
                insertScanNum(scanFreeNumBeanDao, scanFreeNumResBean.getZip().getScan_system_app().getMax_num(), ZIP_TYPE, SCAN_SYSTEM_APP_TYPE);
            }
        }).start();

    }

    /**
     * Export is switched on only when three things hold: the app's channel appears in
     * effect_channel, the running version appears in effect_version, and the current hour lies in
     * the effect_time window.
     */
    public static void applyExportSettings(ScanFreeUseNumBean scanFreeUseNumBean){
        // Any exception, such as a null field, an effect_time without an underscore or a
        // non-numeric hour, is caught and printed, and then neither preference is written.
        try {
            int toltal_export_max_num = scanFreeUseNumBean.getToltal_export_max_num();

            String effect_channel = scanFreeUseNumBean.getEffect_channel();
            String effect_version = scanFreeUseNumBean.getEffect_version();
            String effect_time = scanFreeUseNumBean.getEffect_time();
            String[] split = effect_time.split("_");
            String channel = HttpDataChannelUtil.getChannel(HttpCoreBaseLibInitializer.getInstance());
            boolean result = false;
            // split[0] and split[1] are the start and end hours; "22_6" gives start 22 and end 6.
            int startTime = Integer.valueOf(split[0]);
            int endTime = Integer.valueOf(split[1]);
            // Date.getHours reads the hour in the device's default time zone.
            int currentTime = new Date().getHours();
            String currVersion=AppUtils.getAppVersionName();
            // effect_time is "start_end" in hours; a start after the end wraps past midnight
            if(startTime <= endTime){
                // contains matches substrings, so a channel or version found anywhere inside the
                // listed text counts. The same-day window includes the start hour and excludes the
                // end, so "9_18" accepts hours 9 through 17.
                if(effect_channel.contains(channel) && currentTime>=startTime && currentTime<endTime && effect_version.contains(currVersion)){
                    result = true;
                }else{
                    result = false;
                }
            }else{
                // The wrapped window accepts hours at or after the start, or before the end;
                // "22_6" accepts 22, 23 and 0 through 5.
                if(effect_channel.contains(channel) && (currentTime>=startTime || currentTime<endTime) && effect_version.contains(currVersion)){
                    result = true;
                }else{
                    result = false;
                }
            }

            String resultLog = "result:" + result;

            SPCommonUtil.set("free_export_on", result);

            // When SimplifyUtil.checkMode is true, a fixed cap of 15 replaces the server's export
            // maximum.
            if(SimplifyUtil.checkMode()){
                SPCommonUtil.set("toltal_export_max_num", 15);
            }else{
                SPCommonUtil.set("toltal_export_max_num", toltal_export_max_num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts without checking for an existing type and childType pair, which is why
     * refreshScanLimits clears the table before refilling it.
     */
    public static void insertScanNum(ScanFreeNumBeanDao scanFreeNumBeanDao, int maxNum, String type, String childType){
        ScanFreeNumRecord scanFreeNumBean = new ScanFreeNumRecord();
        scanFreeNumBean.setMaxNum(maxNum);
        scanFreeNumBean.setType(type);
        scanFreeNumBean.setChildType(childType);
        scanFreeNumBeanDao.insert(scanFreeNumBean);
    }

    /**
     * Returns 0 when checkIsGoh is true or no row matches; otherwise it returns the smaller of the
     * stored maximum and SimplifyUtil.getScanMaxFreeNum().
     */
    public static int getScanMaxNum(String type, String childType){
        if(SimplifyUtil.checkIsGoh()){
            return 0;
        }
        ScanFreeNumBeanDao scanFreeNumBeanDao = ScanPathDatabase.getInstance().createSession().getScanFreeNumDao();
        List<ScanFreeNumRecord> scanFreeNumBeans = scanFreeNumBeanDao.queryBuilder().where(ScanFreeNumBeanDao.Properties.type.eq(type),ScanFreeNumBeanDao.Properties.childType.eq(childType)).list();
        if(scanFreeNumBeans.size() > 0){
            // Only the first match is read; clearing before each refill keeps one row per pair.
            ScanFreeNumRecord scanFreeNumBean = scanFreeNumBeans.get(0);
            int maxNum = scanFreeNumBean.getMaxNum();
            String maxNumLog = "max_num:" + maxNum;
            int scanMaxFreeNum = SimplifyUtil.getScanMaxFreeNum();
            String scanMaxFreeNumLog = "scanMaxFreeNum:" + scanMaxFreeNum;
            // A stored 20 with a global cap of 5 gives 5; a stored 3 with a cap of 5 gives 3.
            return scanMaxFreeNum<maxNum?scanMaxFreeNum:maxNum;
        }
        return 0;
    }
}
