package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.util.Vector;

public class KeyParameterMatcher implements MessageFilter {
    /**
     * One shared mutable Vector; every matcher built with the no-arg constructor reads this same
     * instance.
     */
    public static final Vector DEFAULT_PARAMETERS = new Vector();
    public Vector parameters;

    static {
        DEFAULT_PARAMETERS.addElement(StandardDhGroups.GROUP_1);
        DEFAULT_PARAMETERS.addElement(StandardDhGroups.GROUP_2);
        DEFAULT_PARAMETERS.addElement(StandardDhGroups.GROUP_3);
        DEFAULT_PARAMETERS.addElement(StandardDhGroups.GROUP_4);
        DEFAULT_PARAMETERS.addElement(StandardDhGroups.GROUP_5);
        DEFAULT_PARAMETERS.addElement(StandardDhGroups.GROUP_6);
        DEFAULT_PARAMETERS.addElement(StandardDhGroups.GROUP_7);
    }

    public KeyParameterMatcher() {
        this(DEFAULT_PARAMETERS);
    }

    public KeyParameterMatcher(Vector parameters) {
        this.parameters = parameters;
    }

    @Override // cn.zalmevex.chat.recovery.MessageFilter
    public boolean accept(DhParameters2 params) {
        for (int i = 0; i != this.parameters.size(); i++) {
            if (matchesPair(params, (DhParameters2) this.parameters.elementAt(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean matchesPair(DhParameters2 p1, DhParameters2 p2) {
        return p1 == p2 || (valuesEqual(p1.getPrime(), p2.getPrime()) && valuesEqual(p1.getGenerator(), p2.getGenerator()));
    }

    public boolean valuesEqual(BigInteger v1, BigInteger v2) {
        // The identity check skips equals() when both sides are the same object.
        return v1 == v2 || v1.equals(v2);
    }
}
