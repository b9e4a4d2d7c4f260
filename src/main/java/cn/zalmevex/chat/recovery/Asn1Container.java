/*
 * Wraps either a V2Form or a GeneralNames value as a single ASN.1 CHOICE whose encoding is fixed
 * when the object is built. The getInstance factory sorts incoming objects by type into one of the
 * two constructors, fromTagged unwraps a tagged object and goes through getInstance, and
 * toASN1Primitive hands back the stored encoding.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.V2Form;
import org.bouncycastle.asn1.x509.GeneralNames;

public class Asn1Container
        extends ASN1Object
        implements ASN1Choice {

    /**
     * Public and mutable, but primitive is derived only in the constructors, so reassigning
     * content afterwards leaves the encoding unchanged.
     */
    public ASN1Encodable content;
    public ASN1Primitive primitive;

    public Asn1Container(V2Form content) {
        this.content = content;
        // Implicit tagging (false) with tag number 0 replaces V2Form's own SEQUENCE tag with
        // context tag [0], which keeps it distinct from an untagged GeneralNames sequence.
        this.primitive = new DERTaggedObject(false, 0, this.content);
    }

    public Asn1Container(GeneralNames content) {
        this.content = content;
        this.primitive = this.content.toASN1Primitive();
    }


    public static Asn1Container fromTagged(ASN1TaggedObject taggedObject, boolean explicit) {
        return getInstance(taggedObject.getObject());
    }

    public static Asn1Container getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Container) {
            return (Asn1Container) obj;
        } else if (obj instanceof V2Form) {
            return new Asn1Container(V2Form.getInstance(obj));
        } else if (obj instanceof GeneralNames) {
            GeneralNames oct = (GeneralNames) obj;
            return new Asn1Container(oct);
        } else if (obj instanceof ASN1TaggedObject) {
            ASN1TaggedObject taggedObject = (ASN1TaggedObject) obj;
            // A tagged input is read as an implicitly tagged V2Form, matching the [0] form the
            // V2Form constructor writes.
            return new Asn1Container(V2Form.getInstance(taggedObject, false));
        } else if (obj instanceof ASN1Sequence) {
            // Any other untagged sequence is taken as GeneralNames.
            return new Asn1Container(GeneralNames.getInstance(obj));
        }
        // Null has already returned above, so getClass is never reached with null.
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        return this.primitive;
    }

    public ASN1Encodable getContent() {
        return content;
    }
}
