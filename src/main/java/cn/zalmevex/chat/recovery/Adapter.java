package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.SkippingCipher;

/**
 * Combines StreamCipher and SkippingCipher and declares no members of its own.
 */
public interface Adapter extends StreamCipher, SkippingCipher{
}
