/*
 * MAC-based key derivation in double-pipeline form: init keys the MAC and records the fixed input
 * and counter width, then generateBytes streams output one MAC-sized block at a time. A chain
 * value starts as the MAC of the fixed input and is re-MACed for each later block. Each output
 * block is the MAC of that chain value, an optional big-endian counter and the fixed input.
 * position counts the bytes handed out and decides when a new block is due, so generateBytes needs
 * init first, and init restarts the stream.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.DerivationParameters;
import org.bouncycastle.crypto.Mac;
import org.bouncycastle.crypto.MacDerivationFunction;
import org.bouncycastle.crypto.params.KDFDoublePipelineIterationParameters;
import org.bouncycastle.crypto.params.KeyParameter;

public class KdfCounterGenerator implements MacDerivationFunction {

    public static final BigInteger INTEGER_MAX = BigInteger.valueOf(Integer.MAX_VALUE);
    public static final BigInteger TWO = BigInteger.valueOf(2);

    public final Mac digest;
    public byte[] fixedInput;
    public int maxBytes;

    public final int digestSize;
    public byte[] counter;
    public boolean useCounter;
    public byte[] tempBlock;
    public byte[] generatedBlock;
    public int position;

    public KdfCounterGenerator(Mac digest) {
        this.digest = digest;
        digestSize = digest.getMacSize();
        tempBlock = new byte[digestSize];
        generatedBlock = new byte[digestSize];
    }

    /**
     * The first block seeds the chain with MAC(fixedInput); later blocks advance it with
     * MAC(previous chain value), and generatedBlock becomes MAC(chain, counter, fixedInput).
     */
    private void generateBlock() {
        if (position == 0) {
            digest.update(fixedInput, 0, fixedInput.length);
            digest.doFinal(tempBlock, 0);
        } else {
            digest.update(tempBlock, 0, tempBlock.length);
            digest.doFinal(tempBlock, 0);
        }

        digest.update(tempBlock, 0, tempBlock.length);
        if (useCounter) {
            // The counter starts at 1 and rises by one per block; e.g. digestSize 32 and position
            // 64 gives 3. The fall-through switch writes it big-endian into 1 to 4 bytes, and any
            // other width throws.
            int value = (position / digestSize) + 1;
            switch (counter.length) {
                default:
                    throw new IllegalStateException("Unsupported size of counter i");
                case 4:
                    counter[0] = (byte) (value >>> 24);
                case 3:
                    counter[counter.length - 3] = (byte) (value >>> 16);
                case 2:
                    counter[counter.length - 2] = (byte) (value >>> 8);
                case 1:
                    counter[counter.length - 1] = (byte) value;
            }
            digest.update(counter, 0, counter.length);
        }
        digest.update(fixedInput, 0, fixedInput.length);
        digest.doFinal(generatedBlock, 0);
    }

    @Override
    public void init(DerivationParameters param) {
        if (param instanceof KDFDoublePipelineIterationParameters) {
            KDFDoublePipelineIterationParameters p = (KDFDoublePipelineIterationParameters) param;
            digest.init(new KeyParameter(p.getKI()));
            fixedInput = p.getFixedInputData();
            int r = p.getR();

            counter = new byte[r / 8];
            if (p.useCounter()) {
                // Counter mode caps output at 2^r blocks, clipped to Integer.MAX_VALUE; e.g. r 8
                // with a 32-byte MAC gives 8192, and generateBytes rejects any call that would
                // bring position to that value or beyond.
                BigInteger maxSize = TWO.pow(r).multiply(BigInteger.valueOf(digestSize));
                maxBytes = maxSize.compareTo(INTEGER_MAX) == 1 ? Integer.MAX_VALUE : maxSize.intValue();
            } else {
                maxBytes = Integer.MAX_VALUE;
            }
            useCounter = p.useCounter();
        } else {
            throw new IllegalArgumentException("Wrong type of arguments given");
        }
        position = 0;
    }

    @Override
    public Mac getMac() {
        return digest;
    }

    @Override
    public int generateBytes(byte[] out, int outOff, int length) throws DataLengthException, IllegalArgumentException {
        if ((position + length) < 0 || (position + length) >= maxBytes) {
            throw new DataLengthException("Current KDFCTR may only be used for " + maxBytes + " bytes");
        }

        // Example with digestSize 32: asking for 50 bytes at position 20 copies 12 bytes from the
        // current block, then a fresh 32, then 6 more, ending at position 70.
        if (position % digestSize == 0) {
            generateBlock();
        }
        // copy what is left in the current block
        int toCopy = Math.min((digestSize - (position % digestSize)), length);
        System.arraycopy(generatedBlock, position % digestSize, out, outOff, toCopy);
        position += toCopy;
        int oOff = outOff + toCopy;
        int leftInCurrentBytes = length - toCopy;
        while (leftInCurrentBytes > 0) {
            generateBlock();

            toCopy = Math.min(digestSize, leftInCurrentBytes);

            System.arraycopy(generatedBlock, 0, out, oOff, toCopy);
            position += toCopy;
            oOff = oOff + toCopy;
            leftInCurrentBytes = leftInCurrentBytes - toCopy;
        }
        return length;
    }
}
