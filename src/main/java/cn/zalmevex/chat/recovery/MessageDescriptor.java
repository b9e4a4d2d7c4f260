/*
 * Declares read-only accessors for a message's code, level, content type, flags, size, timeout,
 * payload and a non-null extras Bundle, as a VersionedParcelable.
 */
package cn.zalmevex.chat.recovery;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.versionedparcelable.VersionedParcelable;

public interface MessageDescriptor extends VersionedParcelable {

    int getCode();

    int getLevel();

    int getContentType();

    int getFlags();

    int getSize();

    @NonNull
    Bundle getExtras();

    int getTimeout();

    Object getPayload();
}
