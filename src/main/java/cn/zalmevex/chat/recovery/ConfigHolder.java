/*
 * Holds a McElieceParameters value next to the enabled flag that is handed to the BooleanFlag
 * superclass; the constructors set both, and settings may be null.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.pqc.crypto.mceliece.McElieceParameters;

public class ConfigHolder extends BooleanFlag {
    public McElieceParameters settings;

    /** The holder AppHolder keeps: not enabled, no settings. */
    public ConfigHolder() {
        this(false, null);
    }

    public ConfigHolder(boolean enabled, McElieceParameters settings) {
        super(enabled);
        this.settings = settings;
    }

    public McElieceParameters getSettings() {
        return settings;
    }
}
