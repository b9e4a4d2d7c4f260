package cn.misatix.data.http.core.utils;

import cn.misatix.data.http.core.utils.sp.SPSetConfigUtil;

/**
 * The scan settings of the recovery settings page. Formats are a file extension or "全部" (all);
 * the gallery switches are 1 (scan the gallery too) or 0.
 */
public class SimplifySetConfigUtil {

    public static int getScanerPicGalley() {
        return (int) SPSetConfigUtil.get("scanner_pic_gallery", 0);
    }

    public static boolean isScanerPicGalley() {
        return getScanerPicGalley() != 0;
    }

    public static int getScanerVideoGalley() {
        return (int) SPSetConfigUtil.get("scanner_video_gallery", 0);
    }

    public static boolean isScanerVideoGalley() {
        return getScanerVideoGalley() != 0;
    }

    /**
     * Smallest picture to list, in KB.
     */
    public static long getScanerPicMinSzie() {
        return (long) SPSetConfigUtil.get("scanner_pic_min_size", 0L);
    }

    public static String getScanerPicForamt() {
        return (String) SPSetConfigUtil.get("scanner_pic_format", "全部");
    }

    public static String getScanerVideoForamt() {
        return (String) SPSetConfigUtil.get("scanner_video_format", "全部");
    }

    public static String getScanerAudioForamt() {
        return (String) SPSetConfigUtil.get("scanner_audio_format", "全部");
    }

    public static String getScanerDocForamt() {
        return (String) SPSetConfigUtil.get("scanner_doc_format", "全部");
    }
}
