/*
 * Small UI helpers: enabling or disabling a view tree while skipping excluded views, posting work
 * to the main thread, checking whether the app locale lays out right to left, and recursively
 * making a tree non-focusable.
 */
package cn.zalmevex.chat.recovery;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ThreadUtils;

public class ViewEnableUtil {

    public static void setEnabled(View view, boolean enabled) {
        // Passing a single null gives an exclusion array holding null, which never equals the
        // non-null view being processed.
        setEnabledExcept(view, enabled, (View) null);
    }

    public static void setEnabledExcept(View view, boolean enabled, View... exceptViews) {
        if (view == null) {
            return;
        }
        if (exceptViews != null) {
            for (View exceptView : exceptViews) {
                // Views are compared by identity; an excluded view returns before its children are
                // visited, so its whole subtree keeps its current state.
                if (view == exceptView) {
                    return;
                }
            }
        }
        if (view instanceof ViewGroup) {
            int viewIndex;
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (viewIndex = 0; viewIndex < childCount; viewIndex++) {
                // Children are set before their parent, and exceptViews is passed down unchanged,
                // so an exclusion applies at any depth.
                setEnabledExcept(viewGroup.getChildAt(viewIndex), enabled, exceptViews);
            }
        }
        view.setEnabled(enabled);
    }

    public static void post(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delay);
    }

    public static boolean isRtl() {
        // Before API 17 this always reports left-to-right; from API 24 the first locale of the
        // configuration's list is used, and earlier versions read the single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                TextUtils.getLayoutDirectionFromLocale(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ? AppHolder.getApp().getResources().getConfiguration().getLocales().get(0)
                                : AppHolder.getApp().getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL;
    }

    public static void clearFocusRecursive(View view) {
        view.setFocusable(false);
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup == null) {
            return;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            // Leaf children are handled here directly, and group children are handled again inside
            // the recursive call.
            child.setFocusable(false);
            if (child instanceof ViewGroup) {
                clearFocusRecursive(child);
            }
        }
    }

}
