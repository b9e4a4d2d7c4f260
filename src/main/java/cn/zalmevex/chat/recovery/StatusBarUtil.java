package cn.zalmevex.chat.recovery;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar setup for the screens: a transparent bar over a full-screen layout, or a solid
 * status bar and navigation bar colour.
 */
public class StatusBarUtil {

    /**
     * The content is laid out under a transparent status bar; the icon colour is left to the
     * screen (changStatusDark).
     */
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Colours the status bar with statusBarColorRes and the navigation bar with
     * navigationBarColorRes (colour resources).
     */
    public static void setStatusBarColor(Activity activity, Window window, int statusBarColorRes, int navigationBarColorRes) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
    }
}
