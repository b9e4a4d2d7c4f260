/*
 * Holds three style settings, mode, gravity and alignment, each an enum whose only value is
 * DEFAULT. The constructor calls reset to set all three to DEFAULT, and each setter then replaces
 * one of them.
 */
package cn.zalmevex.chat.recovery;

/**
 * 样式控制.
 */
public final class StyleConfig {

    public ThemeMode mode;
    public Gravity gravity;
    public Alignment alignment;

    public StyleConfig() {
        reset();
    }

    public Alignment getAlignment() {
        return alignment;
    }

    public ThemeMode getMode() {
        return mode;
    }

    public Gravity getGravity() {
        return gravity;
    }

    /**
     * Because the constructor runs this, a new instance's fields are non-null until a setter
     * passes null.
     */
    public void reset() {
        mode = ThemeMode.DEFAULT;
        alignment = Alignment.DEFAULT;
        gravity = Gravity.DEFAULT;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public void setGravity(Gravity gravity) {
        this.gravity = gravity;
    }

    public void setMode(ThemeMode mode) {
        this.mode = mode;
    }

    public enum ThemeMode {
        DEFAULT
    }

    public enum Gravity {
        DEFAULT
    }

    public enum Alignment {
        DEFAULT
    }
}
