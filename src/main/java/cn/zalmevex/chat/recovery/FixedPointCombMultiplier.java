/*
 * Multiplies a curve point by a non-negative scalar with a fixed-point comb: FixedPointUtils
 * supplies a precomputed table and the width actually used, then each of d rounds doubles the
 * accumulator and adds the entry picked by one bit from each of wVal teeth spaced d bits apart.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;

public class FixedPointCombMultiplier extends AbstractScalarMultiplier {

    public int chooseWindowWidth(int orderBits)
    {
        return orderBits > 257 ? 6 : 5;
    }

    @Override
    public ECPoint multiplyUnsigned(ECPoint p, BigInteger k)
    {
        ECCurve c = p.getCurve();
        int orderBits = FixedPointUtils.getOrderBitLength(c);
        // A longer scalar would need bits above position d*wVal-1, which the comb never reads.
        if (k.bitLength() > orderBits)
        {
            throw new IllegalStateException("fixed-point comb doesn't support scalars larger than the curve order");
        }
        int minWidth = chooseWindowWidth(orderBits);
        ItemHolder itemHolder = FixedPointUtils.precompute(p, minWidth);
        ECPoint[] lookupTable = itemHolder.getItems();
        int wVal = itemHolder.getIndex();
        // Ceiling of orderBits/wVal; e.g. 256 bits at width 5 gives d = 52 and top = 259.
        int d = (orderBits + wVal - 1) / wVal;
        ECPoint R = c.getInfinity();
        int top = d * wVal - 1;
        for (int i = 0; i < d; ++i)
        {
            // Gather one bit from each of the wVal comb teeth to form the table index
            int i0 = 0;
            // Bits above k's length read as zero, so i0 stays below 2^wVal.
            for (int j = top - i; j >= 0; j -= d)
            {
                i0 <<= 1;
                if (k.testBit(j))
                {
                    i0 |= 1;
                }
            }

            R = R.twicePlus(lookupTable[i0]);
        }

        return R;
    }
}
