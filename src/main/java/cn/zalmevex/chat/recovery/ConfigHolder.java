package cn.zalmevex.chat.recovery;

/**
 * Pairs the enabled flag with its settings; the settings are stored as given, with no null check.
 */
public class ConfigHolder extends BooleanFlag {
    public McElieceParameters settings;

    public ConfigHolder(boolean enabled, McElieceParameters settings) {
        super(enabled);
        this.settings = settings;
    }

    public McElieceParameters getSettings() {
        return settings;
    }
}
