package cn.zalmevex.chat.recovery;

/**
 * One cache entry of the cleaner's list: its name, path and size in bytes.
 */
public class CacheItemBean {

    public String name;
    public String path;
    public long size;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
