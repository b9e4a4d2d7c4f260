/*
 * Private-key parameters holding the matrices, vectors, layer offsets and Layer array of a Rainbow
 * private key. All of these are stored by reference and returned as-is by the getters. The parent
 * is marked private and sized from the offsets.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.pqc.crypto.rainbow.RainbowKeyParameters;
import org.bouncycastle.pqc.crypto.rainbow.Layer;

public class McEliecePrivateKeyData
    extends RainbowKeyParameters
{
    public short[][] matrixRows;
    public short[] vectorS;
    public short[][] matrixT;
    public short[] vectorP;
    public int[] offsets;
    public Layer[] parts;

    public McEliecePrivateKeyData(short[][] matrixRows, short[] vectorS,
                                  short[][] matrixT, short[] vectorP, int[] offsets, Layer[] parts)
    {
        // Passes true as the private flag and the span between the last and first offsets as the
        // size: offsets {10, 20, 30} give 20. An empty offsets array makes index -1 throw
        // ArrayIndexOutOfBoundsException.
        super(true, offsets[offsets.length - 1] - offsets[0]);
        this.matrixRows = matrixRows;
        this.vectorS = vectorS;
        this.matrixT = matrixT;
        this.vectorP = vectorP;
        this.offsets = offsets;
        this.parts = parts;
    }

    /**
     * @return the parts
     */
    public Layer[] getParts() {
        return parts;
    }

    /**
     * @return the offsets
     */
    public int[] getOffsets() {
        return offsets;
    }

    /**
     * @return the vector S
     */
    public short[] getVectorS() {
        return vectorS;
    }

    /**
     * @return the vector P
     */
    public short[] getVectorP()
    {
        return vectorP;
    }

    /**
     * @return the matrix rows
     */
    public short[][] getMatrixRows()
    {
        return matrixRows;
    }

    /**
     * @return the matrix T
     */
    public short[][] getMatrixT() {
        return matrixT;
    }
}
