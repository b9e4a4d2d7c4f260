/*
 * Mutable record of a named entry with a selected flag and a count, read and written through plain
 * getters and setters; nothing checks the values.
 */
package cn.zalmevex.chat.recovery;

public class ScanItem {

    // 名称
    public String name;
    // 是否被选中
    public boolean selected;
    // 标记个数
    public int count;


    /**
     * The fields are public too, so callers can change them without the setters.
     */
    public ScanItem(String name, boolean selected, int count) {
        this.name = name;
        this.selected = selected;
        this.count = count;

    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
