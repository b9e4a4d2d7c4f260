// Stand-in for Umeng Social's UMShareAPI (share-core is not served; sign-in is not rebuilt). It
// answers as on a phone without WeChat or QQ: a sign-in reports that the app is not installed;
// removing an authorization succeeds, since none is stored.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

public class UMShareAPI {
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;
    static final String NOT_INSTALLED = "没有安装应用";

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
