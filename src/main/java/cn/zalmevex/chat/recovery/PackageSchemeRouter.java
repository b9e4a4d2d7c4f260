/*
 * Turns the running app's package name into deep-link URLs and a payment switch. Every lookup
 * method reads the package name from AppHolder.getApp() and switches over the package constants
 * declared here, so one shared class serves each listed app. An unlisted app gets an empty URL or
 * false. The open methods wrap a URL in an ACTION_VIEW intent and start it from the given
 * activity, returning quietly when the URL is empty. Nothing is cached, so each call reads the
 * package name again.
 */
package cn.zalmevex.chat.recovery;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.SimplifyUtil;

public class PackageSchemeRouter {
    /**
     * Package names used as switch labels below; they must stay compile-time constants for the
     * case labels to compile, and two labels in one switch cannot share a value.
     */
    public static final String zldDataRecoveryPackage = "cn.zhilianda.data.recovery";

    public static final String zldPhotoScannerProPackage = "cn.zhilianda.photo.scanner.pro";

    public static final String zldChatRecoveryManagerPackage = "cn.zhilianda.chat.recovery.manager";


    public static final String zxhPictureRepairPackage = "cn.zhixiaohui.picture.recover.repair";

    public static final String zxhPictureScannerMasterPackage = "cn.zhixiaohui.picture.scanner.master";

    public static final String zxhPhoneRecoveryPackage = "cn.zhixiaohui.phone.recovery";

    public static final String zxhWechatRecoveryHelperPackage = "cn.zhixiaohui.wechat.recovery.helper";

    public static final String emptyPackageA = "";


    public static final String yzmPictureScannerSpiritPackage = "cn.yunzhimi.picture.scanner.spirit";

    public static final String yzmImageToTextOcrPackage = "cn.yunzhimi.imagetotext.ocr";

    public static final String topspeedRecoveryPackage = "cn.yunzhimi.topspeed.recovery";

    public static final String datarecWxrecHelperPackage = "com.datarec.wxrec.helper";

    public static final String mshdChatRecoveryPackage = "cn.zalmevex.chat.recovery";

    public static final String mshdDataRecoveryMasterPackage = "cn.zalmevex.recovery.master";

    public static final String mshdOcrScannerPackage = "cn.zalmevex.ocr.scanner";

    public static final String mshdImageManagementPackage = "cn.zalmevex.image.management.rec";

    public static final String mshdChatRecoveryManagerPackage = "cn.zalmevex.picture.recovery";


    public static final String yxzDataClearerPackage = "cn.yunxiaozhi.data.recovery.clearer";

    public static final String yxzVideoRecoveryPackage = "cn.yunxiaozhi.video.data.recovery";

    public static final String yxzPhotoDiskDiggerPackage = "cn.yunxiaozhi.photo.recovery.restore.diskdigger";

    public static final String zljPictureRestorePackage = "com.zlj.picture.recover.restore.master";

    public static final String zljDataRestoreElfPackage = "com.zlj.data.recover.restore.elf";

    public static final String emptyPackageB = "";


    public static final String gteamDatarecRecoverPackage = "com.gteam.datarec.recover";

    public static final String emptyPackageC = "";

