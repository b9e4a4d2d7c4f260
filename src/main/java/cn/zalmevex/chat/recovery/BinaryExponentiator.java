/*
 * Multiplies an elliptic-curve point by a scalar with signed double-and-add: each step doubles the
 * point, then adds the point or its negation, depending on the scalar's bit.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;

/**
 * 二进制指数运算
 */
public class BinaryExponentiator extends AbstractScalarMultiplier {
    @Override
    public ECPoint multiplyUnsigned(ECPoint point,
                                  BigInteger bigInteger) {
        ECPoint addend = point.normalize();
	    ECPoint eccPointAddNeg = addend.negate();
	    int bitLength = bigInteger.bitLength();
	    int lowestSetBit = bigInteger.getLowestSetBit();
        ECPoint result = addend;
	    // 从高位到低位: 每一位先加倍, 再根据该位加上或减去该点
	    while (--bitLength > lowestSetBit) {
	        result = result.twicePlus(bigInteger.testBit(bitLength) ? addend : eccPointAddNeg);
	    }
	    // Trailing zero bits are skipped by the loop and applied at the end as doublings. For 12
	    // (binary 1100), the loop runs once and gives 3P, then timesPow2(2) gives 12P.
	    return result.timesPow2(lowestSetBit);
    }
}
