/*
 * Empty marker interface restricted to the library group prefix.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface LibraryScope {}
