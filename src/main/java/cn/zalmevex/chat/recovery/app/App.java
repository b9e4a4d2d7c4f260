/*
 * Application class that keeps itself in a static field, pre-initializes Umeng, and runs the full
 * SDK setup only when a stored privacy-consent flag is true. A lifecycle callback counts started
 * activities. When the app is left and re-entered, it stamps stop and start times that
 * shouldShowAd compares. Low-memory callbacks release Glide caches.
 */
package cn.zalmevex.chat.recovery.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.AppHolder;
import cn.zalmevex.chat.recovery.ChannelReader;
import com.bumptech.glide.Glide;
import cn.zalmevex.chat.recovery.ui.other.WelActivity;
import cn.misatix.app.general.module.mvp.pay.H5PayConfirmActivity;
import cn.misatix.data.http.core.HttpCoreBaseLibInitializer;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class App extends Application {
    public int activityCount;//activity个数，判断退前台后台
    public long startTime;
    public long stopTime;
    /**
     * Only the start that follows a full background sets STATE_FOREGROUND. Any other start or stop
     * resets it to STATE_IDLE, so shouldShowAd can be true only until the next start or stop.
     */
    public int finalState = STATE_IDLE;
    /**
     * Raised when the started count hits zero and consumed by the next start. It is false at
     * launch, so the first start leaves finalState idle.
     */
    public boolean startPending;
    public boolean hasPendingWork;
    public static App appInstance;
    public static boolean isEnabled = true;

    public static final int STATE_IDLE = 0;     //初始状态
    public static final int STATE_FOREGROUND = 1; // 激活状态
    public static final int STATE_BACKGROUND = 2; // 后台状态

    public static synchronized App getInstance() {
        return appInstance;
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Assigned first because initSdks passes appInstance to AppHolder and
            // HttpCoreBaseLibInitializer.
            appInstance = this;
            //初始化 友盟
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ChannelReader.getChannel(this));
            // Reads the consent flag with default false, so when nothing has been stored the SDK
            // setup is skipped.
            boolean isAgreePrivacy = (boolean) SPCommonUtil.get("is_agree_privacy", false);
            if (isAgreePrivacy) {
                //初始化其他SDK
                initSdks();
            }
            // Registered last inside the try, so an exception from an earlier step skips the
            // registration and the foreground tracking never runs.
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initSdks() {
        initUmengSdk();
        AppHolder.setApp(appInstance);
        HttpCoreBaseLibInitializer.init(appInstance, ChannelReader.getChannel(this));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    //释放部分资源
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // At TRIM_MEMORY_UI_HIDDEN the whole memory cache is cleared. Every level, this one
        // included, is then also passed on to Glide's trimMemory.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    private void initUmengSdk() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelReader.getChannel(this)
                , UMConfigure.DEVICE_TYPE_PHONE, "");
        //微信(Wechat), QQ
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setWXFileProvider(getPackageName() + ".fileprovider");

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider(getPackageName() + ".fileprovider");
        //设置日志可用性
        UMConfigure.setLogEnabled(true);
        //设置页面采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityCount++;
            if (startPending) {
                startPending = false;
                finalState = STATE_FOREGROUND;
                startTime = System.currentTimeMillis();
                if (shouldShowAd() && !SimplifyUtil.checkMode() && !SimplifyUtil.isCloseAd()
                        && !SimplifyUtil.checkIsGoh()) {
                    if (!(activity instanceof WelActivity) && activity instanceof H5PayConfirmActivity) {
                    }
                }
            } else {
                finalState = STATE_IDLE;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Switching between activities starts the new one before the old one stops, so the
            // count goes 1 to 2 to 1. Only leaving the app brings it to zero.
            if (--activityCount == 0) {
                finalState = STATE_BACKGROUND;
                stopTime = System.currentTimeMillis();
                startPending = true;
            } else {
                finalState = STATE_IDLE;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public boolean shouldShowAd() {
        // 8 * 1500 = 12000 ms. With stopTime 100000 and startTime 113000, the gap of 13000 exceeds
        // it and the result is true; a gap of exactly 12000 gives false.
        return finalState == STATE_FOREGROUND && startTime - stopTime > 8 * 1500;
    }
}
