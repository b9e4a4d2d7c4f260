package cn.zalmevex.chat.recovery;

import org.bouncycastle.pqc.crypto.rainbow.RainbowKeyParameters;

/**
 * Supplies RainbowKeyParameters; how they are built is up to implementations.
 */
public interface KeyParametersProvider {
    RainbowKeyParameters getParameters();
}
