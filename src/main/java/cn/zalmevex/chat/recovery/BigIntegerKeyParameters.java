/*
 * Wraps a BigInteger value together with its EcDomainParameters. The constructor passes the domain
 * parameters and a true flag up to DomainKeyParameters, and the value is readable through the
 * public field or getValue.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

public class BigIntegerKeyParameters extends DomainKeyParameters {
    public BigInteger value;

    public BigInteger getValue() {
        return this.value;
    }

    public BigIntegerKeyParameters(BigInteger value, EcDomainParameters domainParameters) {
        super(true, domainParameters);
        this.value = value;
    }
}
