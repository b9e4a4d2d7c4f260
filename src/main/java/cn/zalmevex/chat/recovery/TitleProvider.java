/*
 * Interface for an object that exposes a title, which may be null; its use is restricted to the
 * library group.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public interface TitleProvider {
    @Nullable
    CharSequence getTitle();
}
