/*
 * Pairs a boolean flag held by the superclass with a DHParameters value. Equality uses only the
 * parameters, while hashing uses both parts.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.params.DHParameters;

public class CriteriaKey extends BooleanFlag {
    public CriteriaKey(boolean flag, DHParameters key) {
        super(flag);
        this.key = key;
    }

    public DHParameters key;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CriteriaKey))
            return false;
        CriteriaKey that = (CriteriaKey) obj;
        DHParameters k1 = key;
        DHParameters k2 = that.getKey();
        return k1 == null ? k2 == null : k1.equals(k2);
    }

    @Override
    public int hashCode() {
        // A false flag contributes 1 and a true flag 0, which is XORed with the key's hash when a
        // key is present.
        int hashCode = !getFlag() ? 1 : 0;
        DHParameters key =this.key;
        return key != null ? (hashCode ^ key.hashCode()) : hashCode;
    }

    public DHParameters getKey() {
        return key;
    }
}
