package cn.zalmevex.chat.recovery;

public class CriteriaKey extends BooleanFlag {
    public CriteriaKey(boolean flag, CriteriaValue key) {
        super(flag);
        this.key = key;
    }

    public CriteriaValue key;

    /**
     * Only key is compared, and two null keys count as equal. The flag plays no part.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CriteriaKey))
            return false;
        CriteriaKey that = (CriteriaKey) obj;
        CriteriaValue k1 = key;
        CriteriaValue k2 = that.getKey();
        return k1 == null ? k2 == null : k1.equals(k2);
    }

    @Override
    public int hashCode() {
        // getFlag() false contributes 1 and true contributes 0. A non-null key's hash is XORed
        // into that.
        int hashCode = !getFlag() ? 1 : 0;
        CriteriaValue key =this.key;
        return key != null ? (hashCode ^ key.hashCode()) : hashCode;
    }

    public CriteriaValue getKey() {
        return key;
    }
}
