/*
 * Adapts BouncyCastle's TLS DSA signer to elliptic-curve keys. Signing is delegated to
 * EcDsaSigner, which gets an HMAC-based nonce calculator built on the negotiated hash, and only EC
 * public keys pass isValidPublicKey.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.DSA;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.crypto.tls.TlsDSASigner;
import org.bouncycastle.crypto.tls.TlsUtils;

public class TypeFactory extends TlsDSASigner {
    @Override
    public DSA createDSAImpl(short hashAlgorithm) {
        return new EcDsaSigner(new HMacDSAKCalculator(TlsUtils.createHash(hashAlgorithm)));
    }

    @Override
    public short getSignatureAlgorithm() {
        return 3;
    }

    @Override
    public boolean isValidPublicKey(AsymmetricKeyParameter negotiatedFlag) {
        return negotiatedFlag instanceof ECPublicKeyParameters;
    }
}