    /**
     * Picks the VIP combo route for the current app and appends clickPosition as given. For
     * example, clickPosition "banner" yields the matched base ending in key_click_postion=banner,
     * and a null argument is appended as the text "null". Packages grouped under one label share a
     * route. The route host is set per case rather than derived from the constant's name, so each
     * new case needs its own host checked.
     */
    public static String buildVipComboUrl(String clickPosition) {
        String targetPageUrl;
        switch (AppHolder.getApp().getPackageName()) {
            case mshdChatRecoveryPackage:
                targetPageUrl = "scheme://mshd-chat-recovery/vipCombo?is_back=true&key_click_postion=";
                break;
            case gteamDatarecRecoverPackage:
                targetPageUrl = "scheme://gt1-data-recovery/vipCombo?is_back=true&key_click_postion=";
                break;
            case zxhWechatRecoveryHelperPackage:
                targetPageUrl = "scheme://zxh-chat-recovery/vipCombo?is_back=true&key_click_postion=";
                break;
            case mshdDataRecoveryMasterPackage:
                targetPageUrl = "scheme://mshd-data-recovery/vipCombo?is_back=true&key_click_postion=";
                break;
            case zxhPhoneRecoveryPackage:
                targetPageUrl = "scheme://zxh-data-recovery/vipCombo?is_back=true&key_click_postion=";
                break;
            case yzmImageToTextOcrPackage:
                targetPageUrl = "scheme://yzm-scanner/vipCombo?is_back=true&key_click_postion=";
                break;
            case yzmPictureScannerSpiritPackage:
                targetPageUrl = "scheme://yzm-photoscanner/vipCombo?is_back=true&key_click_postion=";
                break;
            case zxhPictureScannerMasterPackage:
            case zxhPictureRepairPackage:
                targetPageUrl = "scheme://zxh-photoscanner/vipCombo?is_back=true&key_click_postion=";
                break;

            case yxzVideoRecoveryPackage:
                targetPageUrl = "scheme://yxz-video-recovery/vipCombo?is_back=true&key_click_postion=";
                break;
            case topspeedRecoveryPackage:
                targetPageUrl = "scheme://yzm-data-recovery/vipCombo?is_back=true&key_click_postion=";
                break;

            case yxzPhotoDiskDiggerPackage:
                targetPageUrl = "scheme://yxz-photoscanner/vipCombo?is_back=true&key_click_postion=";
                break;

            case yxzDataClearerPackage:
                targetPageUrl = "scheme://yxz-data-recovery/vipCombo?is_back=true&key_click_postion=";
                break;

            case zljPictureRestorePackage:
                targetPageUrl = "scheme://zlj-photoscanner/vipCombo?is_back=true&key_click_postion=";
                break;

            case zljDataRestoreElfPackage:
                targetPageUrl = "scheme://zlj-data-recovery/vipCombo?is_back=true&key_click_postion=";
                break;
            case zldDataRecoveryPackage:
                targetPageUrl = "scheme://zld-data-recovery/vipCombo?is_back=true&key_click_postion=";
                break;
            case zldChatRecoveryManagerPackage:
                targetPageUrl = "scheme://zld-chat-recovery/vipCombo?is_back=true&key_click_postion=";
                break;
            case zldPhotoScannerProPackage:
                targetPageUrl = "scheme://zld-photoscanner/vipCombo?is_back=true&key_click_postion=";
                break;
            case mshdChatRecoveryManagerPackage:
            case mshdImageManagementPackage:
                targetPageUrl = "scheme://mshd-pic-recovery/vipCombo?is_back=true&key_click_postion=";
                break;
            default:
                // Returns early so an unlisted app gets an empty string rather than a bare
                // clickPosition.
                return "";
        }
        return targetPageUrl + clickPosition;
    }


    /**
     * Built straight from the package name with no switch, so unlike the other URLs it is produced
     * for any app, including unlisted ones.
     */
    public static String getMainUrl() {
        return "scheme://" + AppHolder.getApp().getPackageName() + "/mainActy";
    }

