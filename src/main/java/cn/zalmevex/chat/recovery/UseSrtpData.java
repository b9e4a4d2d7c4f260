package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.tls.TlsUtils;

public class UseSrtpData
{
    public int[] protectionProfiles;
    public byte[] mki;

    /**
     * @param protectionProfiles valid lengths from 1 to (2^15 - 1).
     * @param mki                valid lengths from 0 to 255.
     */
    public UseSrtpData(int[] protectionProfiles, byte[] mki)
    {
        // The upper bound is 2^15 - 1, which is 32767 profiles.
        if (protectionProfiles == null || protectionProfiles.length < 1
            || protectionProfiles.length >= (1 << 15))
        {
            throw new IllegalArgumentException(
                "'protectionProfiles' must have length from 1 to (2^15 - 1)");
        }

        // A null mki is replaced by TlsUtils.EMPTY_BYTES and is not stored as null.
        if (mki == null)
        {
            mki = TlsUtils.EMPTY_BYTES;
        }
        else if (mki.length > 255)
        {
            throw new IllegalArgumentException("'mki' cannot be longer than 255 bytes");
        }

        // Both arrays are stored as given, so later changes by the caller show through.
        this.protectionProfiles = protectionProfiles;
        this.mki = mki;
    }

    public byte[] getMki()
    {
        return mki;
    }

    public int[] getProtectionProfiles()
    {
        return protectionProfiles;
    }
}
