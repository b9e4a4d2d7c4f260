package cn.misatix.data.chatrecoverlib.core.bean;

import java.io.File;

/**
 * One voice file found by the older audio list, with the sender key cut from its name as id.
 */
public class AudioBean {
    public File file;
    public String id;
    public boolean isSelected;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
