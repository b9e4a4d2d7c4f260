/*
 * Accepts SRP-6 group parameters only when their prime N and generator g equal those of a group in
 * a configured list. By default that list holds the seven RFC 5054 groups from 1024 to 8192 bits.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.util.Vector;
import org.bouncycastle.crypto.params.SRP6GroupParameters;
import org.bouncycastle.crypto.agreement.srp.SRP6StandardGroups;

public class KeyParameterMatcher implements MessageFilter {
    /**
     * The no-argument constructor passes this same Vector rather than a copy, so every
     * default-built matcher reads this one list.
     */
    public static final Vector DEFAULT_PARAMETERS = new Vector();
    public Vector parameters;

    static {
        DEFAULT_PARAMETERS.addElement(SRP6StandardGroups.rfc5054_1024);
        DEFAULT_PARAMETERS.addElement(SRP6StandardGroups.rfc5054_1536);
        DEFAULT_PARAMETERS.addElement(SRP6StandardGroups.rfc5054_2048);
        DEFAULT_PARAMETERS.addElement(SRP6StandardGroups.rfc5054_3072);
        DEFAULT_PARAMETERS.addElement(SRP6StandardGroups.rfc5054_4096);
        DEFAULT_PARAMETERS.addElement(SRP6StandardGroups.rfc5054_6144);
        DEFAULT_PARAMETERS.addElement(SRP6StandardGroups.rfc5054_8192);
    }

    public KeyParameterMatcher() {
        this(DEFAULT_PARAMETERS);
    }

    public KeyParameterMatcher(Vector parameters) {
        this.parameters = parameters;
    }

    @Override // cn.zalmevex.chat.recovery.MessageFilter
    public boolean accept(SRP6GroupParameters params) {
        // Linear scan that returns at the first match; an empty list rejects every input.
        for (int i = 0; i != this.parameters.size(); i++) {
            if (matchesPair(params, (SRP6GroupParameters) this.parameters.elementAt(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean matchesPair(SRP6GroupParameters p1, SRP6GroupParameters p2) {
        // The same reference matches at once; otherwise both N and g must be equal by value.
        return p1 == p2 || (valuesEqual(p1.getN(), p2.getN()) && valuesEqual(p1.getG(), p2.getG()));
    }

    public boolean valuesEqual(BigInteger v1, BigInteger v2) {
        // Reference equality is tested first, and BigInteger.equals then compares the numeric
        // values.
        return v1 == v2 || v1.equals(v2);
    }
}
