/*
 * Abstraction over an action-bar style toolbar. Callers query and drive its overflow menu,
 * expanded action view, title, icon, logo, navigation mode and UI options. They also attach a menu
 * with a presenter callback, set the window callback and title, and save or restore its view
 * hierarchy state. Use is restricted to the library group prefix.
 */
package cn.zalmevex.chat.recovery;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.Menu;
import android.view.Window;

import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuPresenter;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface ToolbarDecor {
    boolean canShowOverflowMenu();

    boolean hasExpandedActionView();

    void collapseActionView();

    void setNavigationMode(int i);

    void saveHierarchyState(SparseArray<Parcelable> sparseArray);

    /**
     * The presenter callback passed with the menu receives that menu's presenter events.
     */
    void setMenu(Menu menu, MenuPresenter.Callback menuCallback);

    boolean hideOverflowMenu();

    boolean isOverflowMenuShowing();

    CharSequence getTitle();

    /**
     * Expects the same SparseArray form that saveHierarchyState fills.
     */
    void restoreHierarchyState(SparseArray<Parcelable> sparseArray);

    boolean isOverflowMenuShowPending();

    boolean showOverflowMenu();

    boolean isTitleTruncated();

    void setIcon(int i);

    void setIcon(Drawable drawable);

    void setLogo(int i);

    void setUiOptions(int i);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);

    void dismissPopupMenus();
}
