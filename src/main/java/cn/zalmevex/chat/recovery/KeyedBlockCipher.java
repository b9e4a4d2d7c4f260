package cn.zalmevex.chat.recovery;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.crypto.modes.gcm.GCMMultiplier;
import org.bouncycastle.crypto.modes.gcm.GCMUtil;

public class KeyedBlockCipher
        implements GCMMultiplier {

    /**
     * There are 32 tables of 16 four-int entries, and tables 2i and 2i+1 serve the low and high
     * nibble of byte i.
     */
    public int[][][] subkeys;
    public byte[] keyCopy;

    @Override
    public void init(byte[] H) {
        // Tables are allocated once, and init with a key equal to the stored copy returns without
        // recomputing.
        if (subkeys == null) {
            subkeys = new int[32][][];
            subkeys[0] = new int[16][4];
            subkeys[1] = new int[16][4];
            for (int i = 2; i < 32; ++i) {
                subkeys[i] = new int[16][4];
            }
        } else if (Arrays.areEqual(keyCopy, H)) {
            // Already initialised for this key
            return;
        }
        keyCopy = Arrays.clone(H);

        // Entry 8 of table 1 is seeded from H, and entries 4, 2 and 1 follow by repeated
        // multiplyP.
        GCMUtil.asInts(H, subkeys[1][8]);

        for (int j = 4; j >= 1; j >>= 1) {
            GCMUtil.multiplyP(subkeys[1][j + j], subkeys[1][j]);
        }

        GCMUtil.multiplyP(subkeys[1][1], subkeys[0][8]);
        for (int j = 4; j >= 1; j >>= 1) {
            GCMUtil.multiplyP(subkeys[0][j + j], subkeys[0][j]);
        }

        // fill the remaining entries of each table, deriving table i from table i - 2
        for (int i = 0; ; ) {
            // Entries that are not powers of two are built as entry j+k = xor(entry j, entry k),
            // so entry 6 comes from entries 4 and 2.
            for (int j = 2; j < 16; j+=j) {
                for (int k = 1; k < j; ++k) {
                    GCMUtil.xor(subkeys[i][j], subkeys[i][k], subkeys[i][j + k]);
                }
            }

            if (++i == 32) {
                return;
            }

            // Tables 2 and up start their power-of-two entries by mixing the table two places
            // earlier.
            if (i > 1) {
                for (int j = 8; j > 0; j >>= 1) {
                    GCMUtil.multiplyP8(subkeys[i - 2][j], subkeys[i][j]);
                }
            }
        }
    }

    @Override
    public void multiplyH(byte[] input) {
        int[] z = new int[4];

        // The result is the XOR of one table entry per nibble of the 16 input bytes.
        for (int i = 15; i >= 0; --i) {
            int[] low = subkeys[i + i][input[i] & 15];
            z[0] ^= low[0];
            z[1] ^= low[1];
            z[2] ^= low[2];
            z[3] ^= low[3];
            int[] high = subkeys[i + i + 1][(input[i] & 240) >>> 4];
            z[0] ^= high[0];
            z[1] ^= high[1];
            z[2] ^= high[2];
            z[3] ^= high[3];
        }

        // The first 16 bytes of input are overwritten with the result, so input needs at least 16
        // bytes.
        Pack.writeIntsBigEndian(z, input, 0);
    }

}
