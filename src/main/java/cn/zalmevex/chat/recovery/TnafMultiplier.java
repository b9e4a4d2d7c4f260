/*
 * Multiplies a point on a binary-field (F2m) curve by a scalar using a width-4 τ-adic NAF.
 * multiplyUnsigned reduces the scalar with TnafUtil.partialReduce and fetches any table cached on
 * the curve under WTNAF_KEY. It then calls multiplyInternal, which builds the signed digit
 * expansion. multiplyTnaf evaluates those digits, computing the precomputed points and caching
 * them on the curve the first time a point is used.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;

public class TnafMultiplier extends AbstractScalarMultiplier {
    public static final String WTNAF_KEY = "bc_wtnaf";

    private ECPoint.AbstractF2m multiplyInternal(ECPoint.AbstractF2m p, PointTable k, CommonMarker preComp, byte b, byte c) {
        PointTable[] table;
        // The curve coefficient byte b picks which of the two TnafUtil tables drives the digit
        // expansion.
        if (b == 0) {
            table = TnafUtil.TABLE_ZERO;
        } else {
            table = TnafUtil.TABLE_NONZERO;
        }

        BigInteger bigInteger = TnafUtil.computeTw(c, 4);
        // The window width 4 and the modulus 16 = 2^4 are passed together and must stay consistent
        // with each other.
        byte[] bArr = TnafUtil.windowedNaf(c, k, (byte) 4, BigInteger.valueOf(16), bigInteger, table);

        return multiplyTnaf(p, bArr, preComp);
    }

    public static ECPoint.AbstractF2m multiplyTnaf(ECPoint.AbstractF2m p, byte[] u, CommonMarker marker) {
        byte b;
        ECCurve.AbstractF2m f2mCurve = (ECCurve.AbstractF2m) p.getCurve();
        b = f2mCurve.int__3().this__2().byteValue();
        ECPoint.AbstractF2m[] abstractF2mPointArr;
        // reuse the precomputed points cached on the curve, or compute and cache them
        if ((marker == null) || !(marker instanceof EntryArrayHolder)) {
            abstractF2mPointArr = TnafUtil.precompute(p, b);
            EntryArrayHolder quadCommonMarker = new EntryArrayHolder();
            quadCommonMarker.setEntries(abstractF2mPointArr);
            // The table is cached per point under WTNAF_KEY, so later multiplications of the same
            // point skip precomputation.
            f2mCurve.setPreCompInfo(p, WTNAF_KEY, quadCommonMarker);
        } else {
            abstractF2mPointArr = ((EntryArrayHolder) marker).getEntries();
        }
        // Negated copies let negative digits reuse the same table: digit -d reads the negation of
        // the point that digit d reads.
        ECPoint.AbstractF2m[] f2mPointArr = new ECPoint.AbstractF2m[abstractF2mPointArr.length];
        for (int i = 0; i < abstractF2mPointArr.length; i++) {
            f2mPointArr[i] = (ECPoint.AbstractF2m) abstractF2mPointArr[i].negate();
        }
        ECPoint.AbstractF2m e = (ECPoint.AbstractF2m) p.getCurve().getInfinity();
        int j = 0;
        // Digits run from the last index, the most significant, to the first; j counts positions
        // since the last nonzero digit, so e is multiplied by τ^j in one step before each
        // addition.
        for (int i = u.length - 1; i >= 0; i--) {
            j++;
            if (u[i] != 0) {
                if (u[i] > 0) {
                    // u[i] >>> 1 maps an odd digit to its table index, so digits 1, 3 and 5 read
                    // entries 0, 1 and 2.
                    e = (ECPoint.AbstractF2m) e.tauPow(j).add(abstractF2mPointArr[u[i] >>> 1]);
                } else {
                    // -u[i] is positive here, so the same halving indexes the negated table.
                    e = (ECPoint.AbstractF2m) e.tauPow(j).add(f2mPointArr[(-u[i]) >>> 1]);
                }
                j = 0;
            }
        }
        // Trailing zero digits still owe a factor of τ^j after the loop.
        if (j > 0) {
            e = e.tauPow(j);
        }
        return e;
    }

    @Override
    public ECPoint multiplyUnsigned(ECPoint point, BigInteger k) {
        if (!(point instanceof ECPoint.AbstractF2m)) {
            throw new IllegalArgumentException("Only ECPoint.AbstractF2m can be used in WTauNafMultiplier");
        }
        ECPoint.AbstractF2m aBase = (ECPoint.AbstractF2m) point;
        ECCurve.AbstractF2m f2mCurve = (ECCurve.AbstractF2m) aBase.getCurve();
        int m = f2mCurve.else__2();
        byte b = f2mCurve.int__3().this__2().byteValue();
        byte v = TnafUtil.muFor(b);
        byte c = 10;
        PointTable reduced = TnafUtil.partialReduce(k, m, b, f2mCurve.break__2(), v, c);
        // A missing or foreign entry makes multiplyTnaf precompute a fresh table and store it.
        CommonMarker commonMark = f2mCurve.getPreCompInfo(aBase, WTNAF_KEY);
        return multiplyInternal(aBase, reduced, commonMark, b, v);
    }

}
