/*
 * Holds six independent boolean view flags with plain getters and setters; nothing links the flags
 * or checks their values.
 */
package cn.zalmevex.chat.recovery;

public class ViewState {

    /**
     * All flags start false as Java field defaults, so a new instance reads as not visible, not
     * pressed and so on until a setter runs.
     */
    public boolean visible, pressed, selected;
    public boolean checked;
    public boolean editable;
    public boolean focused;

    public boolean isVisible() {
        return visible;
    }

    public boolean isPressed() {
        return pressed;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }
}
