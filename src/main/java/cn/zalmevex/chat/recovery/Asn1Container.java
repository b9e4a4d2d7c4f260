package cn.zalmevex.chat.recovery;

public class Asn1Container
        extends ASN1Object
        implements ASN1Choice {

    public ConfigProvider content;
    public ASN1Primitive primitive;

    /**
     * A node is stored under an implicit context tag [0]; false selects implicit tagging in
     * DERTaggedObject.
     */
    public Asn1Container(Asn1Node content) {
        this.content = content;
        this.primitive = new DERTaggedObject(false, 0, this.content);
    }

    /**
     * An object is encoded by its own primitive, without a tag.
     */
    public Asn1Container(Asn1Object content) {
        this.content = content;
        this.primitive = this.content.toAsn1Primitive();
    }


    /**
     * The explicit flag is ignored; the tagged inner object goes through getInstance.
     */
    public static Asn1Container fromTagged(ASN1TaggedObject taggedObject, boolean explicit) {
        return getInstance(taggedObject.getObject());
    }

    public static Asn1Container getInstance(Object obj) {
        // Null returns null, and an existing container is returned as is, not copied.
        if (obj == null || obj instanceof Asn1Container) {
            return (Asn1Container) obj;
        } else if (obj instanceof Asn1Node) {
            return new Asn1Container(Asn1Node.getInstance(obj));
        } else if (obj instanceof Asn1Object) {
            Asn1Object oct = (Asn1Object) obj;
            return new Asn1Container(oct);
        } else if (obj instanceof ASN1TaggedObject) {
            ASN1TaggedObject taggedObject = (ASN1TaggedObject) obj;
            // Tagged input is read as an implicitly tagged node, matching the first constructor.
            return new Asn1Container(Asn1Node.fromTagged(taggedObject, false));
        } else if (obj instanceof ASN1Sequence) {
            return new Asn1Container(Asn1Object.getInstance(obj));
        }
        // Any other type is rejected with IllegalArgumentException.
        throw new IllegalArgumentException("unknown object in factory: " + obj.getClass().getName());
    }

    @Override
    public ASN1Primitive toAsn1Primitive() {
        return this.primitive;
    }

    public ConfigProvider getContent() {
        return content;
    }
}
