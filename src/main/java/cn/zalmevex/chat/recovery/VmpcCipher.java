package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.engines.VMPCEngine;

/**
 * VMPC stream cipher with the KSA3 key schedule.
 */
public class VmpcCipher
    extends VMPCEngine {

    @Override
    public String getAlgorithmName()
    {
        return "VMPC-KSA3";
    }

    @Override
    public void initKey(
            byte[]  key,
            byte[]  iv)
    {

        // The schedule depends only on key and IV; an empty key or IV throws ArithmeticException
        // from the modulo.
        s = 0;
        int i = 0;

        P = new byte[256];

        for(i = 0; i < 256; i++)
        {
          P[i] = (byte)i;
        }

        // mix the key, then the IV, then the key again into the P
        for(i = 0; i < 768; i++)
        {
          int m = i & 0xff;
          // + binds tighter than &, so the whole sum is reduced to 0..255; & 0xff also turns a
          // negative byte into a valid index.
          s = P[s + P[m] + key[i % key.length] & 0xff];
          byte temp = P[m];
          P[m] = P[s & 0xff];
          P[s & 0xff] = temp;
        }

        for(i = 0; i < 768; i++)
        {
          int m = i & 0xff;
          s = P[s + P[m] + iv[i % iv.length] & 0xff];
          byte temp = P[m];
          P[m] = P[s & 0xff];
          P[s & 0xff] = temp;
        }

        for(i = 0; i < 768; i++)
        {
          int m = i & 0xff;
          s = P[s + P[m] + key[i % key.length] & 0xff];
          byte temp = P[m];
          P[m] = P[s & 0xff];
          P[s & 0xff] = temp;
        }

        // Output starts from a fresh counter after every initKey.
        n = 0;
        
    }
}
