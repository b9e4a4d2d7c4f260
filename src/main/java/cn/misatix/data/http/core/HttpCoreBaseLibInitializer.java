/*
 * Keeps a process-wide Application reference and runs network setup: the app holder, named
 * base-URL domains for RetrofitUrlManager, and the channel string. The Application comes from the
 * caller or, failing that, from ActivityThread via reflection. Both init overloads funnel into
 * init(Application, String), which updates the static reference and then calls initConfig.
 */
package cn.misatix.data.http.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import cn.zalmevex.chat.recovery.AppHolder;
import cn.misatix.data.http.core.utils.HttpDataChannelUtil;

import java.lang.reflect.InvocationTargetException;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class HttpCoreBaseLibInitializer {

    @SuppressLint("StaticFieldLeak")
    public static Application sApplication;

    /**
     * Throwing here keeps the class static-only.
     */
    public HttpCoreBaseLibInitializer() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Application getApplicationByReflect() {
        try {
            // Any reflection failure is printed and falls through to the same NullPointerException
            // as a null application, so callers see one failure type.
            @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    /**
     * The stored reference is preferred, and a reflectively found Application is not cached here.
     */
    public static Application getInstance() {
        if (sApplication != null) {
            return sApplication;
        }
        return getApplicationByReflect();
    }

    public static void init(Context context, String appChannel) {
        if (context == null) {
            init(getApplicationByReflect(), appChannel);
        } else {
            // A context whose application context is not an Application would throw
            // ClassCastException on this cast.
            init((Application) context.getApplicationContext(), appChannel);
        }
    }

    public static void initConfig(Application application, String appChannel) {
        AppHolder.init(application);
        // Each putDomain maps a key to a base URL that RetrofitUrlManager swaps in for requests
        // tagged with that key.
        RetrofitUrlManager.getInstance()
                .putDomain("tx_token", "https://yzf.qq.com/xv/");
        RetrofitUrlManager.getInstance()
                .putDomain("baidu", "https://aip.baidubce.com/");
        RetrofitUrlManager.getInstance()
                .putDomain("id_photo", "https://api.idphoto.example/");
        HttpDataChannelUtil.setChannel(appChannel);
    }

    public static void init(Application app, String appChannel) {
        if (sApplication == null) {
            if (app == null) {
                sApplication = getApplicationByReflect();
            } else {
                sApplication = app;
            }
        } else {
            // The reference is replaced only by an Application of a different class; a same-class
            // instance keeps the first one.
            if (app != null && app.getClass() != sApplication.getClass()) {
                sApplication = app;
            }
        }
        // initConfig runs on every call with the argument as passed, so the holder, domains and
        // channel are set again each time.
        initConfig(app, appChannel);
    }
}
