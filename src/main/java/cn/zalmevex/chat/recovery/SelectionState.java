/*
 * Holds a mutable checked flag, enabled flag and integer index for one selectable item. The
 * constructor sets all three, and setters change each one independently.
 */
package cn.zalmevex.chat.recovery;

public class SelectionState {
    public boolean checked;
    public boolean enabled;
    /**
     * Not range-checked, so any int, including negatives, is kept.
     */
    public int index;

    public SelectionState(boolean checked, boolean enabled, int index) {
        this.checked = checked;
        this.enabled = enabled;
        this.index = index;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
