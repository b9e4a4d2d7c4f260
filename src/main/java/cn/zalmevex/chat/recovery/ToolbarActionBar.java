/*
 * Presents a Toolbar through the ActionBar API by wrapping it in a ToolbarWidgetWrapper and
 * forwarding most calls to that wrapper. The caller's window callback is wrapped in
 * ToolbarWindowCallback, and that wrapper is what the toolbar, item clicks and menu building talk
 * to. The options menu is built lazily: invalidateOptionsMenu posts menuInvalidator for the next
 * animation frame, and populateMenu then installs the menu callbacks once through prepareMenu and
 * asks the window callback to create and prepare panel 0. Tabs are rejected, and display flags are
 * merged bit by bit through setDisplayOptions(options, mask). onDestroy cancels a pending rebuild.
 */
package cn.zalmevex.chat.recovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.DecorToolbar;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;

public class ToolbarActionBar extends ActionBar {
    /**
     * Title, icon, navigation, visibility and menu calls all go to this wrapper around the
     * toolbar.
     */
    public DecorToolbar decorToolbar;
    /**
     * Set by prepareMenu after it installs the menu callbacks, so they are installed only once.
     */
    public boolean menuCreated;
    /**
     * Set the first time the wrapped onPreparePanel succeeds, so decorToolbar.setMenuPrepared()
     * runs only once.
     */
    public boolean menuPrepared;
    /**
     * Holds the ToolbarWindowCallback wrapper, not the callback passed to the constructor.
     */
    public Window.Callback windowCallback;
    /**
     * Notified by dispatchMenuVisibilityChanged only when the visibility actually changes.
     */
    public ArrayList<ActionBar.OnMenuVisibilityListener> menuVisibilityListeners = new ArrayList<>();
    /**
     * Rebuilds the menu when run; it is posted by invalidateOptionsMenu and removed by onDestroy.
     */
    public final Runnable menuInvalidator = new Runnable() {
        @Override // Runnable
        public void run() {
            ToolbarActionBar.this.populateMenu();
        }
    };
    public final Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override // Toolbar.OnMenuItemClickListener
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Toolbar item clicks go to the window callback as feature 0, the options panel id.
            return ToolbarActionBar.this.windowCallback.onMenuItemSelected(0, menuItem);
        }
    };
    /**
     * The last visibility passed to dispatchMenuVisibilityChanged; it starts as false.
     */
    public boolean menuVisible;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, Window.Callback windowCallback) {
        this.decorToolbar = new ToolbarWidgetWrapper(toolbar, false);
        this.windowCallback = new ToolbarWindowCallback(windowCallback);
        this.decorToolbar.setWindowCallback(this.windowCallback);
        // Item clicks reach the wrapped window callback through menuItemClickListener rather than
        // through the MenuBuilder callbacks.
        toolbar.setOnMenuItemClickListener(this.menuItemClickListener);
        this.decorToolbar.setWindowTitle(title);
    }

    public Window.Callback getWindowCallback() {
        return this.windowCallback;
    }

    @Override // ActionBar
    public void setHomeButtonEnabled(boolean enabled) {
    }

    @Override // ActionBar
    public void setShowHideAnimationEnabled(boolean enabled) {
    }

    @Override // ActionBar
    public void setDefaultDisplayHomeAsUpEnabled(boolean enabled) {
    }

    @Override // ActionBar
    public void setStackedBackgroundDrawable(Drawable drawable) {
    }

    @Override // ActionBar
    public void setSplitBackgroundDrawable(Drawable background) {
    }

    @Override // ActionBar
    public int getNavigationMode() {
        // This and getSelectedNavigationIndex return fixed values rather than reading the toolbar:
        // standard mode and no selection, even after setNavigationMode.
        return 0;
    }

    @Override // ActionBar
    public int getSelectedNavigationIndex() {
        return -1;
    }

    @Override // ActionBar
    public int getDisplayOptions() {
        return this.decorToolbar.getDisplayOptions();
    }

    @Override // ActionBar
    public void setHomeActionContentDescription(int resId) {
        this.decorToolbar.setNavigationContentDescription(resId);
    }

    @Override // ActionBar
    public void setHomeActionContentDescription(CharSequence description) {
        this.decorToolbar.setNavigationContentDescription(description);
    }

    @Override // ActionBar
    public Context getThemedContext() {
        return this.decorToolbar.getContext();
    }

    @Override // ActionBar
    public void setHomeAsUpIndicator(int resId) {
        this.decorToolbar.setNavigationIcon(resId);
    }

    @Override // ActionBar
    public void setHomeAsUpIndicator(Drawable indicator) {
        this.decorToolbar.setNavigationIcon(indicator);
    }

    // Only the bits set in mask are taken from options; the rest keep their current value.
    @Override // ActionBar
    public void setDisplayOptions(int options, int mask) {
        int i = this.decorToolbar.getDisplayOptions();
        // For example, current 0b1001 with options 0b0010 and mask 0b0010 gives 0b0010 | 0b1001 =
        // 0b1011.
        this.decorToolbar.setDisplayOptions((options & mask) | ((~mask) & i));
    }

    @Override // ActionBar
    @SuppressLint("WrongConstant")
    public void setDisplayOptions(int options) {
        // A mask of -1 has every bit set, so options replaces all current flags.
        setDisplayOptions(options, -1);
    }

    @Override // ActionBar
    public void setDisplayShowHomeEnabled(boolean showHome) {
        // Each of these boolean setters toggles one flag bit through the masked setter and leaves
        // the other bits as they are.
        setDisplayOptions(showHome ? 2 : 0, 2);
    }

    @Override // ActionBar
    public void setTitle(CharSequence title) {
        this.decorToolbar.setTitle(title);
    }

    @Override // ActionBar
    public void setTitle(int resId) {
        // A resource id of 0 clears the title instead of loading text; setSubtitle(int) does the
        // same.
        this.decorToolbar.setTitle(resId != 0 ? this.decorToolbar.getContext().getText(resId) : null);
    }

    @Override // ActionBar
    public void setSubtitle(int resId) {
        this.decorToolbar.setSubtitle(resId != 0 ? this.decorToolbar.getContext().getText(resId) : null);
    }

    @Override // ActionBar
    public void setWindowTitle(CharSequence title) {
        this.decorToolbar.setWindowTitle(title);
    }

    @Override // ActionBar
    public void setDisplayShowTitleEnabled(boolean showTitle) {
        setDisplayOptions(showTitle ? 8 : 0, 8);
    }

    @Override // ActionBar
    public void setDisplayUseLogoEnabled(boolean useLogo) {
        setDisplayOptions(useLogo ? 1 : 0, 1);
    }

    @Override // ActionBar
    public void setDisplayShowCustomEnabled(boolean showCustom) {
        setDisplayOptions(showCustom ? 16 : 0, 16);
    }

    @Override // ActionBar
    public void setIcon(int resId) {
        this.decorToolbar.setIcon(resId);
    }

    @Override // ActionBar
    public void setLogo(Drawable logo) {
        this.decorToolbar.setLogo(logo);
    }

    @Override // ActionBar
    public void setIcon(Drawable icon) {
        this.decorToolbar.setIcon(icon);
    }

    @Override // ActionBar
    public void setDisplayHomeAsUpEnabled(boolean show) {
        setDisplayOptions(show ? 4 : 0, 4);
    }

    @Override // ActionBar
    public void setNavigationMode(int navigationMode) {
        if (navigationMode == 2) {
            // Mode 2 is refused as tabs; any other value goes to the toolbar.
            throw new IllegalArgumentException("Tabs not supported in this configuration");
        }
        this.decorToolbar.setNavigationMode(navigationMode);
    }

    @Override // ActionBar
    public void setSelectedNavigationItem(int position) {
        // Only valid in mode 1, the list mode; otherwise this throws before touching the toolbar.
        if (this.decorToolbar.getNavigationMode() != 1) {
            throw new IllegalStateException("setSelectedNavigationIndex not valid for current navigation mode");
        }
        this.decorToolbar.setDropdownSelectedPosition(position);
    }

    @Override // ActionBar
    public void removeAllTabs() {
        throw new UnsupportedOperationException("Tabs are not supported in toolbar action bars");
    }

    @Override // ActionBar
    public void selectTab(ActionBar.Tab tab) {
        throw new UnsupportedOperationException("Tabs are not supported in toolbar action bars");
    }

    @Override // ActionBar
    public void removeTab(ActionBar.Tab tab) {
        throw new UnsupportedOperationException("Tabs are not supported in toolbar action bars");
    }

    @Override // ActionBar
    public void addTab(ActionBar.Tab tab) {
        throw new UnsupportedOperationException("Tabs are not supported in toolbar action bars");
    }

    @Override // ActionBar
    public void addTab(ActionBar.Tab tab, boolean setSelected) {
        throw new UnsupportedOperationException("Tabs are not supported in toolbar action bars");
    }

    @Override // ActionBar
    public void addTab(ActionBar.Tab tab, int position) {
        throw new UnsupportedOperationException("Tabs are not supported in toolbar action bars");
    }

    @Override // ActionBar
    public void addTab(ActionBar.Tab tab, int position, boolean setSelected) {
        throw new UnsupportedOperationException("Tabs are not supported in toolbar action bars");
    }

    @Override // ActionBar
    public void removeTabAt(int position) {
        throw new UnsupportedOperationException("Tabs are not supported in toolbar action bars");
    }

    @Override // ActionBar
    public int getTabCount() {
        // With no tabs, this count and getNavigationItemCount are both fixed at 0.
        return 0;
    }

    @Override // ActionBar
    public void setListNavigationCallbacks(SpinnerAdapter adapter, ActionBar.OnNavigationListener navigationListener) {
        this.decorToolbar.setDropdownParams(adapter, new SpinnerAdapterWrapper(navigationListener));
    }

    @Override // ActionBar
    public int getNavigationItemCount() {
        return 0;
    }

    @Override // ActionBar
    public int getHeight() {
        return this.decorToolbar.getHeight();
    }

    @Override // ActionBar
    public boolean onMenuKeyEvent(KeyEvent event) {
        // The menu opens only on key up, but the event is consumed either way.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            openOptionsMenu();
            return true;
        }
        return true;
    }

    @Override // ActionBar
    public boolean isTitleTruncated() {
        return super.isTitleTruncated();
    }

    @Override // ActionBar
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        // prepareMenu installs the menu callbacks on first use, so a shortcut can reach the menu
        // before any rebuild has run.
        Menu menu = prepareMenu();
        if (menu != null) {
            int deviceId = event != null ? event.getDeviceId() : -1;
            // Qwerty matching is used unless the device's keyboard type is 1,
            // KeyCharacterMap.NUMERIC; a null event falls back to device id -1.
            menu.setQwertyMode(KeyCharacterMap.load(deviceId).getKeyboardType() != 1);
            // Returns whether a menu item matched the key; with no menu the shortcut goes
            // unhandled.
            return menu.performShortcut(keyCode, event, 0);
        }
        return false;
    }

    @Override // ActionBar
    public void dispatchMenuVisibilityChanged(boolean visible) {
        // Repeated calls with the same value are ignored, so listeners hear only real changes.
        if (visible == this.menuVisible) {
            return;
        }
        this.menuVisible = visible;
        int count = this.menuVisibilityListeners.size();
        for (int i = 0; i < count; i++) {
            this.menuVisibilityListeners.get(i).onMenuVisibilityChanged(visible);
        }
    }

    @Override // ActionBar
    public float getElevation() {
        // Elevation is read and written on the toolbar's view group through ViewCompat.
        return ViewCompat.getElevation(this.decorToolbar.getViewGroup());
    }

    @Override // ActionBar
    public void setCustomView(View view, ActionBar.LayoutParams layoutParams) {
        // A null view skips the layout params and is passed on as it is.
        if (view != null) {
            view.setLayoutParams(layoutParams);
        }
        this.decorToolbar.setCustomView(view);
    }

    @Override // ActionBar
    public void addOnMenuVisibilityListener(ActionBar.OnMenuVisibilityListener listener) {
        this.menuVisibilityListeners.add(listener);
    }

    @Override // ActionBar
    public void setLogo(int resId) {
        this.decorToolbar.setLogo(resId);
    }

    @Override // ActionBar
    public boolean openOptionsMenu() {
        // Opening and closing the options menu show or hide the toolbar's overflow menu, and the
        // result comes from the toolbar.
        return this.decorToolbar.showOverflowMenu();
    }

    @Override // ActionBar
    public void removeOnMenuVisibilityListener(ActionBar.OnMenuVisibilityListener listener) {
        this.menuVisibilityListeners.remove(listener);
    }

    @Override // ActionBar
    public boolean invalidateOptionsMenu() {
        // Removing any pending run first merges repeated calls into one rebuild on the next
        // animation frame; the return value is always true.
        this.decorToolbar.getViewGroup().removeCallbacks(this.menuInvalidator);
        ViewCompat.postOnAnimation(this.decorToolbar.getViewGroup(), this.menuInvalidator);
        return true;
    }

    public void onDestroy() {
        // Cancels a pending menuInvalidator so no rebuild runs after this call.
        this.decorToolbar.getViewGroup().removeCallbacks(this.menuInvalidator);
    }

    public boolean requestFocus() {
        ViewGroup v = this.decorToolbar.getViewGroup();
        // Returns true only when focus was requested here; a null or already focused view gives
        // false.
        if (v != null && !v.hasFocus()) {
            v.requestFocus();
            return true;
        }
        return false;
    }

    @Override // ActionBar
    public void setSubtitle(CharSequence subtitle) {
        this.decorToolbar.setSubtitle(subtitle);
    }

    @Override // ActionBar
    public void hide() {
        // Visibility goes straight to the toolbar with no animation, and isShowing reads it back
        // as VISIBLE.
        this.decorToolbar.setVisibility(View.GONE);
    }

    @Override // ActionBar
    public boolean isShowing() {
        return this.decorToolbar.getVisibility() == View.VISIBLE;
    }

    @Override // ActionBar
    public void show() {
        this.decorToolbar.setVisibility(View.VISIBLE);
    }

    @Override // ActionBar
    public ActionBar.Tab newTab() {
        throw new UnsupportedOperationException("Tabs are not supported in toolbar action bars");
    }

    @Override // ActionBar
    public ActionBar.Tab getSelectedTab() {
        throw new UnsupportedOperationException("Tabs are not supported in toolbar action bars");
    }

    @Override // ActionBar
    public ActionBar.Tab getTabAt(int position) {
        throw new UnsupportedOperationException("Tabs are not supported in toolbar action bars");
    }

    @Override // ActionBar
    public void setCustomView(int resId) {
        // The toolbar's view group is passed as the parent only for layout params, and
        // attachToRoot false leaves adding the view to setCustomView.
        setCustomView(LayoutInflater.from(this.decorToolbar.getContext()).inflate(resId, this.decorToolbar.getViewGroup(), false));
    }

    @Override // ActionBar
    public void setCustomView(View customView) {
        // Defaults to wrap_content in both directions.
        setCustomView(customView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override // ActionBar
    public boolean collapseActionView() {
        // Returns true only if an expanded action view was collapsed.
        if (this.decorToolbar.hasExpandedActionView()) {
            this.decorToolbar.collapseActionView();
            return true;
        }
        return false;
    }

    @Override // ActionBar
    public CharSequence getSubtitle() {
        return this.decorToolbar.getSubtitle();
    }

    @Override // ActionBar
    public CharSequence getTitle() {
        return this.decorToolbar.getTitle();
    }

    @Override // ActionBar
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override // ActionBar
    public void setBackgroundDrawable(@Nullable Drawable background) {
        this.decorToolbar.setBackgroundDrawable(background);
    }

    @Override // ActionBar
    public boolean closeOptionsMenu() {
        return this.decorToolbar.hideOverflowMenu();
    }

    @Override // ActionBar
    public View getCustomView() {
        return this.decorToolbar.getCustomView();
    }

    @Override // ActionBar
    public void setElevation(float elevation) {
        ViewCompat.setElevation(this.decorToolbar.getViewGroup(), elevation);
    }

    private Menu prepareMenu() {
        if (!this.menuCreated) {
            // The presenter callback handles close and submenu events and the menu callback
            // handles mode changes; both report to windowCallback.
            this.decorToolbar.setMenuCallbacks(new PanelPresenterCallback(), new PanelMenuCallback());
            this.menuCreated = true;
        }
        return this.decorToolbar.getMenu();
    }

    public void populateMenu() {
        MenuBuilder menuBuilder;
        Menu menu = prepareMenu();
        if (menu instanceof MenuBuilder) {
            menuBuilder = (MenuBuilder) menu;
        } else {
            menuBuilder = null;
        }
        if (menuBuilder != null) {
            // Item-change dispatch is paused while the menu is cleared and refilled, so its views
            // update once afterwards; the finally block resumes it even if a callback throws.
            menuBuilder.stopDispatchingItemsChanged();
        }
        try {
            menu.clear();
            // If creating or preparing panel 0 returns false, the menu is emptied again, so
            // nothing from a failed build is kept.
            if (!this.windowCallback.onCreatePanelMenu(0, menu) || !this.windowCallback.onPreparePanel(0, null, menu)) {
                menu.clear();
            }
        } finally {
            if (menuBuilder != null) {
                menuBuilder.startDispatchingItemsChanged();
            }
        }
    }

    /**
     * Reports menu mode changes to the window callback as panel events with feature id 108.
     */
    public final class PanelMenuCallback implements MenuBuilder.Callback {

        @Override // MenuBuilder.Callback
        public void onMenuModeChange(@NonNull MenuBuilder menu) {
            if (ToolbarActionBar.this.windowCallback != null) {
                // An overflow menu that is already showing is reported closed; otherwise the menu
                // is reported open only if preparing panel 0 succeeds.
                if (ToolbarActionBar.this.decorToolbar.isOverflowMenuShowing()) {
                    ToolbarActionBar.this.windowCallback.onPanelClosed(108, menu);
                } else if (ToolbarActionBar.this.windowCallback.onPreparePanel(0, null, menu)) {
                    ToolbarActionBar.this.windowCallback.onMenuOpened(108, menu);
                }
            }
        }

        @Override // MenuBuilder.Callback
        public boolean onMenuItemSelected(@NonNull MenuBuilder menu, @NonNull MenuItem item) {
            // Selection is not handled here; toolbar clicks reach the window callback through
            // menuItemClickListener.
            return false;
        }
    }

    public final class PanelPresenterCallback implements MenuPresenter.Callback {
        /**
         * Guards onCloseMenu against re-entry while it dismisses popups and notifies the window
         * callback.
         */
        public boolean dispatching;

        @Override // MenuPresenter.Callback
        public void onCloseMenu(@NonNull MenuBuilder menu, boolean allMenusAreClosing) {
            // A nested call made while dispatching returns at once, so a close is reported to the
            // window callback once.
            if (this.dispatching) {
                return;
            }
            this.dispatching = true;
            ToolbarActionBar.this.decorToolbar.dismissPopupMenus();
            if (ToolbarActionBar.this.windowCallback != null) {
                ToolbarActionBar.this.windowCallback.onPanelClosed(108, menu);
            }
            this.dispatching = false;
        }

        @Override // MenuPresenter.Callback
        public boolean onOpenSubMenu(@NonNull MenuBuilder subMenu) {
            // Returns true only when a window callback exists to be told that the submenu opened.
            if (ToolbarActionBar.this.windowCallback != null) {
                ToolbarActionBar.this.windowCallback.onMenuOpened(108, subMenu);
                return true;
            }
            return false;
        }
    }

    public class ToolbarWindowCallback extends WindowCallbackWrapper {
        public ToolbarWindowCallback(Window.Callback wrapped) {
            super(wrapped);
        }

        @Override // WindowCallbackWrapper
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            // Delegates first; on the first success the toolbar is marked prepared, and
            // menuPrepared keeps that to one call.
            boolean result = super.onPreparePanel(featureId, view, menu);
            if (result && !ToolbarActionBar.this.menuPrepared) {
                ToolbarActionBar.this.decorToolbar.setMenuPrepared();
                ToolbarActionBar.this.menuPrepared = true;
            }
            return result;
        }

        @Override // WindowCallbackWrapper
        public View onCreatePanelView(int featureId) {
            // For feature 0 a new empty View is returned instead of asking the wrapped callback;
            // other features delegate.
            if (featureId == 0) {
                return new View(ToolbarActionBar.this.decorToolbar.getContext());
            }
            return super.onCreatePanelView(featureId);
        }
    }
}
