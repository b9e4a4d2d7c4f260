package cn.zalmevex.chat.recovery;

/**
 * Morton code (Z-order curve) utility.
 */
public class MortonCode {
    // the bit pair 01 repeated 16 times
    public static final long MASK_32_BITS = 0x5555_5555L;

    // the bit pair 01 repeated 32 times
    public static final long MASK_64_BITS = 0x5555_5555_5555_5555L;

    // spreads the low 16 bits of input to the even bit positions
    public static int spreadBits16(int input) {
        // Each step moves bits to twice their distance and masks off overlap. Example: 11 (binary
        // 1011) becomes 0x45 (binary 1000101).
        int output = input & 0x0000_FFFF;
        output = (output | (output << 8)) & 0x00FF_00FF;
        output = (output | (output << 4)) & 0x0F0F_0F0F;
        output = (output | (output << 2)) & 0x3333_3333;
        output = (output | (output << 1)) & 0x5555_5555;
        return output;
    }

    // spreads the low 8 bits of input to the even bit positions
    public static int spreadBits8(int input) {
        int output = input & 0x0000_00FF;
        // Only 8 input bits remain, so the 16-bit step is skipped. For example 0xFF becomes
        // 0x5555.
        output = (output | (output << 4)) & 0x0000000F0F;
        output = (output | (output << 2)) & 0x0000003333;
        output = (output | (output << 1)) & 0x0000005555;
        return output;
    }

    // spreads the low 16 bits of input to the even bits of the low word and the high 16 bits to the even bits of the high word
    public static long spreadBits32(int input) {
        int l = input & 0x0000_FFFF;
        l = (l | (l << 8)) & 0x00FF_00FF;
        l = (l | (l << 4)) & 0x0F0F_0F0F;
        l = (l | (l << 2)) & 0x3333_3333;
        l = (l | (l << 1)) & 0x5555_5555;

        int r = (input >>> 16) & 0x0000_FFFF;
        r = (r | (r << 8)) & 0x00FF_00FF;
        r = (r | (r << 4)) & 0x0F0F_0F0F;
        r = (r | (r << 2)) & 0x3333_3333;
        r = (r | (r << 1)) & 0x5555_5555;

        // l and r are already non-negative after their masks, so widening to long adds no sign
        // bits. r fills bits 32 to 63.
        return MASK_32_BITS & l | (MASK_32_BITS & r) << 32;
    }

    // interleaves the two 32-bit halves of input, then stores the even bits at location[startIndex]
    // and the odd bits, shifted down by one, at location[startIndex + 1]
    public static void deinterleaveBits(long input, long[] location, int startIndex) {
        // Each line pair is a delta swap that exchanges the masked bits with those one shift
        // higher. compactBits64 runs the same swaps in the reverse order.
        long output = (input >>> 16 ^ input) & 0x0000_0000_FFFF_0000L;
        input = input ^ (output ^ (output << 16));
        output = (input >>> 8 ^ input) & 0x0000_FF00_0000_FF00L;
        input = input ^ (output ^ (output << 8));
        output = (input >>> 4 ^ input) & 0x00F0_00F0_00F0_00F0L;
        input = input ^ (output ^ (output << 4));
        output = (input >>> 2 ^ input) & 0x0C0C_0C0C_0C0C_0C0CL;
        input = input ^ (output ^ (output << 2));
        output = (input >>> 1 ^ input) & 0x2222_2222_2222_2222L;
        input = input ^ (output ^ (output << 1));

        // location needs room for startIndex + 1. Otherwise the first slot is written before the
        // exception.
        location[startIndex++] = input & MASK_64_BITS;
        input = input >>> 1;
        location[startIndex] = input & MASK_64_BITS;
    }

    // moves the even bits of input to the low word and the odd bits to the high word
    public static long compactBits64(long input) {
        // Example: 2, whose only set bit is odd bit 1, becomes 1L << 32.
        long output = (input >>> 1 ^ input) & 0x2222_2222_2222_2222L;
        input = input ^ (output ^ (output << 1));
        output = (input >>> 2 ^ input) & 0x0C0C_0C0C_0C0C_0C0CL;
        input = input ^ (output ^ (output << 2));
        output = (input >>> 4 ^ input) & 0x00F0_00F0_00F0_00F0L;
        input = input ^ (output ^ (output << 4));
        output = (input >>> 8 ^ input) & 0x0000_FF00_0000_FF00L;
        input = input ^ (output ^ (output << 8));
        output = (input >>> 16 ^ input) & 0x0000_0000_FFFF_0000L;
        input = input ^ (output ^ (output << 16));
        return input;
    }
}