    /**
     * Uses the same package-to-host mapping style as buildVipComboUrl but with the loginActy path;
     * the default leaves an empty string, which openLoginPage treats as having no login page.
     */
    public static String getLoginUrl() {
        String targetPageUrl;
        switch (AppHolder.getApp().getPackageName()) {
            case zldDataRecoveryPackage:
                targetPageUrl = "scheme://zld-data-recovery/loginActy";
                break;
            case zldPhotoScannerProPackage:
                targetPageUrl = "scheme://zld-photoscanner/loginActy";
                break;

            case zldChatRecoveryManagerPackage:
                targetPageUrl = "scheme://zld-chat-recovery/loginActy";
                break;

            case zxhPictureScannerMasterPackage:
            case zxhPictureRepairPackage:
                targetPageUrl = "scheme://zxh-photoscanner/loginActy";
                break;

            case zxhWechatRecoveryHelperPackage:
                targetPageUrl = "scheme://zxh-chat-recovery/loginActy";
                break;
            case zxhPhoneRecoveryPackage:
                targetPageUrl = "scheme://zxh-data-recovery/loginActy";
                break;


            case yzmPictureScannerSpiritPackage:
                targetPageUrl = "scheme://yzm-photoscanner/loginActy";
                break;
            case yzmImageToTextOcrPackage:
                targetPageUrl = "scheme://yzm-scanner/loginActy";
                break;

            case topspeedRecoveryPackage:
                targetPageUrl = "scheme://yzm-data-recovery/loginActy";
                break;

            case mshdChatRecoveryPackage:
                targetPageUrl = "scheme://mshd-chat-recovery/loginActy";
                break;

            case mshdDataRecoveryMasterPackage:
                targetPageUrl = "scheme://mshd-data-recovery/loginActy";
                break;

            case mshdChatRecoveryManagerPackage:
            case mshdImageManagementPackage:
                targetPageUrl = "scheme://mshd-pic-recovery/loginActy";
                break;

            case yxzDataClearerPackage:
                targetPageUrl = "scheme://yxz-data-recovery/loginActy";
                break;

            case yxzPhotoDiskDiggerPackage:
                targetPageUrl = "scheme://yxz-photoscanner/loginActy";
                break;

            case yxzVideoRecoveryPackage:
                targetPageUrl = "scheme://yxz-video-recovery/loginActy";
                break;

            case zljPictureRestorePackage:
                targetPageUrl = "scheme://zlj-photoscanner/loginActy";
                break;
            case zljDataRestoreElfPackage:
                targetPageUrl = "scheme://zlj-data-recovery/loginActy";
                break;

            case gteamDatarecRecoverPackage:
                targetPageUrl = "scheme://gt1-data-recovery/loginActy";
                break;

            default:
                targetPageUrl = "";
        }
        return targetPageUrl ;
    }

    /**
     * Values are concatenated as given. For example, ("ok", "tip", "img", 5) gives the app's base
     * followed by
     * /reSuccess?key_main_hint=ok&key_minor_hint=tip&key_source_type=img&key_file_num=5.
     */
    public static String buildSuccessUrl(String keyMainHint, String keyMinorHint, String keySourceType, int keyFileNum) {
        // The query part is built before the switch, so it is discarded when the app is unlisted.
        String backUrl = "/reSuccess?" +
    "key_main_hint=" + keyMainHint +
                "&key_minor_hint=" + keyMinorHint +
                "&key_source_type=" + keySourceType +
                "&key_file_num=" + keyFileNum;
        String targetPageUrl;
        switch (AppHolder.getApp().getPackageName()) {
            case mshdChatRecoveryPackage:
                targetPageUrl = "scheme://mshd-chat-recovery";
                break;
            case gteamDatarecRecoverPackage:
                targetPageUrl = "scheme://gt1-data-recovery";
                break;
            case zxhWechatRecoveryHelperPackage:
                targetPageUrl = "scheme://zxh-chat-recovery";
                break;
            case mshdDataRecoveryMasterPackage:
                targetPageUrl = "scheme://mshd-data-recovery";
                break;
            case zxhPhoneRecoveryPackage:
                targetPageUrl = "scheme://zxh-data-recovery";
                break;
            case yzmImageToTextOcrPackage:
                targetPageUrl = "scheme://yzm-scanner";
                break;
            case yzmPictureScannerSpiritPackage:
                targetPageUrl = "scheme://yzm-photoscanner";
                break;
            case zxhPictureScannerMasterPackage:
            case zxhPictureRepairPackage:
                targetPageUrl = "scheme://zxh-photoscanner";
                break;


            case yxzVideoRecoveryPackage:
                targetPageUrl = "scheme://yxz-video-recovery";
                break;
            case topspeedRecoveryPackage:
                targetPageUrl = "scheme://yzm-data-recovery";
                break;

            case yxzPhotoDiskDiggerPackage:
                targetPageUrl = "scheme://yxz-photoscanner";
                break;

            case yxzDataClearerPackage:
                targetPageUrl = "scheme://yxz-data-recovery";
                break;

            case zljPictureRestorePackage:
                targetPageUrl = "scheme://zlj-photoscanner";
                break;

            case zljDataRestoreElfPackage:
                targetPageUrl = "scheme://zlj-data-recovery";
                break;
            case zldDataRecoveryPackage:
                targetPageUrl = "scheme://zld-data-recovery";
                break;
            case zldChatRecoveryManagerPackage:
                targetPageUrl = "scheme://zld-chat-recovery";
                break;
            case zldPhotoScannerProPackage:
                targetPageUrl = "scheme://zld-photoscanner";
                break;
            case mshdChatRecoveryManagerPackage:
            case mshdImageManagementPackage:
                targetPageUrl = "scheme://mshd-pic-recovery";
                break;
            // Unlisted apps get an empty string rather than the bare query path.
            default:
                return "";
        }
        return targetPageUrl + backUrl;
    }

