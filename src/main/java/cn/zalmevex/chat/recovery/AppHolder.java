/*
 * Holds one process-wide Application plus a ConfigHolder, and boots AppBootstrap with that
 * Application. init and getApp both go through setApp, which takes the Application from the
 * caller's context or, when there is none, asks ActivityThread for it by reflection. Each setApp
 * call then rebuilds config through initConfig, which reads the static field, so the field must be
 * assigned before initConfig runs.
 */
package cn.zalmevex.chat.recovery;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;

/**
 * <pre>
 *     desc  : 用于代码中 获取 Application 以及全局配置
 * </pre>
 */
public class AppHolder {
    @SuppressLint("StaticFieldLeak")
    public static Application app;
    public static ConfigHolder config;


    public AppHolder() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // A null context falls back to reflection, which throws NullPointerException if no
        // Application can be found.
        if (context == null) {
            setApp(findAppViaReflection());
        } else {
            setApp((Application) context.getApplicationContext());
        }
    }

    /**
     * 获取Application
     *
     * @return Application
     */
    public static Application getApp() {
        // On first use this resolves the app and, through setApp, also builds config and
        // initialises AppBootstrap.
        if (app != null) return app;
        Application app = findAppViaReflection();
        setApp(app);
        return app;
    }

    /**
     * 通过"反射"获取Application
     *
     * @return Application
     */
    public static Application findAppViaReflection() {
        try {
            Class<?> atClass = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object at = atClass.getMethod("currentActivityThread").invoke(null); // ActivityThread instance
            Object app = atClass.getMethod("getApplication").invoke(at);
            if (app != null) {
                return (Application) app;
            }
            // NullPointerException is not among the caught types, so it escapes at once; the
            // method never returns null.
            throw new NullPointerException("u should init first");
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

    public static void setApp(Application app) {
        if (AppHolder.app == null) {
            if (app == null) {
                AppHolder.app = findAppViaReflection();
            } else {
                AppHolder.app = app;
            }
        } else {
            // A stored app is replaced only by a non-null app of a different runtime class; an app
            // of the same class leaves the first instance in place.
            if (app != null && app.getClass() != AppHolder.app.getClass()) {
                AppHolder.app = app;
            }
        }
        // Runs on every call, rebuilding config and the AppBootstrap instance each time.
        initConfig(app);
    }

    /**
     * 获取配置文件
     *
     * @return ConfigHolder
     */
    public static ConfigHolder getConfig(){
        return config;
    }

    public static void initConfig(Application app) {
        config = new ConfigHolder();
        AppBootstrap.createInstance();

        // Passes the stored field rather than the parameter, so a null argument still bootstraps
        // with whatever setApp resolved.
        AppBootstrap.getInstance().init(AppHolder.app);

    }
}
