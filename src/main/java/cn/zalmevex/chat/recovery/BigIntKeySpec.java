/*
 * Mutable KeySpec holding four BigInteger parameters: modulus, subgroup, base and public value.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.spec.KeySpec;

public class BigIntKeySpec implements KeySpec {
    public BigInteger publicValue;
    public BigInteger base;
    public BigInteger subgroup;
    public BigInteger modulus;

    /**
     * Arguments arrive modulus first and public value last, the reverse of the field declaration
     * order, so callers must match this order.
     */
    public BigIntKeySpec(BigInteger modulus, BigInteger subgroup, BigInteger base, BigInteger publicValue) {
        this.modulus = modulus;
        this.subgroup = subgroup;
        this.base = base;
        this.publicValue = publicValue;
    }

    public BigInteger getPublicValue() {
        return publicValue;
    }

    public BigInteger getBase() {
        return base;
    }

    public BigInteger getSubgroup() {
        return subgroup;
    }

    public BigInteger getModulus() {
        return modulus;
    }
}
