/*
 * Holds a GOST R 34.10 key parameter set together with the names (OIDs) of its encryption and
 * digest parameter sets. The named constructors look up p, q and a in GOST3410NamedParameters.
 * getInstance builds a spec from decoded GOST3410PublicKeyAlgParameters and defaults the
 * encryption set to CryptoPro-A. The ContentDescriptor accessors expose the same fields. equals
 * and hashCode cover the key parameters, the encryption name and the digest name, but not
 * publicKeyParamSetName.
 */
package cn.zalmevex.chat.recovery;

import java.security.spec.AlgorithmParameterSpec;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.asn1.cryptopro.GOST3410ParamSetParameters;
import org.bouncycastle.asn1.cryptopro.GOST3410NamedParameters;
import org.bouncycastle.asn1.cryptopro.GOST3410PublicKeyAlgParameters;

public class GostParameterSpec
    implements AlgorithmParameterSpec,
        ContentDescriptor
{
    public GostKeyParamSpec  publicKeyParameters;
    public String                        publicKeyParamSetName;
    public String                        digestParamSetName;
    public String                        encryptionParamSetName;

    /**
     * Leaves publicKeyParamSetName null and uses CryptoPro-A for encryption.
     */
    public GostParameterSpec(
        GostKeyParamSpec publicKeyParameters)
    {
        this.publicKeyParameters = publicKeyParameters;
        this.encryptionParamSetName = CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_A_ParamSet.getId();
        this.digestParamSetName = null;
    }

    public GostParameterSpec(
        String    publicKeyParamSetName)
    {
        this(publicKeyParamSetName, CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_A_ParamSet.getId(), null);
    }

    public GostParameterSpec(
        String    publicKeyParamSetName,
        String    encryptionParamSetName)
    {
        this(publicKeyParamSetName, encryptionParamSetName, null);
    }

    public GostParameterSpec(
        String    publicKeyParamSetName,
        String    encryptionParamSetName,
        String    digestParamSetName)
    {
        GOST3410ParamSetParameters  spec = null;

        try
        {
            // Treats the argument first as a dotted OID. The ASN1ObjectIdentifier constructor
            // throws IllegalArgumentException for text that is not an OID, which moves the lookup
            // to names.
            spec = GOST3410NamedParameters.getByOID(new ASN1ObjectIdentifier(publicKeyParamSetName));
        }
        catch (IllegalArgumentException e)
        {
            ASN1ObjectIdentifier oid = GOST3410NamedParameters.getOID(publicKeyParamSetName);

            if (oid != null)
            {
                // After a name lookup the stored name is swapped for its dotted OID, so getTitle
                // always returns OID form when a set was found.
                publicKeyParamSetName = oid.getId();
                spec = GOST3410NamedParameters.getByOID(oid);
            }
        }

        // Reached both for an OID that is not registered and for a name that is unknown.
        if (spec == null)
        {
            throw new IllegalArgumentException("no key parameter set for passed in name/OID.");
        }

        // Only p, q and a are copied into GostKeyParamSpec.
        this.publicKeyParameters = new GostKeyParamSpec(
                spec.getP(), spec.getQ(), spec.getA());
        this.publicKeyParamSetName = publicKeyParamSetName;
        this.encryptionParamSetName = encryptionParamSetName;
        this.digestParamSetName = digestParamSetName;
    }

    public static GostParameterSpec getInstance(GOST3410PublicKeyAlgParameters params)
    {
        // An absent encryption set becomes CryptoPro-A. An absent digest set picks the
        // two-argument constructor, which stores a null digest name.
        String encryptionParamSet = (params.getEncryptionParamSet() != null)
                ? params.getEncryptionParamSet().getId()
                : CryptoProObjectIdentifiers.id_Gost28147_89_CryptoPro_A_ParamSet.getId();

        if (params.getDigestParamSet() != null)
        {
            return new GostParameterSpec(params.getPublicKeyParamSet().getId(),
                    encryptionParamSet,
                    params.getDigestParamSet().getId());
        }

        return new GostParameterSpec(params.getPublicKeyParamSet().getId(),
                encryptionParamSet);
    }

    @Override
    public GostKeyParamSpec getFilter()
    {
        return publicKeyParameters;
    }

    @Override
    public String getTitle()
    {
        return publicKeyParamSetName;
    }

    @Override
    public String getAuthor()
    {
        return encryptionParamSetName;
    }

    @Override
    public String getDescription()
    {
        return digestParamSetName;
    }

    @Override
    public boolean equals(
            Object o)
    {
        if (!(o instanceof GostParameterSpec))
        {
            return false;
        }

        GostParameterSpec  oSpec = (GostParameterSpec)o;

        boolean result =  publicKeyParameters.equals(oSpec.publicKeyParameters) && encryptionParamSetName.equals(oSpec.encryptionParamSetName);
        if (result)
        {
            // The reference check makes two null digest names equal, and the null guard avoids
            // calling equals on null.
            result = (digestParamSetName == oSpec.digestParamSetName) || (digestParamSetName != null && digestParamSetName.equals(oSpec.digestParamSetName));
        }

        return result;
    }

    @Override
    public int hashCode()
    {
        // Combines the same three values as equals by XOR, and skips a null digest name, so equal
        // specs hash alike.
        int code = publicKeyParameters.hashCode() ^ encryptionParamSetName.hashCode();
        if (digestParamSetName != null)
        {
            code ^= digestParamSetName.hashCode();
        }

        return code;
    }

}
