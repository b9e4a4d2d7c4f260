/*
 * Reads a PopupMenu's drag-to-open touch listener, returning null on devices below API 19 where
 * the method is not available.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

public final class PopupMenuCompat {

    /**
     * 获取{@code popupMenu}的DragToOpenListener属性
     * （仅在API 19+上有效；在API18或更早版本上，将返回null）。
     *
     * @param popupMenu 要检查的弹出菜单。
     * @return 设置的DragToOpenListener。
     */
    @Nullable
    public static View.OnTouchListener getDragToOpenListener2(@NonNull Object popupMenu) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The argument is typed Object and cast here, so anything other than a PopupMenu
            // throws ClassCastException on API 19+. Below 19 it is never examined.
            return ((PopupMenu) popupMenu).getDragToOpenListener();
        } else {
            return null;
        }
    }
}
