package cn.zalmevex.chat.recovery;

import android.os.Bundle;

/**
 * Exposes message fields for reading only and declares no setters.
 */
public interface MessageDescriptor extends nq {

    int getCode();

    int getLevel();

    int getContentType();

    int getFlags();

    int getSize();

    @g
    Bundle getExtras();

    int getTimeout();

    Object getPayload();
}
