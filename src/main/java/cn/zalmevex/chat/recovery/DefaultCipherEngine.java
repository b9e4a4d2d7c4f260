package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.engines.RFC3394WrapEngine;
import org.bouncycastle.crypto.engines.AESEngine;

/**
 * Every instance builds its own AESEngine; usePadding goes straight to RFC3394WrapEngine.
 */
public class DefaultCipherEngine extends RFC3394WrapEngine {
    public DefaultCipherEngine() {
        super(new AESEngine());
    }

    public DefaultCipherEngine(
        boolean     usePadding) {
        super(new AESEngine(), usePadding);
    }
}
