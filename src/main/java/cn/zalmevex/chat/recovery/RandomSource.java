package cn.zalmevex.chat.recovery;

/**
 * Hands out a source of bitCount random bits.
 */
public interface RandomSource {
    BinaryData get(int bitCount);
}
