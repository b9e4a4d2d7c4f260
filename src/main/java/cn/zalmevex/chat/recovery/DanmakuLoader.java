/*
 * Keeps one shared loader whose current data source is a JsonArrayReader built from a parsed URI
 * string or an input stream. Any exception while building the reader is rethrown as
 * IllegalDataException. A failed load keeps the previous source, and getDataSource returns null
 * until a load succeeds.
 */
package cn.zalmevex.chat.recovery;

import android.net.Uri;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.IllegalDataException;

public class DanmakuLoader implements SourceLoader {
    public static volatile DanmakuLoader instance;
    public JsonArrayReader dataSource;

    @Override
    public JsonArrayReader getDataSource() {
        return this.dataSource;
    }

    @Override
    public void loadFromUri(String uri) throws IllegalDataException {
        try {
            this.dataSource = new JsonArrayReader(Uri.parse(uri));
        } catch (Exception e) {
            throw new IllegalDataException(e);
        }
    }

    @Override
    public void loadFromStream(InputStream in) throws IllegalDataException {
        try {
            this.dataSource = new JsonArrayReader(in);
        } catch (Exception e) {
            throw new IllegalDataException(e);
        }
    }

    /**
     * The volatile field makes a fully built instance visible to other threads, and the second
     * check inside the lock stops two racing threads from creating two instances.
     */
    public static SourceLoader getInstance() {
        if (instance == null) {
            synchronized (DanmakuLoader.class) {
                if (instance == null) {
                    instance = new DanmakuLoader();
                }
            }
        }
        return instance;
    }
}
