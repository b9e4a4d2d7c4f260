/*
 * Models PBKDF2 parameters as an ASN.1 object: salt, iteration count, an optional key length and
 * an optional PRF algorithm. It can be built by decoding a sequence through getInstance or from
 * raw values. It encodes back with toASN1Primitive. A missing PRF means HMAC-SHA1. getPrf fills
 * that default in, and encoding leaves it out, so it is never written explicitly.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.util.Enumeration;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;

public class Pbkdf2Params
    extends ASN1Object
{
    /**
     * HMAC-SHA1 with NULL parameters. This is the PRF used when none is stored.
     */
    public static final AlgorithmIdentifier DEFAULT_PRF = new AlgorithmIdentifier(PKCSObjectIdentifiers.id_hmacWithSHA1, DERNull.INSTANCE);

    public final ASN1OctetString salt;
    public final ASN1Integer iterationCount;
    public final ASN1Integer keyLength;
    public final AlgorithmIdentifier prf;

    public static Pbkdf2Params getInstance(
        Object o)
    {
        // Returns an existing instance as is and returns null for null; anything else must convert
        // to an ASN1Sequence.
        if (o instanceof Pbkdf2Params)
        {
            return (Pbkdf2Params)o;
        }
        else if (o != null)
        {
            return new Pbkdf2Params(ASN1Sequence.getInstance(o));
        }

        return null;
    }

    public Pbkdf2Params(
        ASN1Sequence seq)
    {
        Enumeration        e = seq.getObjects();

        // Salt and iteration count are fixed positions and are cast directly, so a sequence with
        // fewer than two elements or the wrong types throws.
        salt = (ASN1OctetString)e.nextElement();
        iterationCount = (ASN1Integer)e.nextElement();

        if (e.hasMoreElements())
        {
            Object next = e.nextElement();
            
            // The optional third element is read as a key length only if it is an INTEGER;
            // otherwise it is taken as the PRF. For example (salt, 1000, 16) gives key length 16
            // and no PRF, while (salt, 1000, algId) gives no key length and that PRF.
            if (next instanceof ASN1Integer)
            {
                keyLength = ASN1Integer.getInstance(next);
                if (e.hasMoreElements())
                {
                    next = e.nextElement();
                }
                else
                {
                    next = null;
                }
            }
            else
            {
                keyLength = null;
            }

            // Elements after the PRF are not read.
            if (next != null)
            {
                prf = AlgorithmIdentifier.getInstance(next);
                return;
            }
        }
        else
        {
            keyLength = null;
        }

        // Every path that gets here sets prf to null, because a final field must be assigned
        // exactly once.
        prf = null;
    }

    public Pbkdf2Params(
        byte[] salt,
        int iterationCount)
    {
        this(salt, iterationCount, 0);
    }

    public Pbkdf2Params(
        byte[] salt,
        int iterationCount,
        int keyLength)
    {
        this(salt, iterationCount, keyLength, null);
    }

    public Pbkdf2Params(
        byte[] salt,
        int iterationCount,
        int keyLength,
        AlgorithmIdentifier prf)
    {
        // The salt array is cloned, so later changes to the caller's array do not affect this
        // object.
        this.salt = new DEROctetString(Arrays.clone(salt));
        this.iterationCount = new ASN1Integer(iterationCount);
        // A key length of 0 or less means none is stored, which is how the shorter constructors
        // leave it out.
        this.keyLength = (keyLength > 0) ? new ASN1Integer(keyLength) : null;
        this.prf = prf;
    }

    public Pbkdf2Params(
        byte[] salt,
        int iterationCount,
        AlgorithmIdentifier prf)
    {
        this(salt, iterationCount, 0, prf);
    }

    public byte[] getSalt()
    {
        return salt.getOctets();
    }

    public BigInteger getIterationCount()
    {
        return iterationCount.getValue();
    }

    public BigInteger getKeyLength()
    {
        if (keyLength != null)
        {
            return keyLength.getValue();
        }

        return null;
    }

    public AlgorithmIdentifier getPrf()
    {
        if (prf != null)
        {
            return prf;
        }

        // Callers always get a PRF, even when the decoded sequence had none.
        return DEFAULT_PRF;
    }

    public boolean isDefaultPrf()
    {
        // True both when no PRF is stored and when one equal to HMAC-SHA1 with NULL parameters is
        // stored.
        return prf == null || prf.equals(DEFAULT_PRF);
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(salt);
        v.add(iterationCount);

        if (keyLength != null)
        {
            v.add(keyLength);
        }

        // An explicit HMAC-SHA1 is left out, so decoding the output gives prf null, while getPrf
        // still returns the same value.
        if (prf != null && !prf.equals(DEFAULT_PRF))
        {
            v.add(prf);
        }

        return new DERSequence(v);
    }
}
