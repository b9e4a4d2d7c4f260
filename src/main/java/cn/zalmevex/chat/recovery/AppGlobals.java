/*
 * Keeps one process-wide Application reference for code that has no Context. init and getApp fill
 * it, falling back to fetching the current application from the framework's ActivityThread by
 * reflection. Every setApp call forwards its argument to AppHolder.init. Once the field is set,
 * only a non-null application of a different class replaces it.
 */
package cn.zalmevex.chat.recovery;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public class AppGlobals {
    @SuppressLint("StaticFieldLeak")
    public static Application app;

    public AppGlobals() {
        // A static holder only, so constructing it always throws.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(Context context) {
        if (context == null) {
            // With no context, the application comes from reflection, which throws
            // NullPointerException if none can be found.
            setApp(getApplicationByReflection());
        } else {
            setApp(((Application) context.getApplicationContext()));
        }
    }

    public static Application getApp() {
        // After the first successful lookup, the cached reference is returned without any
        // reflection.
        if (app != null) return app;
        Application app = getApplicationByReflection();
        setApp(app);
        return app;
    }

    public static void setApp(Application app) {
        if (AppGlobals.app == null) {
            if (app == null) {
                AppGlobals.app = getApplicationByReflection();
            } else {
                AppGlobals.app = app;
            }
        } else {
            if (app != null) {
                // An application of the same class leaves the stored reference unchanged.
                if (app.getClass() != AppGlobals.app.getClass()) {
                    AppGlobals.app = app;
                }
            }
        }
        // Passes the argument, not the field, so a null argument reaches AppHolder.init as null
        // even when the field was just filled by reflection.
        initUtils(app);
    }

    public static void initUtils(Application app) {
        AppHolder.init(app);
    }

    public static Application getApplicationByReflection() {
        try {
            @SuppressLint("PrivateApi")
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, hence the null receiver; getApplication is then
            // called on the thread it returns.
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return ((Application) app);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // Each reflection failure is printed and then reported the same way as a missing
        // application.
        throw new NullPointerException("u should init first");
    }

}
