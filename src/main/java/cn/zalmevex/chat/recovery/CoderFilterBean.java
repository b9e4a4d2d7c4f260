package cn.zalmevex.chat.recovery;

/**
 * One recovery need on the engineer filter screen, e.g. "找回短信", and whether it is ticked.
 */
public class CoderFilterBean {

    public String name;
    public boolean selected;

    public CoderFilterBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
