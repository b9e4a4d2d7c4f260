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

public class MultiPartStructure extends ASN1Object {
    public ASN1Integer version;
    public hk5 scheme;
    public AlgorithmIdentifier keyAlgorithm;
    public rd5 firstOptional;
    public AlgorithmIdentifier signatureAlgorithm;
    public ld5 payload;
    public rd5 secondOptional;

    /**
     * Same instance for this type, null for null; anything else is read as a sequence by
     * ASN1Sequence.do__11.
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

    public MultiPartStructure(hk5 scheme, AlgorithmIdentifier signatureStructure, pi5 keySerial, AlgorithmIdentifier emptyName, ld5 encryptedContentInfo, pi5 readingPermit) {
        // version is derived, never passed in: 3 when scheme.byte__2() is true, otherwise 1.
        this.version = scheme.byte__2() ? new ASN1Integer(3L) : new ASN1Integer(1L);
        this.scheme = scheme;
        this.keyAlgorithm = signatureStructure;
        // The pi5 arguments are converted through rd5.do__11; the other constructor stores rd5
        // values as given.
        this.firstOptional = rd5.do__11(keySerial);
        this.signatureAlgorithm = emptyName;
        this.payload = encryptedContentInfo;
        this.secondOptional = rd5.do__11(readingPermit);
    }

    public MultiPartStructure(hk5 scheme, AlgorithmIdentifier signatureStructure, rd5 keySerial, AlgorithmIdentifier emptyName, ld5 encryptedContentInfo, rd5 readingPermit) {
        this.version = scheme.byte__2() ? new ASN1Integer(3L) : new ASN1Integer(1L);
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
        this.scheme = hk5.do__4(enumeration.nextElement());
        this.keyAlgorithm = AlgorithmIdentifier.getInstance(enumeration.nextElement());
        Object nextElement = enumeration.nextElement();
        // The optional first field is detected only by being a ASN1TaggedObject; its tag number is not checked.
        if (nextElement instanceof ASN1TaggedObject) {
            this.firstOptional = rd5.do__8((ASN1TaggedObject) nextElement, false);
            nextElement = enumeration.nextElement();
        } else {
            this.firstOptional = null;
        }
        this.signatureAlgorithm = AlgorithmIdentifier.getInstance(nextElement);
        this.payload = ld5.do__11(enumeration.nextElement());
        // Any single trailing element is taken as secondOptional and must be a ASN1TaggedObject; further
        // elements are ignored.
        if (enumeration.hasMoreElements()) {
            this.secondOptional = rd5.do__8((ASN1TaggedObject) enumeration.nextElement(), false);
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

    public ld5 getPayload() {
        return this.payload;
    }

    public hk5 getScheme() {
        return this.scheme;
    }

    public rd5 getSecondOptional() {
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
            // to rd5.do__8 when parsing.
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

    public rd5 getFirstOptional() {
        return this.firstOptional;
    }
}
