/*
 * Computes elliptic-curve scalar multiples and sums of point-times-scalar products on Bouncy
 * Castle points. sumOfMultiplies and multiplyTwo import every point onto the first point's curve
 * and then pick a path: a scalar split through a BigIntegerSplitter endomorphism when the curve
 * has one, multiply-and-add on Koblitz binary curves (multiplyTwo only), or windowed NAF
 * otherwise. Each multi-scalar path turns scalars into signed digit strings (wNAF or joint sparse
 * form) and walks them from the most significant digit, doubling one accumulator and adding table
 * entries. Batch field inversion and field-type tests are independent helpers.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.WNafUtil;
import org.bouncycastle.math.ec.ECPointMap;
import org.bouncycastle.math.ec.WNafPreCompInfo;
import org.bouncycastle.math.ec.endo.ECEndomorphism;
import org.bouncycastle.math.field.FiniteField;
import org.bouncycastle.math.field.PolynomialExtensionField;

/**
 * Static helpers for scalar multiplication of ECPoint values and for sums of several
 * point-times-scalar products.
 */
public class EcPointCalc
{
    public static ECPoint importPoint(ECCurve c, ECPoint p)
    {
        if (!c.equals(p.getCurve()))
        {
            throw new IllegalArgumentException("Point must be on the same curve");
        }
        return c.importPoint(p);
    }

    /**
     * Returns p unchanged when isValid holds, so a computed result can be checked inline; an
     * invalid point raises IllegalArgumentException.
     */
    public static ECPoint validatePoint(ECPoint p)
    {
        if (!p.isValid())
        {
        	throw new IllegalArgumentException("Invalid point");
        }
        return p;
    }

    /**
     * Right-to-left double-and-add over |k|, with the sign applied by negation at the end. Example
     * k = 6 (binary 110): bit 0 is clear so q stays infinity; i = 1 doubles p to 2P and sets q =
     * 2P; i = 2 doubles to 4P and gives q = 6P. k = 0 has bit length 0 and returns infinity.
     */
    public static ECPoint multiplyPoint(ECPoint p, BigInteger k)
    {
        BigInteger e = k.abs();
        ECPoint q = p.getCurve().getInfinity();
        int t = e.bitLength();
        if (t > 0)
        {
            if (e.testBit(0))
            {
                q = p;
            }
            for (int i = 1; i < t; i++)
            {
                p = p.twice();
                if (e.testBit(i))
                {
                    q = q.add(p);
                }
            }
        }
        return k.signum() < 0 ? q.negate() : q;
    }

    /**
     * Computes a·p + b·q with one shared doubling chain driven by the joint sparse form of a and
     * b, whose paired digits are each -1, 0 or 1.
     */
    public static ECPoint simultaneousMultiply(ECPoint p, BigInteger a, ECPoint q, BigInteger b)
    {
        ECCurve curve = p.getCurve();
        ECPoint infinity = curve.getInfinity();

        ECPoint PaddQ = p.add(q);

        ECPoint[] points = new ECPoint[]{ q, p.subtract(q), p, PaddQ };
        curve.normalizeAll(points);
        // Index 4 + 3·aDigit + bDigit spans 0 to 8 and selects aDigit·P + bDigit·Q: digits (1, -1)
        // give index 6, which is P − Q, and (0, 1) give index 5, which is Q.
        ECPoint[] table = new ECPoint[]
        {
            points[3].negate(),     points[2].negate(),
            points[1].negate(),     points[0].negate(),
            infinity,               points[0],
            points[1],              points[2],
            points[3]
        };

        byte[] jsf = WNafUtil.generateJSF(a, b);

        ECPoint R = infinity;

        int i = jsf.length;
        while (--i >= 0)
        {
            int jsfi = jsf[i];

            // High and low nibbles hold the signed digits for a and b
            int kDigit = (jsfi << 24) >> 28, lDigit = (jsfi << 28) >> 28;

            int index = 4 + (kDigit * 3) + lDigit;
            // Entries are read from the last one down and twicePlus forms 2R plus the entry, so
            // the final R is a·P + b·Q.
            R = R.twicePlus(table[index]);
        }

        return R;
    }

