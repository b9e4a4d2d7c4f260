package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

/**
 * Keeps the given BigInteger unchanged; null is accepted.
 */
public class BigIntegerValue extends BaseRequest {
    public BigInteger value;

    public BigIntegerValue(BigInteger bigInteger, RequestConfig requestConfig) {
        super(requestConfig);
        this.value = bigInteger;
    }

    public BigInteger getValue() {
        return this.value;
    }
}
