/*
 * Wraps an arbitrary-precision integer and hands the parent context to ValueBase's constructor.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

public class IntegerValue extends ValueBase {
    public BigInteger value;

    public IntegerValue(BigInteger value, ValueContext parent) {
        super(parent);
        this.value = value;
    }

    public BigInteger getValue() {
        return value;
    }
}
