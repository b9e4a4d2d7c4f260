/*
 * Stores two short[][] tables and a short[] in a RainbowKeyParameters, passing false as the
 * private-key flag and numRounds upward. The arrays are kept and returned by reference, so a
 * change made through a getter changes the key itself.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.pqc.crypto.rainbow.RainbowKeyParameters;

public class RoundKeys
    extends RainbowKeyParameters
{
    public short[][] forwardTable;
    public short[][] inverseTable;
    public short[] roundConstants;

    public RoundKeys(int numRounds, short [][] forwardTable, short [][] inverseTable, short [] roundConstants)
    {
        super(false, numRounds);
        this.forwardTable = forwardTable;
        this.inverseTable = inverseTable;
        this.roundConstants = roundConstants;
    }

    public short[][] getForwardTable()
    {
        return forwardTable;
    }
    
    public short[] getRoundConstants()
    {
        return roundConstants;
    }
    
    public short[][] getInverseTable()
    {
        return inverseTable;
    }

}
