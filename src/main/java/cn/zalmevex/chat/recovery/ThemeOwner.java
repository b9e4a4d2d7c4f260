package cn.zalmevex.chat.recovery;

/**
 * Whoever applies a theme to the views it owns.
 */
public interface ThemeOwner {
}
