// Stand-in for Umeng Social's PlatformConfig (share-core is not served): keeps the app ids and
// keys set at start-up, so the pay code can read the WeChat app id.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    public static class Platform {
        public String appId;
        public String appSecret;
        public String fileProvider;

        public String getAppid() {
            return appId;
        }
    }

    private static final Map<SHARE_MEDIA, Platform> configs = new EnumMap<>(SHARE_MEDIA.class);

    /** A platform never configured comes back empty (app id null), as with the real SDK. */
    public static Platform getPlatform(SHARE_MEDIA media) {
        Platform platform = configs.get(media);
        if (platform == null) {
            platform = new Platform();
            configs.put(media, platform);
        }
        return platform;
    }

    public static void setWeixin(String appId, String appSecret) {
        set(appId, appSecret, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public static void setQQZone(String appId, String appKey) {
        set(appId, appKey, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
    }

    public static void setWXFileProvider(String authority) {
        getPlatform(SHARE_MEDIA.WEIXIN).fileProvider = authority;
        getPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).fileProvider = authority;
    }

    public static void setQQFileProvider(String authority) {
        getPlatform(SHARE_MEDIA.QQ).fileProvider = authority;
        getPlatform(SHARE_MEDIA.QZONE).fileProvider = authority;
    }

    private static void set(String appId, String appSecret, SHARE_MEDIA... medias) {
        for (SHARE_MEDIA media : medias) {
            getPlatform(media).appId = appId;
            getPlatform(media).appSecret = appSecret;
        }
    }
}