    /**
     * Opens the main page through an ACTION_VIEW intent carrying tabIndex under key_for_tab;
     * Android throws ActivityNotFoundException if no activity handles the URI.
     */
    public static void openMainTab(BaseActivity context, int tabIndex) {
        String url = PackageSchemeRouter.getMainUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri consultUri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, consultUri);
        intent.putExtra("key_for_tab", tabIndex);
        context.startActivity(intent);
    }

    /**
     * Starts the login route with no extras; as in openMainTab, startActivity throws if nothing
     * handles the URI.
     */
    public static void openLoginPage(BaseActivity context) {
        String url = PackageSchemeRouter.getLoginUrl();
        // Unlisted apps have no login URL, so nothing is started for them.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri consultUri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, consultUri);
        context.startActivity(intent);
    }

    /**
     * Decides whether payment is offered for the current app. For most listed apps the result is
     * false only when the channel equals the first literal checked, checkMode() is true and
     * isShowPay() is false; if any one of those differs, it is true. Unlisted apps get false.
     */
    public static boolean isPayEnabled() {
        switch (AppHolder.getApp().getPackageName()) {
            case mshdChatRecoveryPackage:
            case zxhWechatRecoveryHelperPackage:
            case mshdDataRecoveryMasterPackage:
            case zxhPhoneRecoveryPackage:
            case yzmImageToTextOcrPackage:
            case yzmPictureScannerSpiritPackage:
            case zxhPictureScannerMasterPackage:
            case zxhPictureRepairPackage:
            case yxzPhotoDiskDiggerPackage:
            case yxzDataClearerPackage:
            case zljPictureRestorePackage:

            case topspeedRecoveryPackage:
            case zldChatRecoveryManagerPackage:
            case zldDataRecoveryPackage:
            case mshdChatRecoveryManagerPackage:
            case mshdImageManagementPackage:
                // Example: a matching channel, checkMode() true and isShowPay() false make the
                // inner expression true, so this returns false; with isShowPay() true the inner
                // expression is false and payment is enabled.
                return !(ChannelReader.getChannel(AppHolder.getApp()).equals("huawei") && SimplifyUtil.checkMode() && !SimplifyUtil.isShowPay());
            // These two labels apply the same rule as the group above.
            case yxzVideoRecoveryPackage:
            case zljDataRestoreElfPackage:
                return !(ChannelReader.getChannel(AppHolder.getApp()).equals("huawei") && SimplifyUtil.checkMode() && !SimplifyUtil.isShowPay());
            // This app also returns false when the channel equals the second literal, whatever the
            // other flags are.
            case zldPhotoScannerProPackage:
                return !(ChannelReader.getChannel(AppHolder.getApp()).equals("google"))
                        && !(ChannelReader.getChannel(AppHolder.getApp()).equals("huawei") && SimplifyUtil.checkMode() && !SimplifyUtil.isShowPay());

            // This app skips the channel check and follows isShowPay() alone.
            case gteamDatarecRecoverPackage:
                return SimplifyUtil.isShowPay();
        }
        // Reached only for packages with no case above, including any constants this switch does
        // not list.
        return false;
        }
}
