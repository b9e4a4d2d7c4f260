package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.DerivationParameters;

/**
 * The label and context bytes KdfCounterGenerator2 hashes after each block counter.
 */
public class CounterKdfParameters implements DerivationParameters {
    public final byte[] label;
    public final byte[] context;

    public CounterKdfParameters(byte[] label, byte[] context) {
        this.label = label;
        this.context = context;
    }

    public byte[] getLabel() {
        return label;
    }

    public byte[] getContext() {
        return context;
    }
}
