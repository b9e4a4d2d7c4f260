package cn.zalmevex.chat.recovery;

/**
 * VMPC stream cipher with the KSA3 key schedule.
 */
public class VmpcCipher
    extends VmpcBase {

    @Override
    public String getAlgorithmName()
    {
        return "VMPC-KSA3";
    }

    @Override
    public void init(
            byte[]  key,
            byte[]  iv)
    {

        // The schedule depends only on key and IV; an empty key or IV throws ArithmeticException
        // from the modulo.
        index = 0;
        int i = 0;

        permutation = new byte[256];

        for(i = 0; i < 256; i++)
        {
          permutation[i] = (byte)i;
        }

        // mix the key, then the IV, then the key again into the permutation
        for(i = 0; i < 768; i++)
        {
          int m = i & 0xff;
          // + binds tighter than &, so the whole sum is reduced to 0..255; & 0xff also turns a
          // negative byte into a valid index.
          index = permutation[index + permutation[m] + key[i % key.length] & 0xff];
          byte temp = permutation[m];
          permutation[m] = permutation[index & 0xff];
          permutation[index & 0xff] = temp;
        }

        for(i = 0; i < 768; i++)
        {
          int m = i & 0xff;
          index = permutation[index + permutation[m] + iv[i % iv.length] & 0xff];
          byte temp = permutation[m];
          permutation[m] = permutation[index & 0xff];
          permutation[index & 0xff] = temp;
        }

        for(i = 0; i < 768; i++)
        {
          int m = i & 0xff;
          index = permutation[index + permutation[m] + key[i % key.length] & 0xff];
          byte temp = permutation[m];
          permutation[m] = permutation[index & 0xff];
          permutation[index & 0xff] = temp;
        }

        // Output starts from a fresh counter after every init.
        counter = 0;
        
    }
}
