package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/**
 * Lookup tables for the fixed-point comb: entry i of a width-w table is the sum of the points
 * p * 2^(j*d) for every set bit j of i, where d = ceil(orderBits / w).
 */
public class FixedPointUtils {
    public static int getOrderBitLength(ECCurve c) {
        BigInteger order = c.getOrder();
        return order == null ? c.getFieldSize() + 1 : order.bitLength();
    }

    public static ItemHolder precompute(ECPoint p, int minWidth) {
        ECCurve c = p.getCurve();
        int n = 1 << minWidth;
        int d = (getOrderBitLength(c) + minWidth - 1) / minWidth;

        ECPoint[] pow2Table = new ECPoint[minWidth];
        pow2Table[0] = p;
        for (int i = 1; i < minWidth; ++i) {
            pow2Table[i] = pow2Table[i - 1].timesPow2(d);
        }
        c.normalizeAll(pow2Table);

        ECPoint[] lookupTable = new ECPoint[n];
        lookupTable[0] = c.getInfinity();
        for (int bit = minWidth - 1; bit >= 0; --bit) {
            int step = 1 << bit;
            for (int i = step; i < n; i += step << 1) {
                lookupTable[i] = lookupTable[i - step].add(pow2Table[bit]);
            }
        }
        c.normalizeAll(lookupTable);

        ItemHolder holder = new ItemHolder();
        holder.setItems(lookupTable);
        holder.setIndex(minWidth);
        return holder;
    }
}