    /**
     * Computes k·p + glvScalar·m(p), m being pointMap; both scalars share one window width from
     * the longer bit length, clamped to 2..16.
     */
    public static ECPoint multiplyEndomorphic(ECPoint p, BigInteger k, ECPointMap pointMap, BigInteger glvScalar)
    {
        boolean negK = k.signum() < 0;
        boolean negL = glvScalar.signum() < 0;

        k = k.abs();
        glvScalar = glvScalar.abs();

        int minWidth = 2, maxWidth = 16;
        int width = Math.max(minWidth, Math.min(maxWidth, WNafUtil.getWindowSize(Math.max(k.bitLength(), glvScalar.bitLength()))));

        ECPoint q = WNafUtil.mapPointWithPrecomp(p, width, true, pointMap);

        WNafPreCompInfo phP = WNafUtil.getWNafPreCompInfo(p);
        WNafPreCompInfo phQ = WNafUtil.getWNafPreCompInfo(q);

        // A negative scalar swaps its positive and negative tables instead of negating the result,
        // so the wNAF of the absolute value still yields the signed product.
        ECPoint[] preCompP = negK ? phP.getPreCompNeg() : phP.getPreComp();
        ECPoint[] preCompQ = negL ? phQ.getPreCompNeg() : phQ.getPreComp();
        ECPoint[] preCompNegP = negK ? phP.getPreComp() : phP.getPreCompNeg();
        ECPoint[] preCompNegQ = negL ? phQ.getPreComp() : phQ.getPreCompNeg();

        byte[] wnafP = WNafUtil.generateWindowNaf(width, k);
        byte[] wnafQ = WNafUtil.generateWindowNaf(width, glvScalar);

        return sumOfWnafs(preCompP, preCompNegP, wnafP, preCompQ, preCompNegQ, wnafQ);
    }

    /**
     * scalars[2i] multiplies points[i] and scalars[2i+1] multiplies its image under pointMap, so
     * scalars needs twice as many entries as points; each pair gets its own window width.
     */
    public static ECPoint sumWithEndomorphism(ECPoint[] points, ECPointMap pointMap, BigInteger[] scalars)
    {
        int plen = points.length, slen = (plen << 1);

        boolean[] negs = new boolean[slen];
        WNafPreCompInfo[] phs = new WNafPreCompInfo[slen];
        byte[][] wnafs = new byte[slen][];

        for (int i = 0; i < plen; ++i)
        {
            int aIndex = (i << 1), bIndex = aIndex + 1;

            BigInteger a = scalars[aIndex];
            negs[aIndex] = a.signum() < 0;
            a = a.abs();

            BigInteger b = scalars[bIndex];
            negs[bIndex] = b.signum() < 0;
            b = b.abs();

            int minWidth = 2, maxWidth = 16;
            int width = Math.max(minWidth, Math.min(maxWidth, WNafUtil.getWindowSize(Math.max(a.bitLength(), b.bitLength()))));

            ECPoint r = points[i];
            ECPoint s = WNafUtil.mapPointWithPrecomp(r, width, true, pointMap);

            WNafPreCompInfo phR = WNafUtil.getWNafPreCompInfo(r); 
            WNafPreCompInfo phS = WNafUtil.getWNafPreCompInfo(s);

            phs[aIndex] = phR;  phs[bIndex] = phS;

            wnafs[aIndex] = WNafUtil.generateWindowNaf(width, a);
            wnafs[bIndex] = WNafUtil.generateWindowNaf(width, b);
        }

        return evaluatePrecomputed(negs, phs, wnafs);
    }

