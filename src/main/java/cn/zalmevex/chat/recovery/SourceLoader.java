package cn.zalmevex.chat.recovery;

import java.io.InputStream;
import master.flame.danmaku.danmaku.loader.IllegalDataException;

/**
 * Loads danmaku data from a uri or a stream and hands it out as a SchemeSource.
 */
public interface SourceLoader {

    SchemeSource<?> getDataSource();

    void loadFromUri(String uri) throws IllegalDataException;

    void loadFromStream(InputStream in) throws IllegalDataException;
}
