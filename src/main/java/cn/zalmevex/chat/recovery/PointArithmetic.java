package cn.zalmevex.chat.recovery;

/**
 * Vector arithmetic on McEliece CCA2 key parameters.
 */
public final class PointArithmetic {

    /*
     * multiplies the first vector by the public key matrix and adds the second
     */
    public static BinaryVector combinePoints(
            McElieceCCA2PublicKeyParameters params,
            BinaryVector pointP1, BinaryVector pointP2)
    {
        // Multiplies pointP1 by the public matrix, then adds pointP2. The casts assume both
        // results are BinaryVector.
        return (BinaryVector) params.getMatrix().leftMultiply(pointP1).add(pointP2);
    }

    /*
     * returns the extracted right part of the corrected vector and the decoded vector,
     * both multiplied by the permutation
     */
    public static BinaryVector[] computeCoordinates(
            McElieceCCA2PrivateKeyParameters privKey,
            BinaryVector point)
    {
        // get the needed objects
        int n = privKey.getMessageLength();
        Permutation A = privKey.getPermutation();
        GaloisField Field = privKey.getField();
        FieldPolynomial SqRoot = privKey.getPolynomial();
        BinaryMatrix SqMat = privKey.getCheckMatrix();
        FieldPolynomial[] SqRootInv = privKey.getPolynomialTable();

        // multiply by the inverse permutation
        BinaryVector tmpP1 = (BinaryVector)point.multiply(A.inverse());
        // Decoding runs on unpermuted coordinates, so the permutation is undone first and
        // reapplied to both outputs afterwards.
        BinaryVector ap = (BinaryVector)SqMat.rightMultiply(tmpP1);
        BinaryVector sum = ErrorDecoder.decode(ap, Field, SqRoot, SqRootInv);
        BinaryVector c = (BinaryVector)tmpP1.add(sum);

        c = (BinaryVector)c.multiply(A);
        tmpP1 = (BinaryVector)sum.multiply(A);

        // result[0] keeps the rightmost n entries of the corrected vector. result[1] is the
        // decoder output, permuted.
        BinaryVector[] result = new BinaryVector[]{c.extractRight(n), tmpP1};

        return result;
    }
}
