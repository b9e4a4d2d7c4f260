/*
 * Declares setters for a tint color, a ColorStateList tint and a PorterDuff blending mode; use is
 * restricted to the library group.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.ColorInt;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface Tintable {

    void setTint(@ColorInt int tint);

    void setTintList(ColorStateList tintList);

    void setTintMode(PorterDuff.Mode tintMode);
}
