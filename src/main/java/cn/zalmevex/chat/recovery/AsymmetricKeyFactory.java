/*
 * Turns an X.509 SubjectPublicKeyInfo into a BouncyCastle public-key parameter object. The key's
 * algorithm OID picks one branch: RSA, X9.42 DH, PKCS#3 DH, ElGamal, DSA or EC. Each branch
 * decodes the algorithm parameters and the public-key field into the matching parameter class. The
 * stream and byte-array overloads parse the ASN.1 first and then hand off to the
 * SubjectPublicKeyInfo version.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.oiw.ElGamalParameter;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.DHParameter;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.RSAPublicKeyStructure;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.DHPublicKey;
import org.bouncycastle.asn1.x9.DomainParameters;
import org.bouncycastle.asn1.x9.ValidationParams;
import org.bouncycastle.asn1.x9.X962NamedCurves;
import org.bouncycastle.asn1.x9.X962Parameters;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;
import org.bouncycastle.crypto.params.DHValidationParameters;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.DSAPublicKeyParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECNamedDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ElGamalParameters;
import org.bouncycastle.crypto.params.ElGamalPublicKeyParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;

/**
 * 获取给定主题公钥信息的非对称密钥参数。
 */
public class AsymmetricKeyFactory
{
    /**
     * Each branch compares only the algorithm OID; the key's own encoding must then fit what that
     * branch expects, or the BouncyCastle getInstance call or cast throws.
     */
    public static AsymmetricKeyParameter createKey(SubjectPublicKeyInfo keyInfo)
            throws IOException {
        AlgorithmIdentifier algId = keyInfo.getAlgorithm();

        // Either OID leads to the same decoding. The public-key bit string must hold a sequence of
        // modulus and public exponent.
        if (algId.getAlgorithm().equals(PKCSObjectIdentifiers.rsaEncryption)
                || algId.getAlgorithm().equals(X500Oids.rsaEncryption)){
            RSAPublicKeyStructure pubKey = RSAPublicKeyStructure.getInstance(keyInfo.getPublicKey());

            // The first argument is false because this is a public key, not a private one.
            return new RSAKeyParameters(false, pubKey.getModulus(), pubKey.getPublicExponent());
        } else if (algId.getAlgorithm().equals(X9ObjectIdentifiers.dhpublicnumber)) {
            BigInteger y = DHPublicKey.getInstance(keyInfo.getPublicKey()).getY();
            DomainParameters           params = DomainParameters.getInstance(algId.getParameters());

            BigInteger p = params.getP();
            BigInteger a = params.getG();
            BigInteger b = params.getQ();
            BigInteger n = params.getJ() != null ? params.getJ() : null;

            // Validation data is optional. When it is present, its seed and pgen counter become
            // DHValidationParameters, and the counter is narrowed to int.
            ValidationParams seedData = params.getValidationParams();
            DHValidationParameters seed = null;
            if (seedData != null) {
                byte[] bSeed = seedData.getSeed();
                BigInteger seedLength = seedData.getPgenCounter();
                seed = new DHValidationParameters(bSeed, seedLength.intValue());
            }

            DHParameters     ecSpec = new DHParameters(p, a, b, n, seed);

            return new DHPublicKeyParameters(y, ecSpec);
        } else if (algId.getAlgorithm().equals(PKCSObjectIdentifiers.dhKeyAgreement)) {
            DHParameter djp = DHParameter.getInstance(algId.getParameters());

            // The public key must be an ASN1Integer; any other type throws ClassCastException.
            ASN1Integer               derY = (ASN1Integer)keyInfo.getPublicKey();

            BigInteger q = djp.getL();
            // A missing length becomes 0 in DHParameters.
            int l = q != null ? q.intValue() : 0;
            DHParameters params = new DHParameters(djp.getP(),
                    djp.getG(), null, l);

            return new DHPublicKeyParameters(derY.getValue(), params);
        } else if (algId.getAlgorithm().equals(OIWObjectIdentifiers.elGamalAlgorithm)) {
            ElGamalParameter                         params = ElGamalParameter.getInstance(algId.getParameters());

            ASN1Integer                  derY = (ASN1Integer)keyInfo.getPublicKey();

            ElGamalParameters elSpec = new ElGamalParameters(params.getP(), params.getG());

            return new ElGamalPublicKeyParameters(derY.getValue(), elSpec);
        } else if (algId.getAlgorithm().equals(X9ObjectIdentifiers.id_dsa)
                || algId.getAlgorithm().equals(OIWObjectIdentifiers.dsaWithSHA1)) {
            ASN1Integer     derY = (ASN1Integer)keyInfo.getPublicKey();
            ASN1Encodable   de = algId.getParameters();

            // The DSA parameters may be absent from the algorithm identifier. In that case
            // DSAPublicKeyParameters gets null parameters.
            DSAParameters params = null;
            if (de != null) {
                IntegerTripleSequence               dsaParams = IntegerTripleSequence.getInstance(de.toASN1Primitive());

                // The three integers are passed in order as DSAParameters' p, q and g.
                params = new DSAParameters(dsaParams.getFirst(), dsaParams.getSecond(), dsaParams.getThird());
            }

            return new DSAPublicKeyParameters(derY.getValue(), params);
        } else if (algId.getAlgorithm().equals(X9ObjectIdentifiers.id_ecPublicKey)) {
            X962Parameters ecP = X962Parameters.getInstance(algId.getParameters());
            boolean isNamed = ecP.isNamedCurve();
            ASN1Primitive o = ecP.getParameters();

            X9ECParameters curve = null;
            ECDomainParameters params;
            if (isNamed) {
                // If the OID is in neither table, curve stays null and the next constructor call
                // throws NullPointerException.
                ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier) o;
                // The named curve is looked up in X962NamedCurves first and then in SECNamedCurves.
                curve = X962NamedCurves.getByOID(oid);
                if (null == curve) {
                    curve = SECNamedCurves.getByOID(oid);
                }
                params = new ECNamedDomainParameters(oid, curve.getCurve(), curve.getG(), curve.getN(),
                        curve.getH(), curve.getSeed());
            } else {
                // Explicit parameters give a plain ECDomainParameters that carries no OID.
                curve = X9ECParameters.getInstance(o);
                params = new ECDomainParameters(curve.getCurve(), curve.getG(), curve.getN(), curve.getH(), curve.getSeed());
            }
            // The raw bytes of the public-key bit string, the encoded point, are wrapped as an
            // octet string. X9ECPoint then decodes them on the chosen curve.
            DEROctetString enc = new DEROctetString(keyInfo.getPublicKeyData().getBytes());
            X9ECPoint c = new X9ECPoint(curve.getCurve(), enc);
            return new ECPublicKeyParameters(c.getPoint(), params);

        } else {
            // This is an unchecked exception, so callers that only catch IOException will not see
            // it.
            throw new RuntimeException("algorithm identifier in key not recognised");
        }
    }

    /**
     * Reads exactly one ASN.1 object from the stream and does not close it.
     */
    public static AsymmetricKeyParameter createKey(InputStream inStr) throws IOException
    {
        return createKey(SubjectPublicKeyInfo.getInstance(new ASN1InputStream(inStr).readObject()));
    }

    /**
     * The whole array must be one ASN.1 object in its encoded form.
     */
    public static AsymmetricKeyParameter createKey(byte[] keyInfoData) throws IOException
    {
        return createKey(SubjectPublicKeyInfo.getInstance(ASN1Primitive.fromByteArray(keyInfoData)));
    }
}
