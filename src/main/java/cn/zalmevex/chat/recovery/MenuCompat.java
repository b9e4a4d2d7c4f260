/*
 * Extends Menu with bit constants that split an int into a low 16-bit user part and a high 16-bit
 * category part.
 */
package cn.zalmevex.chat.recovery;

import android.view.Menu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface MenuCompat extends Menu {
    int USER_SHIFT = 0;
    int USER_MASK = 65535;
    /**
     * -65536 is 0xFFFF0000, the bitwise complement of USER_MASK.
     */
    int CATEGORY_MASK = -65536;
    int CATEGORY_SHIFT = 16;
    int FLAG_KEEP_OPEN_ON_SUBMENU_OPENED = 4;
    int SUPPORTED_MODIFIERS_MASK = 69647;

    @Override
    void setGroupDividerEnabled(boolean groupDividerEnabled);
}
