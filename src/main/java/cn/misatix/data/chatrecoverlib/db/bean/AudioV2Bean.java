package cn.misatix.data.chatrecoverlib.db.bean;

import java.io.Serializable;

/**
 * One WeChat voice file as the voice list keeps it: its path, the sender key cut from its name
 * (name), the name the user gave that sender (showName), the converted mp3 and the file's time and
 * length in seconds.
 */
public class AudioV2Bean implements Serializable {
    public String path;
    public String name;
    public String showName;
    public String mp3Path;
    public long modifiedTime;
    public long duration;
    public boolean free;
    public boolean isSelected;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
