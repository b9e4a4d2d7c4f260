package cn.zalmevex.chat.recovery;

import org.bouncycastle.pqc.math.linearalgebra.GF2Matrix;
import org.bouncycastle.pqc.math.linearalgebra.GF2Vector;
import org.bouncycastle.pqc.math.linearalgebra.PolynomialGF2mSmallM;
import org.bouncycastle.pqc.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.math.linearalgebra.Permutation;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2PrivateKeyParameters;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2PublicKeyParameters;
import org.bouncycastle.pqc.math.linearalgebra.GoppaCode;

/**
 * Vector arithmetic on McEliece CCA2 key parameters.
 */
public final class PointArithmetic {

    /*
     * multiplies the first vector by the public key matrix and adds the second
     */
    public static GF2Vector combinePoints(
            McElieceCCA2PublicKeyParameters params,
            GF2Vector pointP1, GF2Vector pointP2)
    {
        // Multiplies pointP1 by the public matrix, then adds pointP2. The casts assume both
        // results are GF2Vector.
        return (GF2Vector) params.getG().leftMultiplyLeftCompactForm(pointP1).add(pointP2);
    }

    /*
     * returns the extracted right part of the corrected vector and the decoded vector,
     * both multiplied by the permutation
     */
    public static GF2Vector[] computeCoordinates(
            McElieceCCA2PrivateKeyParameters privKey,
            GF2Vector point)
    {
        // get the needed objects
        int n = privKey.getK();
        Permutation A = privKey.getP();
        GF2mField Field = privKey.getField();
        PolynomialGF2mSmallM SqRoot = privKey.getGoppaPoly();
        GF2Matrix SqMat = privKey.getH();
        PolynomialGF2mSmallM[] SqRootInv = privKey.getQInv();

        // multiply by the inverse permutation
        GF2Vector tmpP1 = (GF2Vector)point.multiply(A.computeInverse());
        // Decoding runs on unpermuted coordinates, so the permutation is undone first and
        // reapplied to both outputs afterwards.
        GF2Vector ap = (GF2Vector)SqMat.rightMultiply(tmpP1);
        GF2Vector sum = GoppaCode.syndromeDecode(ap, Field, SqRoot, SqRootInv);
        GF2Vector c = (GF2Vector)tmpP1.add(sum);

        c = (GF2Vector)c.multiply(A);
        tmpP1 = (GF2Vector)sum.multiply(A);

        // result[0] keeps the rightmost n entries of the corrected vector. result[1] is the
        // decoder output, permuted.
        GF2Vector[] result = new GF2Vector[]{c.extractRightVector(n), tmpP1};

        return result;
    }
}
