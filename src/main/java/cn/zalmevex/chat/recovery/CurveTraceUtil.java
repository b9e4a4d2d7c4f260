/*
 * Computes the absolute trace of elements of binary extension fields and uses it to find, for a
 * curve's field, which single bits of an element decide its trace. computeTrace sums e, e^2, e^4
 * and so on up to m terms; printTrace applies it to every one-bit element, prints the indices
 * whose trace is 1, then checks on 1000 random elements that the trace equals the parity of those
 * bits. main gathers curve names from Bouncy Castle's CustomNamedCurves and ECNamedCurveTable and
 * runs printTrace on each curve that EcPointCalc.isExtensionCurve accepts. The shared SecureRandom
 * supplies the test values.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.util.Integers;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.crypto.ec.CustomNamedCurves;

public class CurveTraceUtil {

    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final SecureRandom RANDOM = new SecureRandom();

    public static int computeTrace(ECFieldElement e) {
        int m = e.getFieldSize();

        // r starts at e and the loop adds m-1 successive squares, giving e + e^2 + ... +
        // e^(2^(m-1)); for m = 3 that is e + e^2 + e^4.
        ECFieldElement r = e, t = e;
        for(int i = 1; i < m; ++i) {
            t = t.square();
            r = r.add(t);
        }

        // Absolute trace is either 0 or 1; so this is a way of converting to int 0 or 1
        BigInteger trace = r.toBigInteger();
        // A value of 2 or more has bit length above 1, so it is not the field's 0 or 1 and is
        // rejected.
        if(trace.bitLength() > 1) {
            throw new IllegalStateException();
        }

        return trace.intValue();
    }

    public static ArrayList enumerationToList(Enumeration en) {
        ArrayList list = new ArrayList();
        while(en.hasMoreElements()) {
            list.add(en.nextElement());
        }
        return list;
    }

    public static void printTrace(X9ECParameters curve) {
        ECCurve bcCurve = curve.getCurve();

        int bitCount = bcCurve.getFieldSize();

        // ONE.shiftLeft(i) gives the element with only bit i set; indices whose element has trace
        // 1 are kept and printed.
        ArrayList optimizedTraceBitSet = new ArrayList();
        for(int i = 0; i < bitCount; ++i) {
            ECFieldElement fe = bcCurve.fromBigInteger(ONE.shiftLeft(i));
            if(computeTrace(fe) != 0) {
                optimizedTraceBitSet.add(Integers.valueOf(i));
                System.out.print(" " + i);
            }
        }

        System.out.println();

        // PERFORM A RANDOMIZED SANITY CHECK ON THE OPTIMIZATION

        for(int i = 0; i < 1000; ++i) {
            // Random value with at most bitCount bits, so it fits the field's width.
            BigInteger x = new BigInteger(bitCount, RANDOM);
            ECFieldElement fe = bcCurve.fromBigInteger(x);
            int trace = computeTrace(fe);

            // Trace is additive, so the trace of x equals the XOR of the traces of its set bits: x
            // with bits 0 and 5 set, where only bit 5 has trace 1, gives 1.
            int optimizedTrace = 0;
            for(int j = 0; j < optimizedTraceBitSet.size(); ++j) {
                if(x.testBit(((Integer)optimizedTraceBitSet.get(j)).intValue())) {
                    optimizedTrace ^= 1;
                }
            }

            if(trace != optimizedTrace) {
                throw new IllegalStateException("Optimized-trace sanity check failed");
            }
        }
    }

    public static void printTraceChecked(X9ECParameters c) {
        ECCurve bcCurve = c.getCurve();
        // Curves that EcPointCalc.isExtensionCurve does not accept are rejected before any output
        // is printed.
        if(!EcPointCalc.isExtensionCurve(bcCurve)) {
            throw new IllegalArgumentException(
                    "Trace only defined over characteristic-2 fields");
        }

        printTrace(c);
    }

    public static void main(String[] args) {
        // Sorted union of both registries' names, with each name visited once. CustomNamedCurves is
        // tried before ECNamedCurveTable.
        SortedSet names = new TreeSet(enumerationToList(ECNamedCurveTable.getNames()));
        names.addAll(enumerationToList(CustomNamedCurves.getNames()));

        for(Iterator e = names.iterator(); e.hasNext();) {
            String name = (String)e.next();

            X9ECParameters curve = CustomNamedCurves.getByName(name);
            if(curve == null) {
                curve = ECNamedCurveTable.getByName(name);
            }

            // Names that neither registry resolves give null and are skipped, as are curves
            // isExtensionCurve rejects; the name is printed first so printTrace's indices follow
            // on the same line.
            if(curve != null && EcPointCalc.isExtensionCurve(curve.getCurve())) {
                System.out.print(name + ":");

                CurveTraceUtil.printTrace(curve);
            }
        }
    }
}
