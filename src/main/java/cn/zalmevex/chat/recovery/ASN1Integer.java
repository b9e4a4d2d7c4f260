/*
 * Holds one integer as a Bouncy Castle ASN.1 integer and hands that library object back as its
 * ASN.1 primitive, so encoding is left to the library. The seven int constants name status codes
 * from 0 to 6, and getInstance reuses an object that is already this wrapper while wrapping
 * anything else after library conversion.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Wraps an org.bouncycastle.asn1.ASN1Integer. The fields granted to keyUpdateWaiting are shared instances for the values 0 to 6.
 */
public class ASN1Integer
        extends ASN1Object {
    public static final int GRANTED = 0;
    public static final int GRANTED_WITH_MODS = 1;
    public static final int REJECTION = 2;
    public static final int WAITING = 3;
    public static final int REVOCATION_WARNING = 4;
    public static final int REVOCATION_NOTIFICATION = 5;
    public static final int KEY_UPDATE_WARNING = 6;

    public static final ASN1Integer granted = new ASN1Integer(GRANTED);
    public static final ASN1Integer grantedWithMods = new ASN1Integer(GRANTED_WITH_MODS);
    public static final ASN1Integer rejection = new ASN1Integer(REJECTION);
    public static final ASN1Integer waiting = new ASN1Integer(WAITING);
    public static final ASN1Integer revocationWarning = new ASN1Integer(REVOCATION_WARNING);
    public static final ASN1Integer revocationNotification = new ASN1Integer(REVOCATION_NOTIFICATION);
    public static final ASN1Integer keyUpdateWaiting = new ASN1Integer(KEY_UPDATE_WARNING);
    /**
     * Public and not final, so a caller can replace the wrapped integer, which changes what both
     * toASN1Primitive and getValue return.
     */
    public org.bouncycastle.asn1.ASN1Integer value;

    public ASN1Integer(int value) {
        this(new org.bouncycastle.asn1.ASN1Integer(value));
    }

    public ASN1Integer(org.bouncycastle.asn1.ASN1Integer value) {
        this.value = value;
    }

    public static ASN1Integer getInstance(Object obj) {
        if (obj instanceof ASN1Integer) {
            // An existing wrapper is returned as is rather than re-wrapped, so passing a shared
            // constant such as granted returns that same instance.
            return (ASN1Integer) obj;
        }

        if (obj != null) {
            return new ASN1Integer(org.bouncycastle.asn1.ASN1Integer.getInstance(obj));
        }

        // null in gives null out; other objects are converted by org.bouncycastle.asn1.ASN1Integer.getInstance.
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Returns the wrapped library object itself, so encoding this wrapper gives exactly the
        // bytes of that integer.
        return value;
    }


    public BigInteger getValue() {
        return value.getValue();
    }
}
