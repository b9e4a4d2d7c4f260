package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

/**
 * A GOST 34.10 public key parameter set: prime p, subgroup order q and generator a.
 */
public class GostKeyParamSpec implements ContentFilter {
    public BigInteger p;
    public BigInteger q;
    public BigInteger a;

    public GostKeyParamSpec(BigInteger p, BigInteger q, BigInteger a) {
        this.p = p;
        this.q = q;
        this.a = a;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GostKeyParamSpec)) {
            return false;
        }
        GostKeyParamSpec other = (GostKeyParamSpec) o;
        return p.equals(other.p) && q.equals(other.q) && a.equals(other.a);
    }

    @Override
    public int hashCode() {
        return p.hashCode() ^ q.hashCode() ^ a.hashCode();
    }
}
