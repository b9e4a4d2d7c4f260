package cn.misatix.data.http.core.utils;

import cn.misatix.data.http.core.utils.sp.SPUserAccountNumUtil;

/**
 * The free recoveries of the store-review mode: the user's allowance "recover_free_num" from the
 * server (SPUserAccountNumUtil.setUserAccountNum) less those done on this device.
 */
public class SimplifyAccountNumUtil {

    public static int getRecoverFreeNum() {
        int total = (int) SPUserAccountNumUtil.get("recover_free_num", 0);
        return Math.max(0, total - (int) SPUserAccountNumUtil.get("recover_free_used_num", 0));
    }

    public static void recordRecoverFreeNumOfCheckMode() {
        SPUserAccountNumUtil.set("recover_free_used_num", (int) SPUserAccountNumUtil.get("recover_free_used_num", 0) + 1);
    }
}
