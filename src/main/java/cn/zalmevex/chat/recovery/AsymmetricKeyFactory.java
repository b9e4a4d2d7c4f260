package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;

/**
 * 获取给定主题公钥信息的非对称密钥参数。
 */
public class AsymmetricKeyFactory
{
    /**
     * Dispatches on the algorithm OID. An unrecognised OID throws RuntimeException.
     */
    public static BooleanFlag createKey(PublicKeyInfo keyInfo)
            throws IOException {
        AlgorithmIdentifier algId = keyInfo.getAlgorithm();

        // RSA is accepted under either OID.
        if (algId.getAlgorithm().equals(OidConstants.RSA)
                || algId.getAlgorithm().equals(X500Oids.rsaEncryption)){
            RsaPublicKeyStructure pubKey = RsaPublicKeyStructure.getInstance(keyInfo.getPublicKey());

            return new RsaKeyParameters(false, pubKey.getModulus(), pubKey.getPublicExponent());
        } else if (algId.getAlgorithm().equals(EcOids.EC)) {
            BigInteger y = PublicKeyValue.getInstance(keyInfo.getPublicKey()).getValue();
            EcParameters           params = EcParameters.getInstance(algId.getParameters());

            BigInteger p = params.getPrime();
            BigInteger a = params.getCurveA();
            BigInteger b = params.getCurveB();
            BigInteger n = params.getCofactor() != null ? params.getCofactor() : null;

            SeedData seedData = params.getSeed();
            CurveSeed seed = null;
            if (seedData != null) {
                byte[] bSeed = seedData.getBytes();
                BigInteger seedLength = seedData.getSeedLength();
                // The seed length is narrowed with intValue.
                seed = new CurveSeed(bSeed, seedLength.intValue());
            }

            CriteriaValue     ecSpec = new CriteriaValue(p, a, b, n, seed);

            return new ECPublicKey2(y, ecSpec);
        } else if (algId.getAlgorithm().equals(OidConstants.DH)) {
            DhParameters djp = DhParameters.getInstance(algId.getParameters());

            // The public key must be an AsnInteger; any other type throws ClassCastException.
            AsnInteger               derY = (AsnInteger)keyInfo.getPublicKey();

            BigInteger q = djp.getQ();
            // An absent q gives 0.
            int l = q != null ? q.intValue() : 0;
            CriteriaValue params = new CriteriaValue(djp.getP(),
                    djp.getG(), null, l);

            return new ECPublicKey2(derY.getValue(), params);
        } else if (algId.getAlgorithm().equals(DhOids.ELGAMAL)) {
            ElGamalParameters                         params = ElGamalParameters.getInstance(algId.getParameters());

            AsnInteger                  derY = (AsnInteger)keyInfo.getPublicKey();

            ElGamalParams elSpec = new ElGamalParams(params.getP(), params.getG());

            return new ElGamalPublicKey(derY.getValue(), elSpec);
        } else if (algId.getAlgorithm().equals(EcOids.DSA)
                || algId.getAlgorithm().equals(DhOids.DH_AGREEMENT)) {
            AsnInteger     derY = (AsnInteger)keyInfo.getPublicKey();
            ASN1Encodable   de = algId.getParameters();

            // The parameters are optional; without them params stays null.
            DsaDomainParams params = null;
            if (de != null) {
                IntegerTripleSequence               dsaParams = IntegerTripleSequence.getInstance(de.getConfig());

                params = new DsaDomainParams(dsaParams.getFirst(), dsaParams.getSecond(), dsaParams.getThird());
            }

            return new DsaPublicKeyParameters(derY.getValue(), params);
        } else if (algId.getAlgorithm().equals(EcOids.EC_EXPLICIT)) {
            EcParamsChoice ecP = EcParamsChoice.getInstance(algId.getParameters());
            boolean isNamed = ecP.isNamedCurve();
            ASN1Primitive o = ecP.getParameters();

            TraceCurve curve = null;
            EcDomainParameters params;
            if (isNamed) {
                ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier) o;
                // The named curve is looked up in CurveLookup first and then in CurveRegistry.
                curve = CurveLookup.getByOid(oid);
                if (null == curve) {
                    curve = CurveRegistry.getByOid(oid);
                }
                params = new NamedEcDomainParameters(oid, curve.getCurve(), curve.getSeed(), curve.getGenerator(),
                        curve.getN(), curve.getH());
            } else {
                curve = TraceCurve.getInstance(o);
                params = new EcDomainParameters(curve.getCurve(), curve.getSeed(), curve.getGenerator(), curve.getN(), curve.getH());
            }
            // The raw public key bits are wrapped as an octet string and encoded against the
            // curve.
            DEROctetString enc = new DEROctetString(keyInfo.getPublicKeyBits().getBytes());
            PublicKeyEncoder c = new PublicKeyEncoder(curve.getCurve(), enc);
            return new EcPublicKeyParameters(c.encode(), params);

        } else {
            throw new RuntimeException("algorithm identifier in key not recognised");
        }
    }

    /**
     * Parses one object from the stream, then delegates.
     */
    public static BooleanFlag createKey(InputStream inStr) throws IOException
    {
        return createKey(PublicKeyInfo.getInstance(new AsnStreamParser(inStr).readObject()));
    }

    /**
     * Parses the byte array as one ASN.1 object, then delegates.
     */
    public static BooleanFlag createKey(byte[] keyInfoData) throws IOException
    {
        return createKey(PublicKeyInfo.getInstance(ASN1Primitive.fromByteArray(keyInfoData)));
    }
}
