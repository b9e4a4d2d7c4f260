/*
 * Opens the recovery list screen for one file kind (photo, audio, video, document or zip) and one
 * scan source, then records an analytics event. Each public entry point looks up the saved scan
 * paths with ScanPathSaver.queryPaths(kind, source) and the free-scan limit with
 * ScanFreeHelper.getScanMaxNum(kind, source). It hands these to a per-kind helper that starts the
 * new activity when versionFlag is exactly 2 and the old one for any other value. The class is
 * stateless: every method is static and works only on its arguments and the values it looks up.
 */
package cn.zalmevex.chat.recovery;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.ZldMobclickAgent;
import cn.misatix.data.recover.core.mvp.reccover.aduio.AudioRecoverListNewActivity;
import cn.misatix.data.recover.core.mvp.reccover.aduio.AudioRecoverListOldActivity;
import cn.misatix.data.recover.core.mvp.reccover.document.DocRecoverListNewActivity;
import cn.misatix.data.recover.core.mvp.reccover.document.DocRecoverListOldActivity;
import cn.misatix.data.recover.core.mvp.reccover.photo.PhotoRecoverListNewActivity;
import cn.misatix.data.recover.core.mvp.reccover.photo.PhotoRecoverListOldActivity;
import cn.misatix.data.recover.core.mvp.reccover.video.VideoRecoverListNewActivity;
import cn.misatix.data.recover.core.mvp.reccover.video.VideoRecoverListOldActivity;
import cn.misatix.data.recover.core.mvp.reccover.zip.ZipRecoverListNewActivity;
import cn.misatix.data.recover.core.mvp.reccover.zip.ZipRecoverListOldActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RecoverNavigator {
    /**
     * Audio from the "scan_qq" source with request code 1, flag 2 and dialog tag "clear_qq". With
     * versionFlag 2 the new screen gets all of these; with versionFlag 1 the old screen gets
     * paths, scanMode, fileFilter, 2, "clear_qq" and the limit, so the code 1 is not passed on.
     */
    public static void openQqAudioRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openAudioRecoverList(activity, versionFlag,
            ScanPathSaver.queryPaths("audio", "scan_qq"),
            scanMode, fileFilter, 1,
            2,
            "clear_qq",
            ScanFreeHelper.getScanMaxNum("audio", "scan_qq"));
        // The event is sent after the start request, so it is recorded for either screen version.
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_AudioFind", "Um_Key_TypeAudio", "QQ音频");
    }

    /**
     * Same flow as the "scan_qq" audio entry, but with source "scan_dd", request code 3 and dialog
     * tag "clear_dd".
     */
    public static void openDingAudioRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        List<String> paths = ScanPathSaver.queryPaths("audio", "scan_dd");
        int maxNum = ScanFreeHelper.getScanMaxNum("audio", "scan_dd");
        openAudioRecoverList(activity, versionFlag, paths, scanMode, fileFilter, 
            3, 
            2, 
            "clear_dd", maxNum);
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_AudioFind", 
            "Um_Key_TypeAudio", "钉钉音频");
    }

    /**
     * Documents from "scan_dd"; the codes 3 and 2 and the tag match the "scan_dd" audio and video
     * entries.
     */
    public static void openDingDocRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openDocRecoverList(activity, versionFlag, ScanPathSaver.queryPaths("doc", "scan_dd"),
            scanMode, fileFilter, 3, 
            2, 
            "clear_dd", 
            ScanFreeHelper.getScanMaxNum("doc", "scan_dd"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_FileSearch", 
            "Um_Key_TypeFile", "钉钉文档");
    }

    /**
     * Documents from "scan_qq" with request code 1, flag 2 and tag "clear_qq"; the old document
     * screen receives only the flag, not the code.
     */
    public static void openQqDocRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openDocRecoverList(activity, versionFlag, 
            ScanPathSaver.queryPaths("doc", "scan_qq"),
            scanMode, fileFilter, 1, 
            2, 
            "clear_qq",
            ScanFreeHelper.getScanMaxNum("doc", "scan_qq"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_FileSearch", 
            "Um_Key_TypeFile", "QQ文档");
    }

    /**
     * Photo screens take no dialog tag; the two false values are showFilter and isCoreVersion, and
     * 3 and 2 are the request code and flag.
     */
    public static void openDingPhotoRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openPhotoRecoverList(activity, versionFlag,
            ScanPathSaver.queryPaths("img", "scan_dd"),
            scanMode, fileFilter, 
            false, false, 
            3, 
            2, 
            ScanFreeHelper.getScanMaxNum("img", "scan_dd"));
        // Photo entries log under "Um_Event_PhotoSearch" with key "Um_Key_TypePhotos"; only the
        // label differs between sources.
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_PhotoSearch", 
            "Um_Key_TypePhotos", "钉钉照片");
    }

    /**
     * Photos from "scan_qq" with request code 1 and flag 2; the old photo screen receives these
     * two in reversed order, as the helper arranges.
     */
    public static void openQqPhotoRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openPhotoRecoverList(activity, versionFlag,
            ScanPathSaver.queryPaths("img", "scan_qq"),
            scanMode, fileFilter, 
            false, false, 
            1, 
            2, 
            ScanFreeHelper.getScanMaxNum("img", "scan_qq"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_PhotoSearch", "Um_Key_TypePhotos", "QQ照片");
    }

    /**
     * Video from "scan_qq" with code 1, flag 2 and tag "clear_qq".
     */
    public static void openQqVideoRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openVideoRecoverList(activity, versionFlag,
            ScanPathSaver.queryPaths("video", "scan_qq"),
            scanMode, fileFilter, 
            1, 
            2, 
            "clear_qq",
            ScanFreeHelper.getScanMaxNum("video", "scan_qq"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_VideoSearch", "Um_Key_TypeVideo", "QQ视频");
    }

    /**
     * The only photo entry with isCoreVersion true; it also uses request code 0 and flag 1, and
     * logs the caller's eventKey under "Um_Key_ClickPosition" rather than a fixed label.
     */
    public static void openAllPhotoCore(BaseActivity activity, int versionFlag, String scanMode, int fileFilter, String eventKey) {
        List<String> paths = ScanPathSaver.queryPaths("img", "scan_all");
        int maxNum = ScanFreeHelper.getScanMaxNum("img", "scan_all");
        // Positional order is showFilter false, isCoreVersion true, requestCode 0, requestFlag 1.
        openPhotoRecoverList(activity, versionFlag, paths, scanMode, fileFilter, false, true, 0, 1, maxNum);
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_PhotoSearchCore", "Um_Key_ClickPosition", eventKey);
    }

    /**
     * Audio from "scan_all" with code 5, flag 2 and tag "clear_all"; the named locals map
     * one-to-one onto the helper's parameters.
     */
    public static void openAllAudioRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        List<String> paths = ScanPathSaver.queryPaths("audio", "scan_all");
        String eventLabel = "所有音频";
        int requestCode = 5;
        int requestFlag = 2;
        String dialogTag = "clear_all";
        int maxNum = ScanFreeHelper.getScanMaxNum("audio", "scan_all");
        openAudioRecoverList(activity, versionFlag, paths, scanMode, fileFilter, requestCode, requestFlag, dialogTag, maxNum);
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_AudioFind", "Um_Key_TypeAudio", eventLabel);
    }

    /**
     * Starts the photo list screen. Unlike the other kinds there is no dialog tag, and showFilter
     * and isCoreVersion are forwarded to both screen versions.
     */
    public static void openPhotoRecoverList(BaseActivity activity, int versionFlag, List<String> paths,
                                              String scanMode, int fileFilter, boolean showFilter,
                                              boolean isCoreVersion, int requestCode, int requestFlag, int maxNum) {
        // Only the exact value 2 selects the new screen; 0, 1 or any other number falls through to
        // the old one.
        if (versionFlag == 2) {
            activity.startActivity(PhotoRecoverListNewActivity.class, PhotoRecoverListNewActivity.buildArguments(
                paths, scanMode, fileFilter, showFilter, isCoreVersion, requestCode, requestFlag, maxNum));
        } else {
            // the old screen takes the two codes in swapped order
            activity.startActivity(PhotoRecoverListOldActivity.class, PhotoRecoverListOldActivity.buildBundleWithFreeNum(
                paths, scanMode, fileFilter, showFilter, isCoreVersion, requestFlag, requestCode, maxNum));
        }
    }

    /**
     * Starts the audio list screen. Both versions receive paths, scanMode, fileFilter,
     * requestFlag, dialogTag and maxNum; requestCode reaches only the new screen.
     */
    public static void openAudioRecoverList(BaseActivity activity, int versionFlag, List<String> paths,
                                              String scanMode, int fileFilter, int requestCode, int requestFlag,
                                              String dialogTag, int maxNum) {
        if (versionFlag == 2) {
            activity.startActivity(AudioRecoverListNewActivity.class, AudioRecoverListNewActivity.buildBundle(
                paths, scanMode, fileFilter, requestCode, requestFlag, dialogTag, maxNum));
        } else {
            // The old audio bundle has no request code slot, so entries that differ only in
            // requestCode open identical old screens.
            activity.startActivity(AudioRecoverListOldActivity.class, AudioRecoverListOldActivity.buildBundle(
                paths, scanMode, fileFilter, requestFlag, dialogTag, maxNum));
        }
    }

    /**
     * Zip screens are built inline rather than through a helper; the false argument and tag
     * "clear_all" are passed to both versions, and paths and the limit are looked up under the
     * "scan_wx" source.
     */
    public static void openWxZipRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        // Each branch makes its own queryPaths and getScanMaxNum calls, but only one branch runs,
        // so each lookup happens once per call.
        if (versionFlag == 2) {
            activity.startActivity(ZipRecoverListNewActivity.class,
                    ZipRecoverListNewActivity.buildArguments(ScanPathSaver.queryPaths("zip",
                                    "scan_wx"), scanMode, fileFilter, false,
                            "clear_all",
                            ScanFreeHelper.getScanMaxNum("zip",
                                    "scan_wx")));
        } else {
            activity.startActivity(ZipRecoverListOldActivity.class,
                    ZipRecoverListOldActivity.createBundle(ScanPathSaver.queryPaths("zip",
                                    "scan_wx"), scanMode, fileFilter, false,
                            "clear_all",
                            ScanFreeHelper.getScanMaxNum("zip",
                                    "scan_wx")));
        }
        // Zip entries use the plain MobclickAgent.onEvent with no key or label, unlike the other
        // kinds, which go through ZldMobclickAgent with a key and label.
        MobclickAgent.onEvent(activity, "Um_Event_HomePage_zip");
    }

    /**
     * Video from "scan_dd" with code 3, flag 2 and tag "clear_dd".
     */
    public static void openDingVideoRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openVideoRecoverList(activity, versionFlag,
            ScanPathSaver.queryPaths("video", "scan_dd"),
            scanMode, fileFilter, 
            3, 
            2, 
            "clear_dd",
            ScanFreeHelper.getScanMaxNum("video", "scan_dd"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_VideoSearch", 
            "Um_Key_TypeVideo", "钉钉视频");
    }

    /**
     * Audio from the "scan_system_app" source with code 5, flag 2 and tag "clear_system_app".
     */
    public static void openRecorderAudioRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openAudioRecoverList(activity, versionFlag, 
            ScanPathSaver.queryPaths("audio", "scan_system_app"),
            scanMode, fileFilter, 5, 
            2, 
            "clear_system_app",
            ScanFreeHelper.getScanMaxNum("audio", "scan_system_app"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_AudioFind", 
            "Um_Key_TypeAudio", "录音机音频");
    }

    /**
     * Audio from "scan_wx" with code 2, flag 2 and tag "clear_wx".
     */
    public static void openWxAudioRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openAudioRecoverList(activity, versionFlag, ScanPathSaver.queryPaths("audio", "scan_wx"),
            scanMode, fileFilter, 2, 
            2, 
            "clear_wx",
            ScanFreeHelper.getScanMaxNum("audio", "scan_wx"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_AudioFind", 
            "Um_Key_TypeAudio", "微信音频");
    }

    /**
     * Video from "scan_all" with code 4, flag 2 and tag "clear_all".
     */
    public static void openAllVideoRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openVideoRecoverList(activity, versionFlag, 
            ScanPathSaver.queryPaths("video", "scan_all"),
            scanMode, fileFilter, 4, 
            2, 
            "clear_all", 
            ScanFreeHelper.getScanMaxNum("video", "scan_all"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_VideoSearch", 
            "Um_Key_TypeVideo", "所有视频");
    }

    /**
     * Audio from "scan_other" with code 5 and flag 3; the "scan_other" entries of every kind pass
     * 3 as the second code.
     */
    public static void openOtherAudioRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        List<String> paths = ScanPathSaver.queryPaths("audio", "scan_other");
        String tag = "其他音频";
        int requestCode = 5;
        int requestAction = 3;
        String key = "clear_other";
        int num = ScanFreeHelper.getScanMaxNum("audio", "scan_other");
        
        openAudioRecoverList(activity, versionFlag, paths, scanMode, fileFilter, 
            requestCode, requestAction, key, num);
        
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_AudioFind", 
            "Um_Key_TypeAudio", tag);
    }

    /**
     * Documents from "scan_all" with code 4, flag 2 and tag "clear_all".
     */
    public static void openAllDocRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        List<String> paths = ScanPathSaver.queryPaths("doc", "scan_all");
        String docType = "所有文档";
        int requestCode = 4;
        int requestId = 2;
        String dialogTitle = "clear_all";
        int limit = ScanFreeHelper.getScanMaxNum("doc", "scan_all");
        
        openDocRecoverList(activity, versionFlag, paths, scanMode, fileFilter, 
            requestCode, requestId, dialogTitle, limit);
        
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_FileSearch", 
            "Um_Key_TypeFile", docType);
    }

    /**
     * Same inline construction as the "scan_wx" zip entry, with both lookups made under
     * "scan_all".
     */
    public static void openAllZipRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        if (versionFlag == 2) {
            activity.startActivity(ZipRecoverListNewActivity.class,
                    ZipRecoverListNewActivity.buildArguments(ScanPathSaver.queryPaths("zip",
                                    "scan_all"), scanMode, fileFilter, false,
                            "clear_all",
                            ScanFreeHelper.getScanMaxNum("zip",
                                    "scan_all")));
        } else {
            activity.startActivity(ZipRecoverListOldActivity.class,
                    ZipRecoverListOldActivity.createBundle(ScanPathSaver.queryPaths("zip",
                                    "scan_all"), scanMode, fileFilter, false,
                            "clear_all",
                            ScanFreeHelper.getScanMaxNum("zip",
                                    "scan_all")));
        }
        MobclickAgent.onEvent(activity, "Um_Event_HomePage_zip");
    }

    /**
     * Documents from "scan_other" with code 4, flag 3 and tag "clear_other".
     */
    public static void openOtherDocRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openDocRecoverList(activity, versionFlag, 
            ScanPathSaver.queryPaths("doc", "scan_other"),
            scanMode, fileFilter, 4, 
            3, 
            "clear_other", 
            ScanFreeHelper.getScanMaxNum("doc", "scan_other"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_FileSearch", 
            "Um_Key_TypeFile", "其他文档");
    }

    /**
     * Photos from "scan_system_app" with request code 5 and flag 2; showFilter and isCoreVersion
     * are both false.
     */
    public static void openAlbumPhotoRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        List<String> paths = ScanPathSaver.queryPaths("img", "scan_system_app");
        String label = "相册照片";
        int requestCode = 5;
        int networkFlag = 2;
        int scanLimit = ScanFreeHelper.getScanMaxNum("img", "scan_system_app");
        
        openPhotoRecoverList(activity, versionFlag, paths, scanMode, fileFilter, 
            false, false, requestCode, networkFlag, scanLimit);
        
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_PhotoSearch", 
            "Um_Key_TypePhotos", label);
    }

    /**
     * Documents from "scan_wx" with code 2, flag 2 and tag "clear_wx".
     */
    public static void openWxDocRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openDocRecoverList(activity, versionFlag, 
            ScanPathSaver.queryPaths("doc", "scan_wx"),
            scanMode, fileFilter, 2, 
            2, 
            "clear_wx", 
            ScanFreeHelper.getScanMaxNum("doc", "scan_wx"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_FileSearch", 
            "Um_Key_TypeFile", "微信文档");
    }

    /**
     * Photos from "scan_wx" with request code 2 and flag 2.
     */
    public static void openWxPhotoRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openPhotoRecoverList(activity, versionFlag, ScanPathSaver.queryPaths("img",
                        "scan_wx"), scanMode, fileFilter, false, false,
                2, 2,
                ScanFreeHelper.getScanMaxNum("img", "scan_wx"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_PhotoSearch",
                "Um_Key_TypePhotos", "微信照片");
    }

    /**
     * Photos from "scan_other" with request code 4 and flag 3.
     */
    public static void openOtherPhotoRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openPhotoRecoverList(activity, versionFlag,
            ScanPathSaver.queryPaths("img", "scan_other"),
            scanMode, fileFilter, false, false, 
            4, 
            3, 
            ScanFreeHelper.getScanMaxNum("img", "scan_other"));
        
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_PhotoSearch", 
            "Um_Key_TypePhotos", "其他照片");
    }

    /**
     * Builds one document list from two sources. Paths are concatenated into a fresh list in
     * order, "scan_wx" first and then "scan_qq", so the lists returned by queryPaths are not
     * modified.
     */
    public static void openWxQqDocRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        List<String> paths = new ArrayList<String>();
        // addAll keeps duplicates, so a path saved under both sources appears twice in the
        // combined list.
        paths.addAll(ScanPathSaver.queryPaths("doc", "scan_wx"));
        paths.addAll(ScanPathSaver.queryPaths("doc", "scan_qq"));
        // The limit and the "clear_wx" tag come from the "scan_wx" source alone, even though the
        // path list also holds "scan_qq" entries.
        int maxNum = ScanFreeHelper.getScanMaxNum("doc", "scan_wx");
        String docType = "微信QQ文档";
        
        openDocRecoverList(activity, versionFlag, paths, scanMode, fileFilter, 4, 
            2, "clear_wx", maxNum);
        
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_FileSearch", "Um_Key_TypeFile", docType);
    }

    /**
     * Video from "scan_system_app" with code 4, flag 2 and tag "clear_system_app".
     */
    public static void openAlbumVideoRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        List<String> paths = ScanPathSaver.queryPaths("video", "scan_system_app");
        int maxCount = ScanFreeHelper.getScanMaxNum("video", "scan_system_app");
        String label = "相册视频";
        
        openVideoRecoverList(activity, versionFlag, paths, scanMode, fileFilter, 4, 
            2, "clear_system_app", maxCount);
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_VideoSearch", "Um_Key_TypeVideo", label);
    }

    /**
     * Paths come from "scan_other", while the limit passed last is looked up under "scan_all".
     */
    public static void openOtherVideoRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openVideoRecoverList(activity, versionFlag, 
            ScanPathSaver.queryPaths("video", "scan_other"),
            scanMode, fileFilter, 
            4, 
            3, 
            "clear_other", 
            ScanFreeHelper.getScanMaxNum("video", "scan_all"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_VideoSearch", "Um_Key_TypeVideo", "其他视频");
    }

    /**
     * Video from "scan_wx" with code 2, flag 2 and tag "clear_wx".
     */
    public static void openWxVideoRecover(BaseActivity activity, int versionFlag, String scanMode, int fileFilter) {
        openVideoRecoverList(activity, versionFlag, ScanPathSaver.queryPaths("video", "scan_wx"), scanMode, fileFilter, 
            2, 2, "clear_wx", 
            ScanFreeHelper.getScanMaxNum("video", "scan_wx"));
        ZldMobclickAgent.onEventOfNeesUserId(activity, "Um_Event_VideoSearch", "Um_Key_TypeVideo", "微信视频");
    }

    /**
     * Starts the video list screen; it has the same shape as the audio helper, with requestId
     * forwarded to both versions and requestCode only to the new one.
     */
    public static void openVideoRecoverList(BaseActivity activity, int versionFlag, List<String> paths,
                                              String scanMode, int fileFilter, int requestCode, int requestId,
                                              String dialogTag, int maxNum) {
        if (versionFlag == 2) {
            activity.startActivity(VideoRecoverListNewActivity.class, VideoRecoverListNewActivity.buildArguments(
                paths, scanMode, fileFilter, requestCode, requestId, dialogTag, maxNum));
        } else {
            // The old video screen's builder has no request code parameter.
            activity.startActivity(VideoRecoverListOldActivity.class, VideoRecoverListOldActivity.buildChildTypeBundle(
                paths, scanMode, fileFilter, requestId, dialogTag, maxNum));
        }
    }

    /**
     * Starts the document list screen. networkRequest goes to both versions as the second code,
     * and requestCode only to the new screen, whose builder is named createArguments.
     */
    public static void openDocRecoverList(BaseActivity activity, int versionFlag, List<String> paths,
                                            String scanMode, int fileFilter, int requestCode, int networkRequest,
                                            String dialogTag, int maxNum) {
        if (versionFlag == 2) {
            activity.startActivity(DocRecoverListNewActivity.class, DocRecoverListNewActivity.createArguments(
                paths, scanMode, fileFilter, requestCode, networkRequest, dialogTag, maxNum));
        } else {
            // The old document bundle holds paths, scanMode, fileFilter, networkRequest, dialogTag
            // and maxNum, in that order.
            activity.startActivity(DocRecoverListOldActivity.class, DocRecoverListOldActivity.buildBundle(
                paths, scanMode, fileFilter, networkRequest, dialogTag, maxNum));
        }
    }
}
