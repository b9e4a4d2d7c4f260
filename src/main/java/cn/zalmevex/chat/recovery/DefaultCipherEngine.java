package cn.zalmevex.chat.recovery;

/**
 * Every instance builds its own CipherCore; usePadding goes straight to BaseCipher.
 */
public class DefaultCipherEngine extends BaseCipher {
    public DefaultCipherEngine() {
        super(new CipherCore());
    }

    public DefaultCipherEngine(
        boolean     usePadding) {
        super(new CipherCore(), usePadding);
    }
}
