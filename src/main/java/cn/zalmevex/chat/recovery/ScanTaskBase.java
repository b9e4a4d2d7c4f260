package cn.zalmevex.chat.recovery;

/**
 * A MAC over a block cipher: the cipher and the MAC size in bits (by default one block). Before a
 * key is taken, onResult sees the parameters; this base accepts any.
 */
public class ScanTaskBase {
    public final ScanConfig cipher;
    public final int macSizeInBits;

    public ScanTaskBase(ScanConfig cipher) {
        this(cipher, cipher.getBlockSize() * 8);
    }

    public ScanTaskBase(ScanConfig cipher, int macSizeInBits) {
        this.cipher = cipher;
        this.macSizeInBits = macSizeInBits;
    }

    public void onResult(Marker2 params) {
    }
}