    /**
     * Interleaves two wNAF strings from the most significant position; per side, a positive digit
     * reads the first table and a negative digit the second, and the shorter string is padded with
     * zero digits.
     */
    public static ECPoint sumOfWnafs(ECPoint[] posPointPrecomp, ECPoint[] negPointPrecomp, byte[] naf,
        ECPoint[] posPointPrecomp2, ECPoint[] negPointPrecomp2, byte[] naf2)
    {
        int len = Math.max(naf.length, naf2.length);

        ECPoint infinity = posPointPrecomp[0].getCurve().getInfinity(), result = infinity;
        int skipCount = 0;
        for (int i = len - 1; i >= 0; --i)
        {
            byte n = i < naf.length
                ?   naf[i]
                :   0;

            byte n2 = i < naf2.length
                ?   naf2[i]
                :   0;

            // All-zero columns only need a doubling, deferred into skipCount and applied at once
            // by timesPow2. Example: digits 1, 0, 0, 3 from position 3 down give R = P, two skips,
            // then R = 2·(4P) + 3P = 11P, matching 8 + 3.
            if ((n | n2) == 0)
            {
                ++skipCount;
                continue;
            }

            ECPoint addend = infinity;

            if (n != 0)
            {
                ECPoint[] table = (n < 0 ? negPointPrecomp : posPointPrecomp);
                // Index |n| >>> 1 maps the odd digits 1, 3, 5 to entries 0, 1, 2.
                addend = addend.add(table[Math.abs(n) >>> 1]);
            }
            if (n2 != 0)
            {
                ECPoint[] table2 = (n2 < 0 ? negPointPrecomp2 : posPointPrecomp2);
                addend = addend.add(table2[Math.abs(n2) >>> 1]);
            }

            if (skipCount > 0)
            {
                result = result.timesPow2(skipCount);
                skipCount = 0;
            }

            result = result.twicePlus(addend);
        }

        if (skipCount > 0)
        {
            result = result.timesPow2(skipCount);
        }

        return result;
    }

    /**
     * Arrays must be non-null and of equal non-zero length. One pair goes to ECPoint.multiply, two
     * to multiplyTwo; three or more are imported onto ps[0]'s curve, summed by the GLV or wNAF
     * path and validated.
     */
    public static ECPoint sumOfMultiplies(ECPoint[] ps, BigInteger[] ks)
    {
        if (ps == null || ks == null || ps.length != ks.length || ps.length < 1)
        {
            throw new IllegalArgumentException("point and scalar arrays should be non-null, and of equal, non-zero, length");
        }

        int count = ps.length;
        switch (count)
        {
        case 1:
            return ps[0].multiply(ks[0]);
        case 2:
            return multiplyTwo(ps[0], ks[0], ps[1], ks[1]);
        default:
            break;
        }

        ECPoint p = ps[0];
        ECCurve c = p.getCurve();

        ECPoint[] imported = new ECPoint[count];
        imported[0] = p;
        for (int i = 1; i < count; ++i)
        {
            imported[i] = importPoint(c, ps[i]);
        }

        ECEndomorphism ef = c.getEndomorphism();
        if (ef instanceof BigIntegerSplitter)
        {
            return validatePoint(sumOfGlvMultiplies(imported, ks, (BigIntegerSplitter)ef));
        }

        return validatePoint(sumOfWnafMultiplies(imported, ks));
    }

    /**
     * Each scalar gets its own width and a precomputation that includes negated points; only the
     * sign goes into negs, and evaluatePrecomputed picks the table per digit.
     */
    public static ECPoint sumOfWnafMultiplies(ECPoint[] ps, BigInteger[] ks)
    {
        int count = ps.length;

        boolean[] negs = new boolean[count];
        WNafPreCompInfo[] phs = new WNafPreCompInfo[count];
        byte[][] wnafs = new byte[count][];

        for (int i = 0; i < count; ++i)
        {
            BigInteger ki = ks[i];
            negs[i] = ki.signum() < 0;
            ki = ki.abs();

            int minWidth = 2, maxWidth = 16;
            int width = Math.max(minWidth, Math.min(maxWidth, WNafUtil.getWindowSize(ki.bitLength())));

            phs[i] = WNafUtil.precompute(ps[i], width, true);
            wnafs[i] = WNafUtil.generateWindowNaf(width, ki);
        }

        return evaluatePrecomputed(negs, phs, wnafs);
    }

