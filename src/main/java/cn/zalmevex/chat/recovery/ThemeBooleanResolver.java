/*
 * Declares one check that takes an int and a theme and returns a boolean.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import android.content.res.Resources;

public interface ThemeBooleanResolver {
    boolean hasThemeBoolean(int i, @NonNull Resources.Theme theme);
}
