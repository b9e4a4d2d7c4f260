/*
 * Holds a modulus p, generator g and digest, set by either init method, and derives g^x mod p from
 * three byte arrays. The exponent x comes from SRP6Util.calculateX, which hashes the arrays with
 * the digest. Calling computeSecret before init or initWith fails on the unset fields.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.agreement.srp.SRP6Util;

public class SharedSecretCalculator {
    public BigInteger p;
    public BigInteger g;

    public Digest digest;

    public void init(
            DHParameters param,
            Digest digest) {
        this.p = param.getP();
        this.g = param.getG();
        this.digest = digest;
    }

    public void initWith(BigInteger p,
                         BigInteger g,
                         Digest digest) {
        this.p = p;
        this.g = g;
        this.digest = digest;
    }

    public BigInteger computeSecret(
            byte[] peerPublicKeyBytes,
            byte[] privateKeyBytes,
            byte[] salt) {

        BigInteger secretExponent = SRP6Util.calculateX(digest, p, peerPublicKeyBytes, privateKeyBytes, salt);
        return g.modPow(secretExponent, p);
    }
}
