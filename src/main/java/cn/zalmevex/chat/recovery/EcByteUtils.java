/*
 * Sizes and encodes curve field values as fixed-length big-endian bytes; both length methods round
 * a bit count up to whole bytes, so 163 bits gives (163 + 7) / 8 = 21.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

public class EcByteUtils {
    public int getFieldByteLength(ECCurve curve) {
        return (curve.getFieldSize() + 7) / 8;
    }

    public int getElementByteLength(ECFieldElement element) {
        return (element.getFieldSize() + 7) / 8;
    }

    /**
     * toByteArray is two's complement and may carry a leading sign byte: 255 gives [0x00, 0xFF],
     * so length 1 keeps the low-order [0xFF]. Shorter input is left-padded with zero bytes, and an
     * exact fit returns the toByteArray array itself.
     */
    public byte[] toFixedLengthBytes(BigInteger b, int byteLength) {
        byte[] original = b.toByteArray();
        int length = original.length;
        byte[] fixed;
        if (byteLength < length) {
            fixed = new byte[byteLength];
            System.arraycopy(original, original.length - fixed.length, fixed, 0, fixed.length);
            return fixed;
        } else if (byteLength > length) {
            fixed = new byte[byteLength];
            System.arraycopy(original, 0, fixed, fixed.length - original.length, original.length);
            return fixed;
        } else {
            return original;
        }
    }
}
