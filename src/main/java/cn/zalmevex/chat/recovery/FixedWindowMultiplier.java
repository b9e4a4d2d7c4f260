/*
 * Computes k times an elliptic-curve point left to right over a compact windowed NAF of k, using
 * BouncyCastle's precomputed odd multiples and their negatives. Each packed digit holds a signed
 * odd value in its upper 16 bits and a count of following doublings in its lower 16.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.WNafUtil;
import org.bouncycastle.math.ec.WNafPreCompInfo;

public class FixedWindowMultiplier
        extends AbstractScalarMultiplier {

    public int getWindowSize(int bits) {
        return WNafUtil.getWindowSize(bits);
    }

    @Override
    public ECPoint multiplyUnsigned(ECPoint point, BigInteger k) {
        int width = getWindowSize(k.bitLength());
        // Keeps the window between 2 and 16 whatever getWindowSize returns.
        width = Math.max(2, Math.min(16, width));
        final WNafPreCompInfo wNafPreCompInfo = WNafUtil.precompute(point, width, true);
        final ECPoint[] points = wNafPreCompInfo.getPreComp();
        final ECPoint[] negPoints = wNafPreCompInfo.getPreCompNeg();
        final int[] digits = WNafUtil.generateCompactWindowNaf(width, k);
        ECPoint q = point.getCurve().getInfinity();
        int i = digits.length;
        if (i > 1) {
            final int digit = digits[--i];
            final int n = digit >> 16;
            int zeroes = digit & 0xFFFF;
            final int abs = Math.abs(n);
            final ECPoint[] table = n < 0 ? negPoints : points;
            final ECPoint r;
            // A small top digit (abs·4 below 2^width) is rebuilt from two table entries to save
            // doublings: with width 4 and abs 3, if bitLengths[3] is 2, i1 is 7 and i2 is 5, so r
            // = 7P+5P = 12P = 3P·2² and zeroes drops by 2.
            if (abs << 2 < (1 << width)) {
                final int highest = NafConstants.bitLengths[abs];
                final int lowBits = abs ^ (1 << (highest - 1));
                final int i1 = ((1 << (width - 1)) - 1);
                final int i2 = (lowBits << (width - highest)) + 1;
                r = table[i1 >>> 1].add(table[i2 >>> 1]);
                zeroes -= (width - highest);
            } else {
                r = table[abs >>> 1];
            }
            q = r.timesPow2(zeroes);
        }
        // 其他部分
        while (i > 0) {
            final int digit = digits[--i];
            final int n = digit >> 16;
            final int zeroes = digit & 0xFFFF;
            final ECPoint[] table = n < 0 ? negPoints : points;
            // twicePlus computes 2q plus the digit's multiple in one step; the zero run is then
            // applied as further doublings.
            q = q.twicePlus(table[Math.abs(n) >>> 1]).timesPow2(zeroes);
        }
        return q;
    }
}
