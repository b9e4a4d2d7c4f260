package cn.misatix.data.chatrecoverlib.core.bean;

/**
 * One backup the phone's backup app left: the backup folder's name, the WeChat entry's path and
 * its size.
 */
public class BackUpFileBean {
    public String name;
    public long size;
    public String path;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
