/*
 * Mutable holder for one filter option: a main label, a secondary label, a numeric id and whether
 * the option is selected.
 */
package cn.misatix.data.chatrecoverlib.core.bean;

public class FilterSelectBean {
    public String text;
    public boolean isSelected;
    public int filterId;
    public String text_sub;

    /**
     * The parameter order differs from the field order, with text_sub second and isSelected third,
     * so positional calls must follow this list.
     */
    public FilterSelectBean(String text, String text_sub, boolean isSelected, int filterId) {
        this.text = text;
        this.isSelected = isSelected;
        this.filterId = filterId;
        this.text_sub = text_sub;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getFilterId() {
        return filterId;
    }

    public void setFilterId(int filterId) {
        this.filterId = filterId;
    }

    public String getText_sub() {
        return text_sub;
    }

    public void setText_sub(String text_sub) {
        this.text_sub = text_sub;
    }
}