    /**
     * Each scalar is reduced modulo the curve order, which must be non-null and positive for
     * BigInteger.mod, then split into abs[2i] and abs[2i+1]. When ef.isReady() points and images
     * share precomputation via sumWithEndomorphism; otherwise each point is mapped explicitly and
     * all 2·len products are summed independently.
     */
    public static ECPoint sumOfGlvMultiplies(ECPoint[] ps, BigInteger[] ks, BigIntegerSplitter ef)
    {
        ECCurve c = ps[0].getCurve();

        BigInteger n = c.getOrder();

        int len = ps.length;
        BigInteger[] abs = new BigInteger[len << 1];
        for (int i = 0, j = 0; i < len; ++i)
        {
            BigInteger[] ab = ef.toArrayParts(ks[i].mod(n));
            abs[j++] = ab[0];
            abs[j++] = ab[1];
        }

        ECPointMap pointMap = ef.getResult();
        if (ef.isReady())
        {
            return sumWithEndomorphism(ps, pointMap, abs);
        }

        ECPoint[] pqs = new ECPoint[len << 1];
        for (int i = 0, j = 0; i < len; ++i)
        {
            ECPoint p = ps[i], q = pointMap.map(p);
            pqs[j++] = p;
            pqs[j++] = q;
        }
        return sumOfWnafMultiplies(pqs, abs);
    }

    public static ECPoint evaluatePrecomputed(boolean[] negs, WNafPreCompInfo[] preCompHolders, byte[][] wnafs)
    {
        int len = wnafs.length;

        int stringLen = 0;
        for (int i = 0; i < len; ++i)
        {
            stringLen = Math.max(stringLen, wnafs[i].length);
        }

        // The curve for infinity comes from the first positive table entry of preCompHolders[0],
        // so that holder must exist and be non-empty.
        ECPoint infinity = preCompHolders[0].getPreComp()[0].getCurve().getInfinity(), result = infinity;
        int skipCount = 0;
        for (int i = stringLen - 1; i >= 0; --i)
        {
            ECPoint addend = infinity;
            for (int j = 0; j < len; ++j)
            {
                byte[] wnaf = wnafs[j];
                byte n = i < wnaf.length
                    ?   wnaf[i]
                    :   0;
                if (n == 0)
                {
                    continue;
                }

                int index = Math.abs(n) >>> 1;

                WNafPreCompInfo ph = preCompHolders[j];
                // The positive table is used when digit sign and scalar sign match: a negative
                // scalar with digit -3 contributes -(-3)·P = 3P from getPreComp()[1].
                boolean neg = n < 0, negPre = negs[j];
                addend = addend.add((neg == negPre) 
                    ? ph.getPreComp()[index]
                    : ph.getPreCompNeg()[index]);
            }

            // addend is still the infinity object when every digit in the column is zero, so that
            // column's doubling is deferred as in sumOfWnafs.
            if (addend != infinity)
            {
                if (skipCount > 0)
                {
                    result = result.timesPow2(skipCount);
                    skipCount = 0;
                }

                result = result.twicePlus(addend);
            }
            else
            {
                ++skipCount;
            }
        }

        if (skipCount > 0)
        {
            result = result.timesPow2(skipCount);
        }

        return result;
    }

    public static void batchInvertRange(ECFieldElement[] elements, int off, int len)
    {
        batchInvertRangeWith(elements, off, len, null);
    }

    // Batch inversion: prefix products, one inversion, then unwinding
    public static void batchInvertRangeWith(ECFieldElement[] elements, int off, int len, ECFieldElement m)
    {
        // len must be at least 1 because partials[0] is always written; partials[i] holds the
        // product of elements[off] through elements[off + i].
        ECFieldElement[] partials = new ECFieldElement[len];
        partials[0] = elements[off];
        int count = 0;
        while (++count < len)
        {
            partials[count] = partials[count - 1].multiply(elements[off + count]);
        }
        --count;

        // Folding m into the total product makes each element end as its own inverse times the
        // inverse of m.
        if (m != null)
        {
            partials[count] = partials[count].multiply(m);
        }

        // One inversion is unwound backwards. Example a, b, c: u = (abc)^-1; c becomes ab·u = c^-1
        // and u = (ab)^-1; b becomes a·u = b^-1 and u = a^-1, written to elements[off] after the
        // loop.
        ECFieldElement u = partials[count].invert();
        while (count > 0)
        {
            int i = count--;
            int j = i + off;
            ECFieldElement tmp = elements[j];
            elements[j] = partials[count].multiply(u);
            u = u.multiply(tmp);
        }
        elements[off] = u;
    }

