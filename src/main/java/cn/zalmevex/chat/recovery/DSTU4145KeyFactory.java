/*
 * Key factory for DSTU 4145 elliptic-curve keys, built on Bouncy Castle's base factory. Encoded
 * keys are accepted only when their algorithm identifier matches one of the two DSTU 4145
 * identifiers in ObjectIds, and the Bouncy Castle provider then builds them. Key specs in JDK or
 * Bouncy Castle EC form become Bouncy Castle DSTU 4145 keys, and keys convert back to either spec
 * form. When a key has no curve parameters of its own, the provider's implicitly-CA parameters are
 * used instead. Anything unmatched goes to the base class, except key translation, which always
 * fails.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import org.bouncycastle.jcajce.provider.asymmetric.dstu.BCDSTU4145PrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.dstu.BCDSTU4145PublicKey;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.jcajce.provider.asymmetric.util.BaseKeyFactorySpi;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.provider.asymmetric.util.EC5Util;

public class DSTU4145KeyFactory extends BaseKeyFactorySpi {

    @Override
    public PrivateKey generatePrivate(PrivateKeyInfo privateKeyInfo) throws IOException {
        // Only the algorithm identifier decides whether the key is accepted.
        ASN1Primitive oid = privateKeyInfo.getPrivateKeyAlgorithm().getAlgorithm();

        if (oid.equals(ObjectIds.dstu4145le) || oid.equals(ObjectIds.dstu4145be)) {
            // The key is built by the provider's own DSTU 4145 converter; its constructor from the
            // key info is not public.
            return BouncyCastleProvider.getPrivateKey(privateKeyInfo);
        } else {
            // Any other identifier is refused with an IOException that names it, instead of being
            // passed to the base class.
            throw new IOException("algorithm identifier " + oid + " in key not recognised");
        }
    }

    @Override
    public PublicKey generatePublic(SubjectPublicKeyInfo subjectPublicKeyInfo) throws IOException {
        ASN1Primitive oid = subjectPublicKeyInfo.getAlgorithm().getAlgorithm();


        if (oid.equals(ObjectIds.dstu4145le) || oid.equals(ObjectIds.dstu4145be)) {
            // Same identifier check as generatePrivate, with accepted keys built by the provider.
            return BouncyCastleProvider.getPublicKey(subjectPublicKeyInfo);
        } else {
            throw new IOException("algorithm identifier " + oid + " in key not recognised");
        }
    }

    @Override
    public PrivateKey engineGeneratePrivate(
            KeySpec keySpec)
            throws InvalidKeySpecException {
        // The BC key spec is tested before the JDK ECPrivateKeySpec, and other specs fall to the base
        // factory.
        if (keySpec instanceof org.bouncycastle.jce.spec.ECPrivateKeySpec) {
            return new BCDSTU4145PrivateKey(
                    (org.bouncycastle.jce.spec.ECPrivateKeySpec) keySpec);
        } else if (keySpec instanceof ECPrivateKeySpec) {
            return new BCDSTU4145PrivateKey(
                    (ECPrivateKeySpec) keySpec);
        }

        // Other specs go to BaseKeyFactorySpi, which turns an encoded PKCS#8 spec into key info
        // and calls back into generatePrivate above.
        return super.engineGeneratePrivate(keySpec);
    }

    @Override
    public PublicKey engineGeneratePublic(
            KeySpec keySpec)
            throws InvalidKeySpecException {
        if (keySpec instanceof org.bouncycastle.jce.spec.ECPublicKeySpec) {
            // Only the Bouncy Castle spec form is given the provider configuration; the JDK form
            // is built without it.
            return new BCDSTU4145PublicKey(
                    (org.bouncycastle.jce.spec.ECPublicKeySpec) keySpec,
                    BouncyCastleProvider.CONFIGURATION);
        } else if (keySpec instanceof ECPublicKeySpec) {
            return new BCDSTU4145PublicKey(
                    (ECPublicKeySpec) keySpec);
        }

        // Specs matched by neither case, including encoded specs, are left to the base factory.
        return super.engineGeneratePublic(keySpec);
    }

    @Override
    public KeySpec engineGetKeySpec(
            Key key,
            Class spec)
            throws InvalidKeySpecException {
        // Checks run in order: JDK public, JDK private, BC public, BC private. isAssignableFrom
        // also matches a supertype, so a request for KeySpec.class with a public key returns the
        // JDK public spec.
        if (spec.isAssignableFrom(ECPublicKeySpec.class) && key instanceof ECPublicKey) {
            ECPublicKey k = (ECPublicKey) key;

            // A key without its own parameters takes the implicitly-CA parameters from the
            // provider configuration, converted into a JDK curve and spec.
            if (k.getParams() != null) {
                return new ECPublicKeySpec(
                        k.getW(), k.getParams());
            } else {
                ECParameterSpec implicitSpec = BouncyCastleProvider.CONFIGURATION.getEcImplicitlyCa();

                return new ECPublicKeySpec(k.getW(),
                        EC5Util.convertSpec(EC5Util.convertCurve(implicitSpec.getCurve(), implicitSpec.getSeed()), implicitSpec));
            }
        } else if (spec.isAssignableFrom(ECPrivateKeySpec.class) && key instanceof ECPrivateKey) {
            ECPrivateKey k = (ECPrivateKey) key;

            if (k.getParams() != null) {
                return new ECPrivateKeySpec(
                        k.getS(), k.getParams());
            } else {
                ECParameterSpec implicitSpec = BouncyCastleProvider.CONFIGURATION.getEcImplicitlyCa();

                return new ECPrivateKeySpec(k.getS(),
                        EC5Util.convertSpec(EC5Util.convertCurve(implicitSpec.getCurve(), implicitSpec.getSeed()), implicitSpec));
            }
        } else if (spec.isAssignableFrom(org.bouncycastle.jce.spec.ECPublicKeySpec.class) && key instanceof ECPublicKey) {
            ECPublicKey k = (ECPublicKey) key;

            if (k.getParams() != null) {
                // Both the point and the parameters are converted from JDK to Bouncy Castle form.
                return new org.bouncycastle.jce.spec.ECPublicKeySpec(
                        EC5Util.convertPoint(k.getParams(), k.getW(), false),
                        EC5Util.convertSpec(k.getParams(), false));
            } else {
                ECParameterSpec implicitSpec = BouncyCastleProvider.CONFIGURATION.getEcImplicitlyCa();

                // The implicit spec is already in Bouncy Castle form, so only the point is
                // converted, using its curve.
                return new org.bouncycastle.jce.spec.ECPublicKeySpec(
                        EC5Util.convertPoint(implicitSpec.getCurve(), k.getW(), false),
                        implicitSpec);
            }
        } else if (spec.isAssignableFrom(org.bouncycastle.jce.spec.ECPrivateKeySpec.class) && key instanceof ECPrivateKey) {
            ECPrivateKey k = (ECPrivateKey) key;

            if (k.getParams() != null) {
                return new org.bouncycastle.jce.spec.ECPrivateKeySpec(
                        k.getS(),
                        EC5Util.convertSpec(k.getParams(), false));
            } else {
                ECParameterSpec implicitSpec = BouncyCastleProvider.CONFIGURATION.getEcImplicitlyCa();

                // The implicit spec is used as is, with no conversion.
                return new org.bouncycastle.jce.spec.ECPrivateKeySpec(
                        k.getS(), implicitSpec);
            }
        }

        // Key and spec pairs that match none of the four cases go to the base factory.
        return super.engineGetKeySpec(key, spec);

    }

    @Override
    public Key engineTranslateKey(
            Key key)
            throws InvalidKeyException {
        // Translation is refused for every key, including DSTU 4145 keys made by this factory.
        throw new InvalidKeyException("key type unknown");
    }
}
