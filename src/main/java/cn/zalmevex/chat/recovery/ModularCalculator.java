/*
 * Declares init with a Marker2, calculate returning a BigInteger, and a block size.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

public interface ModularCalculator {
    int getBlockSize();

    void init(Marker2 param);

    BigInteger calculate(Marker2 marker2);
}
