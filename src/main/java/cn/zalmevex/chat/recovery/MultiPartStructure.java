package cn.zalmevex.chat.recovery;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.cms.Attributes;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1OctetString;

public class MultiPartStructure extends ASN1Object {
    public ASN1Integer version;
    public SignerIdentifier scheme;
    public AlgorithmIdentifier keyAlgorithm;
    public ASN1Set firstOptional;
    public AlgorithmIdentifier signatureAlgorithm;
    public ASN1OctetString payload;
    public ASN1Set secondOptional;

    /**
     * Same instance for this type, null for null; anything else is read as a sequence by
     * ASN1Sequence.getInstance.
     */
    public static MultiPartStructure getInstance(Object obj) throws IllegalArgumentException {
        if (obj instanceof MultiPartStructure) {
            return (MultiPartStructure) obj;
        }
        if (obj != null) {
            return new MultiPartStructure(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    public MultiPartStructure(SignerIdentifier scheme, AlgorithmIdentifier signatureStructure, Attributes keySerial, AlgorithmIdentifier emptyName, ASN1OctetString encryptedContentInfo, Attributes readingPermit) {
        // version is derived, never passed in: 3 when scheme.isTagged() is true, otherwise 1.
        this.version = scheme.isTagged() ? new ASN1Integer(3L) : new ASN1Integer(1L);
        this.scheme = scheme;
        this.keyAlgorithm = signatureStructure;
        // The Attributes arguments are converted through ASN1Set.getInstance; the other constructor stores ASN1Set
        // values as given.
        this.firstOptional = ASN1Set.getInstance(keySerial);
        this.signatureAlgorithm = emptyName;
        this.payload = encryptedContentInfo;
        this.secondOptional = ASN1Set.getInstance(readingPermit);
    }

    public MultiPartStructure(SignerIdentifier scheme, AlgorithmIdentifier signatureStructure, ASN1Set keySerial, AlgorithmIdentifier emptyName, ASN1OctetString encryptedContentInfo, ASN1Set readingPermit) {
        this.version = scheme.isTagged() ? new ASN1Integer(3L) : new ASN1Integer(1L);
        this.scheme = scheme;
        this.keyAlgorithm = signatureStructure;
        this.firstOptional = keySerial;
        this.signatureAlgorithm = emptyName;
        this.payload = encryptedContentInfo;
        this.secondOptional = readingPermit;
    }

    /**
     * Reads strictly by position; a missing required element makes nextElement throw, and a first
     * element that is not an ASN1Integer fails the cast.
     */
    public MultiPartStructure(ASN1Sequence sequence) {
        Enumeration enumeration = sequence.getObjects();
        this.version = (ASN1Integer) enumeration.nextElement();
        this.scheme = SignerIdentifier.getInstance(enumeration.nextElement());
        this.keyAlgorithm = AlgorithmIdentifier.getInstance(enumeration.nextElement());
        Object nextElement = enumeration.nextElement();
        // The optional first field is detected only by being a ASN1TaggedObject; its tag number is not checked.
        if (nextElement instanceof ASN1TaggedObject) {
            this.firstOptional = ASN1Set.getInstance((ASN1TaggedObject) nextElement, false);
            nextElement = enumeration.nextElement();
        } else {
            this.firstOptional = null;
        }
        this.signatureAlgorithm = AlgorithmIdentifier.getInstance(nextElement);
        this.payload = ASN1OctetString.getInstance(enumeration.nextElement());
        // Any single trailing element is taken as secondOptional and must be a ASN1TaggedObject; further
        // elements are ignored.
        if (enumeration.hasMoreElements()) {
            this.secondOptional = ASN1Set.getInstance((ASN1TaggedObject) enumeration.nextElement(), false);
        } else {
            this.secondOptional = null;
        }
    }

    public AlgorithmIdentifier getKeyAlgorithm() {
        return this.keyAlgorithm;
    }

    public AlgorithmIdentifier getSignatureAlgorithm() {
        return this.signatureAlgorithm;
    }

    public ASN1OctetString getPayload() {
        return this.payload;
    }

    public SignerIdentifier getScheme() {
        return this.scheme;
    }

    public ASN1Set getSecondOptional() {
        return this.secondOptional;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        // Order must match the parsing constructor, which reads by position.
        vector.add(this.version);
        vector.add(this.scheme);
        vector.add(this.keyAlgorithm);
        if (this.firstOptional != null) {
            // Tags 0 and 1 keep the two optional fields apart, and false matches the false passed
            // to ASN1Set.getInstance when parsing.
            vector.add(new DERTaggedObject(false, 0, this.firstOptional));
        }
        vector.add(this.signatureAlgorithm);
        vector.add(this.payload);
        if (this.secondOptional != null) {
            vector.add(new DERTaggedObject(false, 1, this.secondOptional));
        }
        return new DERSequence(vector);
    }

    public ASN1Integer getVersion() {
        return this.version;
    }

    public ASN1Set getFirstOptional() {
        return this.firstOptional;
    }
}
