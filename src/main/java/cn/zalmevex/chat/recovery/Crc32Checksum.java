/*
 * Keeps three 32-bit words of state that are seeded with fixed values, mixed with each byte of a
 * password and of later input through updateWithByte, and turned into one keystream byte at a time
 * by nextKeystreamByte. The static table drives the CRC-style update of the first and third words.
 */
package cn.zalmevex.chat.recovery;

public class Crc32Checksum {
    public static final int[] crcTable = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int r = n;
            for (int i = 0; i < 8; i++) {
                if ((r & 1) == 1) {
                    r = (r >>> 1) ^ 0xEDB88320;
                } else {
                    r >>>= 1;
                }
            }

            crcTable[n] = r;
        }
    }

    public final int[] state = new int[3];

    /**
     * Initializes the keys from the password.
     */
    public void initFromPassword(char[] password) {
        this.state[0] = 0x12345678;
        this.state[1] = 0x23456789;
        this.state[2] = 0x34567890;

        for (char passwordByte : password) {
            // Only the low 8 bits of each char are used, so characters above 0xFF lose their high
            // byte.
            updateWithByte((byte) (passwordByte & 0xff));
        }
    }

    public void updateWithByte(byte passwordByte) {
        this.state[0] = crc32Update(this.state[0], passwordByte);
        this.state[1] += this.state[0] & 0xff;
        this.state[1] = this.state[1] * 134775813 + 1;
        this.state[2] = crc32Update(this.state[2], (byte) (this.state[1] >> 24));
    }

    private int crc32Update(int pCrc32, byte pByte) {
        return crcTable[(pCrc32 ^ pByte) & 0xff] ^ (pCrc32 >>> 8);
    }

    public byte nextKeystreamByte() {
        int lVal = this.state[2] | 2;
        return (byte) ((lVal * (lVal ^ 1) >>> 8));
    }
}
