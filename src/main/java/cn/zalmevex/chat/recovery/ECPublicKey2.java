package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.crypto.params.DHParameters;

/**
 * A public key: the public value y with the group parameters it belongs to.
 */
public class ECPublicKey2 extends CriteriaKey {
    public BigInteger y;

    public ECPublicKey2(BigInteger y, DHParameters params) {
        super(false, params);
        this.y = y;
    }
}
