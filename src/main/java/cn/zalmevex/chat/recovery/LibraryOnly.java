package cn.zalmevex.chat.recovery;

import androidx.annotation.RestrictTo;

/**
 * Empty marker interface restricted to use within the library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryOnly {
}
