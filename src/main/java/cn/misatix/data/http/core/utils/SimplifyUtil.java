package cn.misatix.data.http.core.utils;

import android.text.TextUtils;

import cn.misatix.data.http.core.utils.sp.SPCommonUtil;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import java.util.Calendar;

/**
 * Short answers about the signed-in user (SPUserUitl) and the server's settings (stored by
 * SPCommonUtil.setCommonList), and the local counters that go with them. Server switches are the
 * text "1" for on.
 */
public class SimplifyUtil {

    private static String config(String key) {
        return (String) SPCommonUtil.get(key, "");
    }

    private static boolean isOn(String key) {
        return "1".equals(config(key));
    }

    private static int configInt(String key) {
        try {
            return Integer.parseInt(config(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int count(String key) {
        return (int) SPCommonUtil.get(key, 0);
    }

    private static boolean isToday(long millis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    // user

    public static boolean checkLogin() {
        return !TextUtils.isEmpty((String) SPUserUitl.get(SPUserUitl.TOKEN, ""));
    }

    /**
     * A signed-in paying member.
     */
    public static boolean checkIsGoh() {
        return checkLogin() && (int) SPUserUitl.get(SPUserUitl.IS_VIP, 0) == 1;
    }

    /**
     * The member trial granted for the praise (try_five_start 2).
     */
    public static boolean isTryGoh() {
        return (int) SPUserUitl.get(SPUserUitl.TRY_FIVE_START, 0) == 2;
    }

    public static String getUserId() {
        return (String) SPUserUitl.get(SPUserUitl.USER_ID, SPUserUitl.DEF_USERID);
    }

    public static String getNickName() {
        return (String) SPUserUitl.get(SPUserUitl.NICKNAME, "");
    }

    public static String getHeaderUrl() {
        return (String) SPUserUitl.get(SPUserUitl.IOCNURL, "");
    }

    /**
     * is_close_ad 1 (also after logout) keeps the ads; 0 closes them.
     */
    public static boolean isCloseAd() {
        return (int) SPUserUitl.get(SPUserUitl.IS_CLOSE_AD, 1) == 0;
    }

    // settings

    /**
     * The store-review mode: payment hidden, features free within the free counts.
     */
    public static boolean checkMode() {
        return isOn("check_mode");
    }

    public static boolean isShowPay() {
        return isOn("is_show_pay");
    }

    /**
     * Wechat, Wechat H5 and Alipay, from "pay_channel" like "1,0,1"; null when not set.
     */
    public static Boolean[] getShowPayChannelBoolean() {
        String value = config("pay_channel");
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] parts = value.split(",");
        Boolean[] result = new Boolean[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = "1".equals(parts[i].trim());
        }
        return result;
    }

    /**
     * Whether the recovery of this type is free, from "free_function" like "3,14".
     */
    public static boolean isFreeFunction(int recoverType) {
        for (String type : config("free_function").split(",")) {
            if (type.trim().equals(String.valueOf(recoverType))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isUrgentOn() {
        return isOn("urgent_on");
    }

    public static String getEngineerServiceStatus() {
        return config("engineer_service_status");
    }

    public static String getEngineerDiskStatus() {
        return config("engineer_disk_status");
    }

    public static String getShareUrl() {
        return config("share_url");
    }

    public static String getAppealTitle() {
        return config("appeal_title");
    }

    public static String getRefoundTitle() {
        return config("refound_title");
    }

    public static boolean isShowAppeal() {
        return isOn("is_show_appeal");
    }

    public static boolean isShowRefound() {
        return isOn("is_show_refound");
    }

    public static String getLaunchShowTab() {
        return config("launch_show_tab");
    }

    public static int getPageStatus() {
        return configInt("page_status");
    }

    public static int getRecoverDetailPagestatus() {
        return configInt("recover_detail_page_status");
    }

    public static String getButtonText() {
        return config("button_text");
    }

    public static int getScanMaxFreeNum() {
        return configInt("scan_max_free_num");
    }

    public static boolean isShowPromotionDialog() {
        return isOn("is_show_promotion_dialog");
    }

    public static boolean isShowPrivilegeTag() {
        return isOn("is_show_privilege_tag");
    }

    public static boolean isShowPayProtocol() {
        return isOn("is_show_pay_protocol");
    }

    public static boolean isShowNiceHit() {
        return isOn("is_show_nice_hit");
    }

    /**
     * The hint on top of the VIP page (buy_hit_title, buy_hit_des).
     */
    public static boolean isShowBuyHit() {
        return isOn("is_show_buy_hit");
    }

    /**
     * The dialog on opening the VIP page (buy_page_hit_title, buy_page_hit_des).
     */
    public static boolean isShowBugHit() {
        return isOn("is_show_buy_page_hit");
    }

    /**
     * The dialog on leaving the VIP page (buy_page_keep_user_hit_title, _des).
     */
    public static boolean isShowBugPageKeepUserHit() {
        return isOn("is_show_buy_page_keep_user_hit");
    }

    public static boolean isPraiseClose() {
        return isOn("praise_close");
    }

    // ads: each kind of ad is on when its ad type is set

    public static boolean isShowAdRecoverComplete() {
        return !TextUtils.isEmpty(config("ad_recover_complete_type"));
    }

    public static boolean isShowAdFreeReorecover() {
        return !TextUtils.isEmpty(config("ad_free_reorecover_type"));
    }

    public static boolean isShowAdDelete() {
        return !TextUtils.isEmpty(config("ad_delete_type"));
    }

    // local counters

    /**
     * Exports left free while free export is on (see free_export_on, toltal_export_max_num).
     */
    public static int getOneWatchAdFreeExportNum() {
        if (!(boolean) SPCommonUtil.get("free_export_on", false)) {
            return 0;
        }
        return Math.max(0, (int) SPCommonUtil.get("toltal_export_max_num", 0) - count("local_use_num"));
    }

    public static void subtractOneWatchAdFreeExportNum(int num) {
        SPCommonUtil.set("local_use_num", count("local_use_num") + num);
    }

    public static void addLocalUseNum() {
        SPCommonUtil.set("local_use_num", count("local_use_num") + 1);
    }

    /**
     * Deletes left to a non-member ("not_vip_can_delete_count" less those done).
     */
    public static int getNoTViPCanDeleteCount() {
        return Math.max(0, configInt("not_vip_can_delete_count") - count("not_vip_delete_num"));
    }

    public static void subtractNoTViPCanDeleteCount(int num) {
        SPCommonUtil.set("not_vip_delete_num", count("not_vip_delete_num") + num);
    }

    /**
     * Log uploads left ("upload_log_max_times" less those done).
     */
    public static boolean isUploadLog() {
        return count("upload_log_times") < configInt("upload_log_max_times");
    }

    public static void addUploadLogTimes() {
        SPCommonUtil.set("upload_log_times", count("upload_log_times") + 1);
    }

    public static boolean isFirstInstallApp() {
        return (int) SPCommonUtil.get("is_first_install_app", 1) == 1;
    }

    public static boolean isFirstShowNoviceGuidance() {
        return (int) SPCommonUtil.get("is_first_show_novice_guidance", 1) == 1;
    }

    public static boolean isMainShowHit() {
        return (boolean) SPCommonUtil.get("is_main_show_hit", true);
    }

    public static boolean isTodayShowPraiseDialog() {
        return isToday((long) SPCommonUtil.get("show_praise_dialog", 0L));
    }

    public static boolean isTodayShowPromotionDialog() {
        return isToday((long) SPCommonUtil.get("show_promotiondialog", 0L));
    }

    /**
     * Whether "time_interval" seconds have passed since the promotion dialog was shown.
     */
    public static boolean isTimeInterval() {
        long shown = (long) SPCommonUtil.get("show_promotiondialog", 0L);
        return System.currentTimeMillis() - shown >= configInt("time_interval") * 1000L;
    }

    /**
     * At most one customer-service message check a minute.
     */
    public static boolean checkServiceTime() {
        return System.currentTimeMillis() - (long) SPCommonUtil.get("click_service_sucess_time", 0L) >= 60_000L;
    }

    /**
     * At most one unread-feedback check a minute.
     */
    public static boolean checkFeedBackTime() {
        return System.currentTimeMillis() - (long) SPCommonUtil.get("click_feedback_sucess_time", 0L) >= 60_000L;
    }
}
