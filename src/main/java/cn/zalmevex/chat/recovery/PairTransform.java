package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

/**
 * Re-randomises an EC ciphertext pair; getRandomness reports the value used by the last transform.
 */
public interface PairTransform {
    void init(Marker2 param);

    Pair3 transform(Pair3 cipherText);

    BigInteger getRandomness();
}
