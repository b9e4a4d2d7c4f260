/*
 * Mutable holder for one titled group of audio records plus a selection flag, with public fields
 * that the accessors read and write directly.
 */
package cn.misatix.data.chatrecoverlib.core.bean;

import cn.misatix.data.chatrecoverlib.db.bean.AudioV2Bean;

import java.util.List;

public class AudioGroupBean {
    public boolean isSelected;
    public String title;

    /**
     * Null until setData is called; the list reference is stored as given, so later changes made
     * through it show up here.
     */
    public List<AudioV2Bean> data;

    public List<AudioV2Bean> getData() {
        return data;
    }

    public void setData(List<AudioV2Bean> data) {
        this.data = data;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