    public static boolean isExtensionCurve(ECCurve c)
    {
        return isExtensionField(c.getField());
    }

    public static boolean isExtensionField(FiniteField field)
    {
        return field.getDimension() > 1 && field.getCharacteristic().equals(BigIntegerConstants.TWO)
            && field instanceof PolynomialExtensionField;
    }

    public static ECPoint twinMultiply(ECPoint p, BigInteger k, ECPoint q, BigInteger l)
    {
        return validatePoint(simultaneousMultiply(p, k, importPoint(p.getCurve(), q), l));
    }

    /**
     * Unlike multiplyEndomorphic, each point gets a width from its own scalar and its own
     * precomputation; signs are absorbed by swapping tables.
     */
    public static ECPoint twinMultiplyWnaf(ECPoint p, BigInteger j, ECPoint q, BigInteger k)
    {
        boolean jNeg = j.signum() < 0, kNeg = k.signum() < 0;
        j = j.abs();
        k = k.abs();

        int maxWidth = 16, minWidth = 2;
        int jWidth = Math.max(minWidth, Math.min(maxWidth, WNafUtil.getWindowSize(j.bitLength())));
        int kWidth = Math.max(minWidth, Math.min(maxWidth, WNafUtil.getWindowSize(k.bitLength())));

        WNafPreCompInfo pElement = WNafUtil.precompute(p, jWidth, true);
        WNafPreCompInfo qElement = WNafUtil.precompute(q, kWidth, true);

        ECPoint[] pPreComp = jNeg ? pElement.getPreCompNeg() : pElement.getPreComp();
        ECPoint[] qPreComp = kNeg ? qElement.getPreCompNeg() : qElement.getPreComp();
        ECPoint[] pPreCompNeg = jNeg ? pElement.getPreComp() : pElement.getPreCompNeg();
        ECPoint[] qPreCompNeg = kNeg ? qElement.getPreComp() : qElement.getPreCompNeg();

        byte[] wnafP = WNafUtil.generateWindowNaf(jWidth, j);
        byte[] wnafQ = WNafUtil.generateWindowNaf(kWidth, k);

        return sumOfWnafs(pPreComp, pPreCompNeg, wnafP, qPreComp, qPreCompNeg, wnafQ);
    }

    public static boolean isPrimeCurve(ECCurve c)
    {
        return isPrimeField(c.getField());
    }

    public static boolean isPrimeField(FiniteField field)
    {
        return field.getDimension() == 1;
    }

    /**
     * Computes a·p + b·q after importing q onto p's curve; Koblitz binary curves use two
     * multiplies and an add, others the GLV split or twinMultiplyWnaf, and every path is
     * validated.
     */
    public static ECPoint multiplyTwo(ECPoint p, BigInteger a, ECPoint q, BigInteger b)
    {
        ECCurve curve = p.getCurve();
        q = importPoint(curve, q);

        ECPoint x;
        if ((curve instanceof ECCurve.AbstractF2m) && ((ECCurve.AbstractF2m)curve).isKoblitz())
        {
            x = p.multiply(a).add(q.multiply(b));
        }
        else
        {
            ECEndomorphism ef = curve.getEndomorphism();
            if (ef instanceof BigIntegerSplitter)
            {
                x = sumOfGlvMultiplies(new ECPoint[]{ p, q }, new BigInteger[]{ a, b }, (BigIntegerSplitter)ef);
            }
            else
            {
                x = twinMultiplyWnaf(p, a, q, b);
            }
        }

        return validatePoint(x);
    }
}
