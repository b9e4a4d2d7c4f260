/*
 * Represents a directory name as an array of RDNs paired with an X500NameStyle. The style decides
 * how the name is printed, compared and hashed, by wrapping the array in an X500Name; when no
 * style is given, the shared static default is used. Instances come from another instance, an
 * ASN.1 sequence, a string parsed by the style, or a raw RDN array. They always encode back as a
 * DER sequence of those same RDNs.
 */
package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameStyle;

public class DistinguishedName extends ASN1Object implements ASN1Choice {
    /**
     * Reuses the other instance's RDN array itself rather than a copy, so both objects share it
     * and only the style differs.
     */
    public DistinguishedName(X500NameStyle style, DistinguishedName dinName) {
        this.rdns = dinName.rdns;
        this.style = style;
    }

    public DistinguishedName(X500NameStyle style, ASN1Sequence seq) {
        this.style = style;
        this.rdns = new RDN[seq.size()];

        int index = 0;
        // Converts each sequence element to an RDN in order, filling an array sized from
        // seq.size().
        for (Enumeration e = seq.getObjects(); e.hasMoreElements(); ) {
            RDN argName = RDN.getInstance(e.nextElement());
            rdns[index] = argName;
            index++;
        }
    }

    public DistinguishedName(X500NameStyle style, String dirName) {
        // The delegated constructor assigns the default style, so the style passed in must be set
        // again here. Without this second assignment the parsed name would print and compare using
        // the default style.
        this(style.fromString(dirName));
        this.style = style;
    }

    public DistinguishedName(X500NameStyle style, RDN[] rDNs) {
        this.style = style;
        this.rdns = rDNs;
    }

    public DistinguishedName(ASN1Sequence seq) {
        this(defaultStyle, seq);
    }

    public DistinguishedName(String dirName) {
        this(defaultStyle, dirName);
    }

    public DistinguishedName(RDN[] rDNs) {
        this(defaultStyle, rDNs);
    }

    public static X500NameStyle getDefaultStyle() {
        return defaultStyle;
    }

    public static DistinguishedName getInstanceWithStyle(X500NameStyle style, Object obj) {
        // An existing instance is rewrapped with the given style, while null yields null rather
        // than an exception.
        if (obj instanceof DistinguishedName) {
            return new DistinguishedName(style, (DistinguishedName) obj);
        } else if (obj != null) {
            return new DistinguishedName(style, ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public static DistinguishedName getInstance(ASN1TaggedObject obj, boolean explicit) {
        return DistinguishedName.getInstance(ASN1Sequence.getInstance(obj, true));
    }

    public static DistinguishedName getInstance(Object obj) {
        if (obj instanceof DistinguishedName) {
            return (DistinguishedName) obj;
        } else if (obj != null) {
            return new DistinguishedName(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    /**
     * The default is static and shared, so changing it affects every later instance built without
     * an explicit style, not instances that already exist.
     */
    public static void setDefaultStyle(X500NameStyle style) {
        if (style == null) {
            throw new NullPointerException("cannot set style to null");
        }
        defaultStyle = style;
    }

    public RDN[] getRDNArray() {
        // Returns a copy, so reordering or replacing entries in the result leaves the held array
        // unchanged.
        RDN[] tmp = new RDN[rdns.length];
        System.arraycopy(rdns, 0, tmp, 0, tmp.length);
        return tmp;
    }

    public RDN[] getRDNsByOid(ASN1ObjectIdentifier oid) {
        // Each RDN is added at most once, because the inner loop breaks on the first matching
        // type, so the full length bounds the count and the result is trimmed to it. Example:
        // three RDNs, two of which contain the OID, give a two-element array.
        RDN[] res = new RDN[rdns.length];
        int cnt = 0;
        for (int i = 0; i != rdns.length; i++) {
            RDN rdn = rdns[i];
            if (rdn.isMultiValued()) {
                AttributeTypeAndValue[] attr = rdn.getTypesAndValues();
                for (int j = 0; j != attr.length; j++) {
                    if (attr[j].getType().equals(oid)) {
                        res[cnt++] = rdn;
                        break;
                    }
                }
            } else {
                if (rdn.getFirst().getType().equals(oid)) {
                    res[cnt++] = rdn;
                }
            }
        }

        RDN[] tmp = new RDN[cnt];
        System.arraycopy(res, 0, tmp, 0, tmp.length);
        return tmp;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return new DERSequence(rdns);
    }

    @Override
    public String toString() {
        return style.toString(new X500Name(style, rdns));
    }

    public ASN1ObjectIdentifier[] getAttributeTypesAndValues() {
        // Sizes the result by summing every RDN's attribute count, then lists the attribute types,
        // not the values, in RDN order. Example: one single-valued RDN plus one holding two pairs
        // gives three OIDs.
        int len = 0;
        for (int i = 0; i != rdns.length; i++) {
            len += rdns[i].size();
        }
        ASN1ObjectIdentifier[] res = new ASN1ObjectIdentifier[len];

        int cnt = 0;
        for (int i = 0; i != rdns.length; i++) {
            RDN rdn = rdns[i];
            if (rdn.isMultiValued()) {
                AttributeTypeAndValue[] arr = rdn.getTypesAndValues();
                for (int j = 0; j != arr.length; j++) {
                    res[cnt++] = arr[j].getType();
                }
            } else {
                if (rdn.size() != 0) {
                    res[cnt++] = rdn.getFirst().getType();
                }
            }
        }

        return res;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof DistinguishedName) && !(obj instanceof ASN1Sequence)) {
            return false;
        } else {
            // Equality first checks for identical encodings. If those differ, the style decides,
            // which lets differently encoded but equivalent names compare equal, and any failure
            // while parsing the other object counts as unequal.
            ASN1Primitive derO = ((ASN1Encodable) obj).toASN1Primitive();
            if (this.toASN1Primitive().equals(derO)) {
                return true;
            } else {
                try {
                    return style.areEqual(new X500Name(style, rdns), X500Name.getInstance(ASN1Sequence.getInstance(((ASN1Encodable) obj).toASN1Primitive())));
                } catch (Exception e) {
                    return false;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash computed by the style is cached in the public fields after the first call.
        if (hashCalculated) {
            return hashValue;
        } else {
            this.hashCalculated = true;
            this.hashValue = style.calculateHashCode(new X500Name(style, rdns));
            return this.hashValue;
        }
    }

    public boolean hashCalculated;
    public int hashValue;

    public RDN[] rdns;
    public static X500NameStyle defaultStyle = StandardNameStyle.INSTANCE;

    public X500NameStyle style;
}
