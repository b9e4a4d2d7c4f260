/*
 * Pairs a BigInteger with the domain parameters passed to DomainKeyParameters, always passing true
 * to super.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

public class BigIntegerValue extends DomainKeyParameters {
    public BigInteger value;

    public BigIntegerValue(BigInteger bigInteger, EcDomainParameters requestConfig) {
        super(true, requestConfig);
        this.value = bigInteger;
    }

    public BigInteger getValue() {
        return this.value;
    }
}
