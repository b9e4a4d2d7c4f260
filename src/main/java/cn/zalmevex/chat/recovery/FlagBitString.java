/*
 * Wraps an int of bit flags as an ASN.1 object that encodes as an INTEGER; the static masks pick
 * single bits to test or set against flags.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * The bit settings of these flags are defined here.
 */

public class FlagBitString extends ASN1Object {

    final public static int bit7Mask  = 0x0080;

    final public static int bit6Mask  = 0x0040;

    final public static int bit5Mask  = 0x0020;

    final public static int bit4Mask  = 0x0010;

    final public static int bit3Mask  = 0x0008;

    final public static int bit2Mask  = 0x0004;

    final public static int bit1Mask  = 0x0002;

    final public static int bit0Mask  = 0x0001;

    /**
     * Unlike the low-byte masks above, this selects bit 15, the top bit of a 16-bit value.
     */
    final public static int bit15Mask  = 0x8000;

    public int flags = 0;

    public FlagBitString(int flags) {
        this.flags = flags;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The whole flags value, masked or not, is encoded through ASN1Integer.
        return new ASN1Integer(flags).toASN1Primitive();
    }

}
