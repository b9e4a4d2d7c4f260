/*
 * Holds a process-wide region code in a static field that setRegion overwrites and isChinaRegion
 * tests.
 */
package cn.zalmevex.chat.recovery;

import android.text.TextUtils;

public class RegionConfig {

    /**
     * 当前地区代码，为空或 "cn" 时视为国内
     */
    public static String region = "";


    public static void setRegion(String r) {
        region = r;
    }

    public static boolean isChinaRegion() {

        // Matching is case-sensitive, so "CN" does not count, while null counts the same as empty.
        return TextUtils.isEmpty(region) || TextUtils.equals("cn", region);
    }

    public static String getRegion() {
        return region;
    }
}
