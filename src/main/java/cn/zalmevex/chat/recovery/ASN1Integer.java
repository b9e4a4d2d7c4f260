package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Wraps an org.bouncycastle.asn1.ASN1Integer. INSTANCE_0 to INSTANCE_6 are shared instances for the values 0 to 6.
 */
public class ASN1Integer
        extends ASN1Object {
    public static final int INT_0 = 0;
    public static final int INT_1 = 1;
    public static final int INT_2 = 2;
    public static final int INT_3 = 3;
    public static final int INT_4 = 4;
    public static final int INT_5 = 5;
    public static final int INT_6 = 6;

    public static final ASN1Integer INSTANCE_0 = new ASN1Integer(INT_0);
    public static final ASN1Integer INSTANCE_1 = new ASN1Integer(INT_1);
    public static final ASN1Integer INSTANCE_2 = new ASN1Integer(INT_2);
    public static final ASN1Integer INSTANCE_3 = new ASN1Integer(INT_3);
    public static final ASN1Integer INSTANCE_4 = new ASN1Integer(INT_4);
    public static final ASN1Integer INSTANCE_5 = new ASN1Integer(INT_5);
    public static final ASN1Integer INSTANCE_6 = new ASN1Integer(INT_6);
    public org.bouncycastle.asn1.ASN1Integer value;

    public ASN1Integer(int value) {
        this(new org.bouncycastle.asn1.ASN1Integer(value));
    }

    public ASN1Integer(org.bouncycastle.asn1.ASN1Integer value) {
        this.value = value;
    }

    public static ASN1Integer getInstance(Object obj) {
        // An existing instance is returned as is rather than wrapped again.
        if (obj instanceof ASN1Integer) {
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
        // The encoding is the wrapped value itself.
        return value;
    }


    public BigInteger getValue() {
        return value.getValue();
    }
}
