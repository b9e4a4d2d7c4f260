/*
 * Abstracts an HTTP response as a closeable object exposing success, a body stream, and an
 * optional status message and content type.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface HttpResponse extends Closeable {
    boolean isSuccessful();
    @NonNull InputStream openStream() throws IOException;
    @Nullable String statusMessage();
    @Nullable String contentType();
}
