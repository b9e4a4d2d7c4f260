package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one encoded key from the stream.
 */
public interface KeyParser {
    BooleanFlag parse(InputStream data) throws IOException;
}
