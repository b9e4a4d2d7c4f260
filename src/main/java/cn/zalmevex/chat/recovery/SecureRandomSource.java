/*
 * Supplies RandomSource values backed by one shared SecureRandom. The enabled flag given at
 * construction is only reported through isReady.
 */
package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;

public class SecureRandomSource implements RandomSource {
    public final SecureRandom random = new SecureRandom();
    public final boolean enabled;

    public SecureRandomSource(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public BinaryData get(final int bitCount) {
        // Each getBytes call draws fresh bytes and never caches them, so two calls on the same
        // object give different arrays.
        return new BinaryData() {
            @Override
            public byte[] getBytes() {
                // Rounds up to whole bytes, so 12 bits give 2 bytes. A bitCount of -9 gives an
                // empty array, while -20 gives a negative size and the allocation throws.
                final byte[] bytes = new byte[(bitCount + 7) / 8];
                random.nextBytes(bytes);
                return bytes;

            }

            @Override
            public int getCount() {
                return bitCount;
            }

            @Override
            public boolean isReady() {
                return enabled;
            }
        };
    }

}
