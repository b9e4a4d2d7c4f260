/*
 * Declares callbacks that a menu owner receives when an item in a MenuBuilder is clicked as an
 * action or is highlighted.
 */
package cn.zalmevex.chat.recovery;

import android.view.MenuItem;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuItemActionCallback {
    void onActionItemClicked(@NonNull MenuBuilder menu, @NonNull MenuItem item);
    void onMenuItemHighlighted(@NonNull MenuBuilder menu, @NonNull MenuItem item);
}
