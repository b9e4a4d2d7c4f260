package cn.zalmevex.chat.recovery;

import org.bouncycastle.util.Arrays;

/**
 * KDF parameters for counter mode.
 *
 */
public final class KdfCounterParameters
        implements TraceMarker
{

    public byte[] ki;

    public byte[] fixedInputPrefix;

    public byte[] fixedInputSuffix;

    public int counterLength;


    public KdfCounterParameters(
            byte[] ki,
            byte[] fixedInputSuffix,
            int counterLength)
    {
        // No prefix is given here, so the prefix becomes an empty array.
        this(ki, null, fixedInputSuffix, counterLength);
    }

    /**
     * Base constructor.
     *
     * @param ki          seed
     * @param ati         fixed input prefix
     * @param ai          fixed input suffix
     * @param counterLength length of the counter (8, 16, 24 or 32)
     */
    public KdfCounterParameters(
            byte[] ki,
            byte[] ati,
            byte[] ai,
            int counterLength)
    {
        // A null seed is rejected before any other argument is checked.
        if (ki == null)
        {
            throw new IllegalArgumentException("A KDF requires Ki (a seed) as input");
        }
        this.ki = Arrays.clone(ki);

        if (ati == null)
        {
            // A null prefix or suffix becomes an empty array, so the getters never deal with null.
            this.fixedInputPrefix = new byte[0];
        }
        else
        {
            this.fixedInputPrefix = Arrays.clone(ati);
        }

        if (ai == null)
        {
            this.fixedInputSuffix = new byte[0];
        }
        else
        {
            this.fixedInputSuffix = Arrays.clone(ai);
        }

        // Only 8, 16, 24 or 32 are accepted; any other value throws after the arrays have already
        // been set.
        if (counterLength != 8 && counterLength != 16 && counterLength != 24 && counterLength != 32)
        {
            throw new IllegalArgumentException("Length of counter should be 8, 16, 24 or 32");
        }

        this.counterLength = counterLength;
    }

    public byte[] getFixedInputDataCounterSuffixCopy()
    {
        return Arrays.clone(fixedInputSuffix);
    }

    /**
     * Returns the same thing as getFixedInputDataCounterSuffixCopy.
     */
    public byte[] getFixedInputDataCounterSuffix() {
        return Arrays.clone(fixedInputSuffix);
    }

    public byte[] getFixedInputDataCounterPrefix()
    {
        return Arrays.clone(fixedInputPrefix);
    }

    public byte[] getKi()
    {
        // Returns the stored array itself, not the result of Arrays.clone, so changes through
        // it alter these parameters.
        return ki;
    }

    public int getCounterLength()
    {
        return counterLength;
    }
}
